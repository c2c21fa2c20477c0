/*
 * Binds the nine id-bearing views of the activity_pay_order_list layout, including a RecyclerView,
 * a SmartRefreshLayout and an RxSearchInputView, to final public fields. Either inflate overload
 * inflates the layout and forwards its root to bind, which is the only place the private
 * constructor is called. bind checks each id in turn and builds the object only when all nine are
 * present, so callers never see a null field. If one is missing, bind throws a
 * NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zalrefen.RXTitleNormalBar;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxSearchInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind. The root is cast to ConstraintLayout there, which is why getRoot
 * can declare that type.
 */
public final class ActivityPayOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout recycleSwipeLayout;

  @NonNull
  public final RxSearchInputView rxSearchInput;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvOrder;

  private ActivityPayOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llOrder, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout recycleSwipeLayout,
      @NonNull RxSearchInputView rxSearchInput, @NonNull RXTitleNormalBar rxTitleBar,
      @NonNull TextView tvFail, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.llFail = llFail;
    this.llOrder = llOrder;
    this.llSelect = llSelect;
    this.recycleList = recycleList;
    this.recycleSwipeLayout = recycleSwipeLayout;
    this.rxSearchInput = rxSearchInput;
    this.rxTitleBar = rxTitleBar;
    this.tvFail = tvFail;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container. The returned root is unattached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root itself rather than parent. When
    // attachToParent is true, the root is added to parent before bind runs, so the lookups see the
    // attached tree.
    View root = inflater.inflate(R.layout.activity_pay_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the field order from ll_fail to tv_order. The first null ends the block
    // early, leaves id on the failing view and skips every later check.
    missingId: {
      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      // recycle_list and recycle_swipeLayout share id names with the pay order detail layout, but
      // the search stays beneath this rootView, so each binding finds only its own views.
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.recycle_swipeLayout;
      SmartRefreshLayout recycleSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleSwipeLayout == null) {
        break missingId;
      }

      id = R.id.rx_search_input;
      RxSearchInputView rxSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (rxSearchInput == null) {
        break missingId;
      }

      id = R.id.rx_title_bar;
      RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rxTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityPayOrderListBinding((ConstraintLayout) rootView, llFail, llOrder, llSelect,
          recycleList, recycleSwipeLayout, rxSearchInput, rxTitleBar, tvFail, tvOrder);
    }
    // For example, a layout that drops ll_select but keeps the rest passes ll_fail and ll_order,
    // breaks at ll_select, and the message names ll_select's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
