/*
 * Binds the views of the layout_text_text_icon_line layout. inflate builds the view tree with the
 * given inflater and passes the root to bind. bind looks up six required children by id and wraps
 * them, with the root, in final fields. If any child is absent, bind throws a NullPointerException
 * that names the missing id's resource, so a layout that drops or renames one fails at bind time.
 * The view passed to bind must be a ConstraintLayout, because getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class LayoutTextTextIconLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view;

  private LayoutTextTextIconLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvDetail, @NonNull TextView tvFocus, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull View view) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextTextIconLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root has no parent to generate its layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextTextIconLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflated view itself
    // is the root handed to bind. With attachToParent true, parent must not be null, or the
    // addView call throws.
    View root = inflater.inflate(R.layout.layout_text_text_icon_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextTextIconLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block runs the lookups in order. The first null breaks out to the error path
    // below, with id still holding the failing id. Only when all six are found does it return from
    // inside the block.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutTextTextIconLineBinding((ConstraintLayout) rootView, ivImage, tvDetail,
          tvFocus, tvName, tvTips, view);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // reads as the resource rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
