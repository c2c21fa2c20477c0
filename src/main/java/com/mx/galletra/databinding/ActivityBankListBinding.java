/*
 * Binds the activity_bank_list layout to typed fields: a title bar, a ConstraintLayout clTitle,
 * the TextViews tvLeft and tvRight, the ImageView viewBg, a search input and a refreshable
 * RecyclerView. inflate loads that layout, and bind resolves the eight child views by id in the
 * order they are declared before it calls the private constructor. The constructor runs only after
 * every lookup succeeds, so all public fields are non-null once an instance exists. A layout
 * without one of the ids stops bind with an exception that names it.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root; it is a separate object from the private rootView
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout recycleSwipeLayout;

  @NonNull
  public final RxSearchInputView rxSearchInput;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView viewBg;

  /**
   * Takes the root plus eight views, in the same order that bind looks them up.
   */
  private ActivityBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView recycleList,
      @NonNull SmartRefreshLayout recycleSwipeLayout, @NonNull RxSearchInputView rxSearchInput,
      @NonNull RXTitleNormalBar rxTitleBar, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.recycleList = recycleList;
    this.recycleSwipeLayout = recycleSwipeLayout;
    this.rxSearchInput = rxSearchInput;
    this.rxTitleBar = rxTitleBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves the attaching to this method. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cl_title is looked up first, so if it is missing the error names it even when later ids
      // are missing too.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Last lookup; reaching the return below means all eight views were found.
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is of
      // another type.
      return new ActivityBankListBinding((ConstraintLayout) rootView, clTitle, recycleList,
          recycleSwipeLayout, rxSearchInput, rxTitleBar, tvLeft, tvRight, viewBg);
    }
    // id holds whichever lookup broke out of the block, for example R.id.tv_right when the six
    // earlier views were found. getResourceName turns it into the package:id/tv_right form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
