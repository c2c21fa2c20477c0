/*
 * Binds the layout_input_edittext layout: a ConstraintLayout root holding an EditText, an
 * ImageView, two TextViews and a plain View. inflate creates the tree and passes its root to bind.
 * bind finds each child by id in a fixed order and builds the binding through the private
 * constructor only when all five exist. A missing child ends the lookups with a
 * NullPointerException naming that id, so no caller ever gets a binding with an absent view.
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

public final class LayoutInputEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIsMast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private LayoutInputEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivIcon, @NonNull TextView tvIsMast, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.tvIsMast = tvIsMast;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params come from the parent,
    // while addView does the attaching. That step needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_input_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputEdittextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.et_input;
      // Lookups run et_input, iv_icon, tv_is_mast, tv_name, then view. If both iv_icon and view
      // are missing, the break comes at iv_icon and only that id is named.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_is_mast;
      TextView tvIsMast = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMast == null) {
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

      return new LayoutInputEdittextBinding((ConstraintLayout) rootView, etInput, ivIcon, tvIsMast,
          tvName, view);
    }
    // The id left in place by the break is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
