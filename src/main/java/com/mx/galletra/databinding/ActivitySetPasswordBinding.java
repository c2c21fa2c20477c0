/*
 * Gives the set-password screen typed access to its two password rows, their entry fields, their
 * eye icons, a back control and a next button. inflate turns R.layout.activity_set_password into a
 * view tree, and bind resolves the 10 required children and hands them to the private constructor.
 * Nothing changes after construction; a missing child ends bind with an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only via getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPasswordAgain;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  /**
   * ivLookPassword and ivLookPasswordAgain pair with etPassword and etPasswordAgain, one icon per
   * entry field.
   */
  @NonNull
  public final ImageView ivLookPassword;

  @NonNull
  public final ImageView ivLookPasswordAgain;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordAgain;

  /**
   * Only bind calls this, after confirming all 10 references are non-null.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPasswordAgain,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull ImageView ivLookPassword, @NonNull ImageView ivLookPasswordAgain,
      @NonNull LinearLayout llBack, @NonNull TextView tvNext, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordAgain) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPasswordAgain = clPasswordAgain;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivLookPassword = ivLookPassword;
    this.ivLookPasswordAgain = ivLookPasswordAgain;
    this.llBack = llBack;
    this.tvNext = tvNext;
    this.tvPassword = tvPassword;
    this.tvPasswordAgain = tvPasswordAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: nothing is attached, and root layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout's own root comes back, which bind needs to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a failed lookup, control jumps past the return with id still set to the id just tried.
    missingId: {
      // Children are checked in this order. With et_password present but iv_look_password absent,
      // the exception names iv_look_password, and the lookups for ll_back through
      // tv_password_again are skipped.
      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_password_again;
      ConstraintLayout clPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_look_password;
      ImageView ivLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPassword == null) {
        break missingId;
      }

      id = R.id.iv_look_password_again;
      ImageView ivLookPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_again;
      TextView tvPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAgain == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise it throws a
      // ClassCastException after all lookups pass.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, clPassword,
          clPasswordAgain, etPassword, etPasswordAgain, ivLookPassword, ivLookPasswordAgain, llBack,
          tvNext, tvPassword, tvPasswordAgain);
    }
    // The resource name replaces the raw integer id in the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
