/*
 * Binds the activity_overdue_order_list layout to four required children: a RecyclerView, a
 * SmartRefreshLayout, an RxSearchInputView and an RXTitleNormalBar. inflate creates the tree from
 * that layout, attaches it only on request, and passes the root to bind. bind searches the root's
 * descendants by id in a fixed order, casts the root to ConstraintLayout, and builds an immutable
 * binding, or throws a NullPointerException naming the first missing id.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Every view reference is final and is set only by the private constructor, which only bind calls.
 */
public final class ActivityOverdueOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout recycleSwipeLayout;

  @NonNull
  public final RxSearchInputView rxSearchInput;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  /**
   * Parameters are positional and each has a distinct type, so a mismatched argument order in bind
   * would fail to compile.
   */
  private ActivityOverdueOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout recycleSwipeLayout,
      @NonNull RxSearchInputView rxSearchInput, @NonNull RXTitleNormalBar rxTitleBar) {
    this.rootView = rootView;
    this.recycleList = recycleList;
    this.recycleSwipeLayout = recycleSwipeLayout;
    this.rxSearchInput = rxSearchInput;
    this.rxTitleBar = rxTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdueOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdueOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_overdue_order_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdueOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is recycle_list, recycle_swipeLayout, rx_search_input, rx_title_bar. If, say,
    // both the list and the title bar are missing, only recycle_list is reported.
    missingId: {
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // that check comes only after all four lookups have succeeded.
      return new ActivityOverdueOrderListBinding((ConstraintLayout) rootView, recycleList,
          recycleSwipeLayout, rxSearchInput, rxTitleBar);
    }
    // id was assigned just before the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
