/*
 * Binds the activity_login layout to typed fields. Either inflate builds the view tree from that
 * layout, attaches it to a parent only when asked, and hands the root to bind. bind looks up each
 * required child by id and builds an immutable binding whose public final fields give callers
 * direct access to the views. bind fails with a NullPointerException naming the first id it cannot
 * find. The root itself must be a ConstraintLayout, because bind casts it to that type twice: once
 * as the root and once as llLogin.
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

/**
 * Every field is assigned once in the private constructor, so the only way to get an instance is
 * through bind or one of the inflate methods, which end in bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as llLogin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLookPassword;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final ConstraintLayout llIcon;

  @NonNull
  public final ConstraintLayout llLogin;

  @NonNull
  public final TextView tvDetailOne;

  @NonNull
  public final TextView tvDetailTwo;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters arrive in field order and are matched purely by position in bind's call. Many share
   * a type (five ConstraintLayouts, seven ImageViews, five TextViews), so swapping two of them
   * would still compile but would wire the wrong views; reorder this list and that call together.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivAgree,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLookPassword, @NonNull ImageView ivOne,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPhone, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout llAgree, @NonNull ConstraintLayout llIcon,
      @NonNull ConstraintLayout llLogin, @NonNull TextView tvDetailOne,
      @NonNull TextView tvDetailTwo, @NonNull TextView tvForgetPassword, @NonNull TextView tvNext,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivAvatar = ivAvatar;
    this.ivLookPassword = ivLookPassword;
    this.ivOne = ivOne;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llAgree = llAgree;
    this.llIcon = llIcon;
    this.llLogin = llLogin;
    this.tvDetailOne = tvDetailOne;
    this.tvDetailTwo = tvDetailTwo;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNext = tvNext;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // bind needs in order to cast and search it. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Attaching happens before bind, so a missing child view is only reported after the tree is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one id is reported. For
    // example, if both et_phone and tv_next are missing, the message names et_phone, and fixing
    // that reveals tv_next on the next run.
    missingId: {
      id = R.id.cl_password;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches, which is what each check below tests.
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_look_password;
      ImageView ivLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPassword == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      ConstraintLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // The root itself serves as llLogin, so there is no lookup or null check here. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // lookups run.
      ConstraintLayout llLogin = (ConstraintLayout) rootView;

      id = R.id.tv_detail_one;
      TextView tvDetailOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOne == null) {
        break missingId;
      }

      id = R.id.tv_detail_two;
      TextView tvDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTwo == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so getRoot() and llLogin return one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clPassword, clPhone, etPassword,
          etPhone, ivAgree, ivAvatar, ivLookPassword, ivOne, ivPassword, ivPhone, ivThree, ivTwo,
          llAgree, llIcon, llLogin, tvDetailOne, tvDetailTwo, tvForgetPassword, tvNext, tvRegister);
    }
    // Each step assigns id before searching, so here id still holds the id whose lookup failed,
    // and getResourceName turns it into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
