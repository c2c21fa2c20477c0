/*
 * Holds typed references to the views of the dialog_link_me layout: the ConstraintLayout root,
 * which is also exposed as clDialog, an ImageView under iv_close, a LinearLayout under iv_image
 * and a TextView under tv_center. inflate creates the view tree and hands its root to bind, which
 * either fills every final field or throws naming the first id it could not find.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

/**
 * <p>Title:DialogLinkMeBinding<／p>
 */
public final class DialogLinkMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivImage;

  @NonNull
  public final TextView tvCenter;

  private DialogLinkMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ImageView ivClose,
      @NonNull LinearLayout ivImage, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_link_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up because ViewBindings.findChildViewById searches only
      // the root's children and their subtrees; a root of another class throws ClassCastException
      // before any lookup runs.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LinearLayout ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      return new DialogLinkMeBinding((ConstraintLayout) rootView, clDialog, ivClose, ivImage,
          tvCenter);
    }
    // For example, if only tv_center is absent, id still holds R.id.tv_center and getResourceName
    // turns it into the full name ending in id/tv_center for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
