/*
 * Binds the layout_text_edit_icon_line layout: a ConstraintLayout root with an EditText, an
 * ImageView, two TextViews and a plain View. inflate creates the tree from the resource and hands
 * its root to bind. bind looks up the five children in a fixed order and passes them to the
 * private constructor only when all are found. A missing child stops the lookups and produces a
 * NullPointerException naming that id, so callers get either a full binding or an exception.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class LayoutTextEditIconLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * Private so bind is the only route to an instance. tvFocus and tvName share a type, so swapping
   * them in bind's call would compile unnoticed.
   */
  private LayoutTextEditIconLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDetail, @NonNull ImageView ivImage, @NonNull TextView tvFocus,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.ivImage = ivImage;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditIconLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditIconLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_edit_icon_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditIconLineBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutTextEditIconLineBinding((ConstraintLayout) rootView, etDetail, ivImage,
          tvFocus, tvName, view);
    }
    // The id at the break becomes a resource name for the message. For example, it is
    // R.id.tv_focus if et_detail and iv_image were found but tv_focus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
