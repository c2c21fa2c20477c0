/*
 * Binds the activity_authentication_list layout to typed fields: a RecyclerView, the
 * SmartRefreshLayout around it, a search input and a title bar. inflate builds the tree from that
 * layout and hands it to bind. bind checks the four ids in order and constructs the binding only
 * if every one resolves. getRoot returns the same root the binding was built from. A missing id
 * shows up at once as a NullPointerException that names it.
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

public final class ActivityAuthenticationListBinding implements ViewBinding {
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
   * Only bind calls this, so all four view fields are non-null by construction.
   */
  private ActivityAuthenticationListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, which gives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below applies attachToParent, not the inflater. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_authentication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself is
      // never matched against an id.
      RxSearchInputView rxSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (rxSearchInput == null) {
        break missingId;
      }

      id = R.id.rx_title_bar;
      RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rxTitleBar == null) {
        break missingId;
      }

      return new ActivityAuthenticationListBinding((ConstraintLayout) rootView, recycleList,
          recycleSwipeLayout, rxSearchInput, rxTitleBar);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, if
    // rx_search_input is missing after both list views were found, id is left at
    // R.id.rx_search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
