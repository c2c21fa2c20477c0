/*
 * Binds the layout_text_icon_text_edit layout, whose root is a LinearLayout exposed both through
 * getRoot and as llItem. inflate creates the tree and passes the root to bind. bind finds five
 * children by id, plus the root itself, and builds the binding only when each child lookup
 * succeeds. A missing child ends bind with a NullPointerException naming that id, and a root that
 * is not a LinearLayout fails at the cast with ClassCastException.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class LayoutTextIconTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view;

  /**
   * llItem and llTime share a type, as do tvName and tvTips. The argument order in bind's call
   * must therefore match this list, or the fields would be swapped without a compile error.
   */
  private LayoutTextIconTextEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetail, @NonNull ImageView ivImage, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llTime, @NonNull TextView tvName, @NonNull TextView tvTips,
      @NonNull View view) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.ivImage = ivImage;
    this.llItem = llItem;
    this.llTime = llTime;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextIconTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextIconTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_icon_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextIconTextEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llItem needs no lookup or null check because it is the root itself. It sits between the
      // checks without affecting which id is reported.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutTextIconTextEditBinding((LinearLayout) rootView, etDetail, ivImage, llItem,
          llTime, tvName, tvTips, view);
    }
    // id still holds the last value set before the break, for example R.id.ll_time if et_detail
    // and iv_image were found but ll_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
