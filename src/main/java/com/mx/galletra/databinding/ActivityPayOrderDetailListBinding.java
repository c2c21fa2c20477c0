/*
 * Binds the child views of the activity_pay_order_detail_list layout to typed public fields, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing root to bind. Both inflate paths end in bind, which
 * resolves fifteen child ids in a fixed order and only then calls the private constructor. Because
 * of this, each public field is non-null for the life of the object. A layout lacking any of those
 * ids fails with a NullPointerException that names the first absent id, and no partly filled
 * binding is produced.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zalrefen.RXTitleNormalBar;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are final and assigned once, so a binding stays tied to the view tree it was bound to and
 * is not refreshed if views are later replaced.
 */
public final class ActivityPayOrderDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clDetailOrder;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout recycleSwipeLayout;

  @NonNull
  public final RxTextTextView rxBank;

  @NonNull
  public final RxTextTextView rxMoney;

  @NonNull
  public final RxTextTextView rxName;

  @NonNull
  public final RxTextTextView rxPhone;

  @NonNull
  public final RxTextTextView rxTime;

  @NonNull
  public final RxTextTextView rxTimes;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final RxTextTextView rxType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  private ActivityPayOrderDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clDetailOrder,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout recycleSwipeLayout,
      @NonNull RxTextTextView rxBank, @NonNull RxTextTextView rxMoney,
      @NonNull RxTextTextView rxName, @NonNull RxTextTextView rxPhone,
      @NonNull RxTextTextView rxTime, @NonNull RxTextTextView rxTimes,
      @NonNull RXTitleNormalBar rxTitleBar, @NonNull RxTextTextView rxType, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTips) {
    // Only stores references and runs no checks; the non-null guarantee holds because bind is the
    // only caller and the constructor is private.
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clDetailOrder = clDetailOrder;
    this.recycleList = recycleList;
    this.recycleSwipeLayout = recycleSwipeLayout;
    this.rxBank = rxBank;
    this.rxMoney = rxMoney;
    this.rxName = rxName;
    this.rxPhone = rxPhone;
    this.rxTime = rxTime;
    this.rxTimes = rxTimes;
    this.rxTitleBar = rxTitleBar;
    this.rxType = rxType;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which is the
    // view bind needs. The parent is still passed so the root gets its layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block has one normal exit. Any failed lookup breaks out with id still holding
    // the failing id, and only a run where every view is found reaches the return inside.
    missingId: {
      id = R.id.cl_detail;
      // The result type is inferred from the local, so a view with a matching id but a different
      // class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_detail_order;
      ConstraintLayout clDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (clDetailOrder == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.recycle_swipeLayout;
      SmartRefreshLayout recycleSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleSwipeLayout == null) {
        break missingId;
      }

      id = R.id.rx_bank;
      RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
      if (rxBank == null) {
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

      id = R.id.rx_phone;
      RxTextTextView rxPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxPhone == null) {
        break missingId;
      }

      id = R.id.rx_time;
      RxTextTextView rxTime = ViewBindings.findChildViewById(rootView, id);
      if (rxTime == null) {
        break missingId;
      }

      id = R.id.rx_times;
      RxTextTextView rxTimes = ViewBindings.findChildViewById(rootView, id);
      if (rxTimes == null) {
        break missingId;
      }

      id = R.id.rx_title_bar;
      RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rxTitleBar == null) {
        break missingId;
      }

      id = R.id.rx_type;
      RxTextTextView rxType = ViewBindings.findChildViewById(rootView, id);
      if (rxType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast requires the layout's
      // top element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPayOrderDetailListBinding((ConstraintLayout) rootView, clDetail,
          clDetailOrder, recycleList, recycleSwipeLayout, rxBank, rxMoney, rxName, rxPhone, rxTime,
          rxTimes, rxTitleBar, rxType, tvName, tvNum, tvTips);
    }
    // The check order decides which id is reported. For example, if both rx_bank and tv_tips were
    // absent, the block breaks at rx_bank first and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message names the resource rather
    // than its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
