/*
 * Gives typed access to the views of the item_sign_list layout. inflate builds the view tree from
 * R.layout.item_sign_list and hands its root to bind. bind looks up twenty child views by id and
 * passes them, with the root, to the private constructor. bind is the only place instances are
 * made, so a binding exists only once every listed child has been found; if any lookup fails, it
 * throws rather than return a partly filled object. Callers then read the public final fields and
 * getRoot, which refer to the same view objects for the binding's whole life.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextView;

public final class ItemSignListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. bind casts the given root to that type, so a root of another class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final LinearLayout llTimesDetail;

  @NonNull
  public final RxTextTextView rxBank;

  @NonNull
  public final RxTextTextView rxFailReason;

  @NonNull
  public final RxTextTextView rxMoney;

  @NonNull
  public final RxTextTextView rxName;

  @NonNull
  public final RxTextTextView rxOrderFirstTime;

  @NonNull
  public final RxTextTextView rxOrderModel;

  @NonNull
  public final RxTextTextView rxOrderTimes;

  @NonNull
  public final RxTextTextView rxOrderType;

  @NonNull
  public final RxTextTextView rxPhone;

  @NonNull
  public final RxTextTextView rxSignStatus;

  @NonNull
  public final RxTextTextView rxSignTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private so that only bind can build a binding, after it has checked each child. Many
   * parameters share the RxTextTextView or TextView type, so the argument order in bind's call
   * must match this list; a swap would still compile and silently wire the wrong views.
   */
  private ItemSignListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clBg,
      @NonNull ConstraintLayout clDetail, @NonNull LinearLayout llTimes,
      @NonNull LinearLayout llTimesDetail, @NonNull RxTextTextView rxBank,
      @NonNull RxTextTextView rxFailReason, @NonNull RxTextTextView rxMoney,
      @NonNull RxTextTextView rxName, @NonNull RxTextTextView rxOrderFirstTime,
      @NonNull RxTextTextView rxOrderModel, @NonNull RxTextTextView rxOrderTimes,
      @NonNull RxTextTextView rxOrderType, @NonNull RxTextTextView rxPhone,
      @NonNull RxTextTextView rxSignStatus, @NonNull RxTextTextView rxSignTime,
      @NonNull TextView tvName, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTips, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clDetail = clDetail;
    this.llTimes = llTimes;
    this.llTimesDetail = llTimesDetail;
    this.rxBank = rxBank;
    this.rxFailReason = rxFailReason;
    this.rxMoney = rxMoney;
    this.rxName = rxName;
    this.rxOrderFirstTime = rxOrderFirstTime;
    this.rxOrderModel = rxOrderModel;
    this.rxOrderTimes = rxOrderTimes;
    this.rxOrderType = rxOrderType;
    this.rxPhone = rxPhone;
    this.rxSignStatus = rxSignStatus;
    this.rxSignTime = rxSignTime;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTips = tvTips;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from the parent's type, leaving attachment to the next step. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSignListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cl_bg;
      // findChildViewById returns null when no view below rootView has this id. The lookup order
      // here decides which id the exception names when several are missing: if both cl_detail and
      // tv_tips are absent, the break happens at cl_detail and only that name is reported.
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.ll_times_detail;
      LinearLayout llTimesDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTimesDetail == null) {
        break missingId;
      }

      id = R.id.rx_bank;
      RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
      if (rxBank == null) {
        break missingId;
      }

      id = R.id.rx_fail_reason;
      RxTextTextView rxFailReason = ViewBindings.findChildViewById(rootView, id);
      if (rxFailReason == null) {
        break missingId;
      }

      id = R.id.rx_money;
      RxTextTextView rxMoney = ViewBindings.findChildViewById(rootView, id);
      if (rxMoney == null) {
        break missingId;
      }

      id = R.id.rx_name;
      RxTextTextView rxName = ViewBindings.findChildViewById(rootView, id);
      if (rxName == null) {
        break missingId;
      }

      id = R.id.rx_order_first_time;
      RxTextTextView rxOrderFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderFirstTime == null) {
        break missingId;
      }

      id = R.id.rx_order_model;
      RxTextTextView rxOrderModel = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderModel == null) {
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

      id = R.id.rx_sign_status;
      RxTextTextView rxSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (rxSignStatus == null) {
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

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is cast to ConstraintLayout to
      // match the field type.
      return new ItemSignListBinding((ConstraintLayout) rootView, clBg, clDetail, llTimes,
          llTimesDetail, rxBank, rxFailReason, rxMoney, rxName, rxOrderFirstTime, rxOrderModel,
          rxOrderTimes, rxOrderType, rxPhone, rxSignStatus, rxSignTime, tvName, tvOne, tvThree,
          tvTips, tvTwo);
    }
    // getResourceName turns the int id held at the break into its resource name, so the message
    // shows a readable id rather than a number. Throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
