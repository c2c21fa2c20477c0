/*
 * Binds the activity_deduction_list layout: a RecyclerView inside a SmartRefreshLayout, a search
 * input and a title bar. inflate creates the tree and delegates to bind. bind resolves the four
 * ids one after another and builds the binding only if none is missing. The root and the views are
 * held in final fields, so an instance never points at a different tree.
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

public final class ActivityDeductionListBinding implements ViewBinding {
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
   * Private; bind calls it only after all four views have been found, so none of the fields is
   * null.
   */
  private ActivityDeductionListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDeductionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView call below, not through the inflater. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_deduction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeductionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: list, refresh layout, search input, title bar. That order
      // decides which id the exception names when several are absent.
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

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new ActivityDeductionListBinding((ConstraintLayout) rootView, recycleList,
          recycleSwipeLayout, rxSearchInput, rxTitleBar);
    }
    // For example, a layout lacking only rx_title_bar arrives here with id set to
    // R.id.rx_title_bar, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
