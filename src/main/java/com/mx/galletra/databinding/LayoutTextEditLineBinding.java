/*
 * Binds the layout_text_edit_line layout: a ConstraintLayout root with an EditText, two TextViews
 * and a plain View. inflate builds the tree and calls bind, which finds the four children in
 * order. The binding is built through the private constructor only when every one is present;
 * otherwise a NullPointerException names the first missing id.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class LayoutTextEditLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private LayoutTextEditLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDetail, @NonNull TextView tvFocus, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.etDetail = etDetail;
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
  public static LayoutTextEditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while attach is false,
    // and addView then attaches it. That requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_text_edit_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      // Order matters only for the error: with et_detail present and both tv_focus and view
      // missing, the break happens at tv_focus and that is the id reported.
      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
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

      return new LayoutTextEditLineBinding((ConstraintLayout) rootView, etDetail, tvFocus, tvName,
          view);
    }
    // The exception, not a null return, is how bind reports a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
