/*
 * Binds the sign list screen: a title bar, a search input, tabs, and a list inside a
 * pull-to-refresh container. inflate builds R.layout.activity_sign_list, and bind finds the 5
 * required children in order. Each reference is fixed once the object exists, and a missing child
 * makes bind throw instead of returning.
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

import com.google.android.material.tabs.TabLayout;
import com.mx.galletra.R;
import com.mx.galletra.widget.RxSearchInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * recycleList and recycleSwipeLayout are resolved separately by id. Whether the list sits inside
   * the refresh layout depends only on the XML.
   */
  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout recycleSwipeLayout;

  @NonNull
  public final RxSearchInputView rxSearchInput;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reachable only from bind once every child is found.
   */
  private ActivitySignListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout recycleSwipeLayout,
      @NonNull RxSearchInputView rxSearchInput, @NonNull RXTitleNormalBar rxTitleBar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recycleList = recycleList;
    this.recycleSwipeLayout = recycleSwipeLayout;
    this.rxSearchInput = rxSearchInput;
    this.rxTitleBar = rxTitleBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a supplied parent can still provide layout params; the
    // optional add follows by hand.
    View root = inflater.inflate(R.layout.activity_sign_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its search so a break leaves the missing view's id behind. For
    // example, a layout lacking tab_layout fails last, with id set to R.id.tab_layout.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySignListBinding((ConstraintLayout) rootView, recycleList,
          recycleSwipeLayout, rxSearchInput, rxTitleBar, tabLayout);
    }
    // Turns the numeric id into a readable resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
