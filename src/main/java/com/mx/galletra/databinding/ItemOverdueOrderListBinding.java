/*
 * Gives typed access to the ConstraintLayout root and 16 child views of the
 * item_overdue_order_list layout. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every child by id and passes the results to the private constructor. bind
 * can also be called directly on a tree that was inflated elsewhere. The references are final and
 * set once at construction, so an instance keeps pointing at the same views for its whole life. If
 * any required child is absent, bind throws instead of returning a partly filled object.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextView;

public final class ItemOverdueOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RxTextTextView rxBank;

  @NonNull
  public final RxTextTextView rxDelayTime;

  @NonNull
  public final RxTextTextView rxMoney;

  @NonNull
  public final RxTextTextView rxOrderNumber;

  @NonNull
  public final RxTextTextView rxOrderTimes;

  @NonNull
  public final RxTextTextView rxOrderType;

  @NonNull
  public final RxTextTextView rxPhone;

  @NonNull
  public final RxTextTextView rxSignTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToDo;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class carries this id in the
   * layout.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the argument list in the return statement of bind.
   */
  private ItemOverdueOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBg, @NonNull ConstraintLayout clDetail, @NonNull ImageView ivNext,
      @NonNull RxTextTextView rxBank, @NonNull RxTextTextView rxDelayTime,
      @NonNull RxTextTextView rxMoney, @NonNull RxTextTextView rxOrderNumber,
      @NonNull RxTextTextView rxOrderTimes, @NonNull RxTextTextView rxOrderType,
      @NonNull RxTextTextView rxPhone, @NonNull RxTextTextView rxSignTime, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTips, @NonNull TextView tvToDo,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clDetail = clDetail;
    this.ivNext = ivNext;
    this.rxBank = rxBank;
    this.rxDelayTime = rxDelayTime;
    this.rxMoney = rxMoney;
    this.rxOrderNumber = rxOrderNumber;
    this.rxOrderTimes = rxOrderTimes;
    this.rxOrderType = rxOrderType;
    this.rxPhone = rxPhone;
    this.rxSignTime = rxSignTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvToDo = tvToDo;
    this.view = view;
  }

  /**
   * Returns exactly the root that bind was given, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemOverdueOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemOverdueOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params even though nothing is attached yet. Attaching
    // here with true would make inflate return the parent rather than the item root, and bind
    // would then work on the wrong view.
    View root = inflater.inflate(R.layout.item_overdue_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout runs only after every child has been found. A root of
   * another type therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ItemOverdueOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The lookups run in declaration order, and id is reassigned before each one. As a result the
    // error names only the first missing view: if both tv_tips and view are absent, tv_tips is
    // reported.
    missingId: {
      id = R.id.cl_bg;
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rx_bank;
      RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
      if (rxBank == null) {
        break missingId;
      }

      id = R.id.rx_delay_time;
      RxTextTextView rxDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (rxDelayTime == null) {
        break missingId;
      }

      id = R.id.rx_money;
      RxTextTextView rxMoney = ViewBindings.findChildViewById(rootView, id);
      if (rxMoney == null) {
        break missingId;
      }

      id = R.id.rx_order_number;
      RxTextTextView rxOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderNumber == null) {
        break missingId;
      }

      id = R.id.rx_order_times;
      RxTextTextView rxOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderTimes == null) {
        break missingId;
      }

      id = R.id.rx_order_type;
      RxTextTextView rxOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderType == null) {
        break missingId;
      }

      id = R.id.rx_phone;
      RxTextTextView rxPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxPhone == null) {
        break missingId;
      }

      id = R.id.rx_sign_time;
      RxTextTextView rxSignTime = ViewBindings.findChildViewById(rootView, id);
      if (rxSignTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_do;
      TextView tvToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvToDo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemOverdueOrderListBinding((ConstraintLayout) rootView, clBg, clDetail, ivNext,
          rxBank, rxDelayTime, rxMoney, rxOrderNumber, rxOrderTimes, rxOrderType, rxPhone,
          rxSignTime, tvName, tvStatus, tvTips, tvToDo, view);
    }
    // Reached only through one of the breaks above. getResourceName turns the int id into its full
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
