/*
 * Holds typed references to the views of the dialog_sign_up layout: the ConstraintLayout root,
 * which is also exposed as clDialog, an EditText, two ImageView fields, eight TextView fields and
 * one plain View. inflate builds the view tree and hands its root to bind. bind casts the root,
 * then runs twelve id lookups in a fixed order. It either returns a binding whose final fields are
 * all non-null or throws a NullPointerException naming the first id that was not found.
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

/**
 * <p>Title:DialogSignUpBinding<／p>
 */
public final class DialogSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, since bind assigns the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDetail;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under the id view and kept as a plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  private DialogSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull EditText etCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvCenter, @NonNull TextView tvLeft,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyDetail, @NonNull TextView tvRight,
      @NonNull TextView tvSendCode, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvRight = tvRight;
    this.tvSendCode = tvSendCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block to one failure path, where id still holds
    // the id whose lookup returned null.
    missingId: {
      // The root is cast because ViewBindings.findChildViewById searches only the root's children;
      // a root of another class throws ClassCastException before any lookup.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.et_code;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException rather than being reported as missing.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_detail;
      TextView tvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their views; the root cast repeats the one
      // done for clDialog.
      return new DialogSignUpBinding((ConstraintLayout) rootView, clDialog, etCode, ivClose, ivLogo,
          tvCenter, tvLeft, tvMoney, tvMoneyDetail, tvRight, tvSendCode, tvTips, tvTitle, view);
    }
    // For example, if only tv_money_detail is absent, the six lookups before it pass, id is
    // R.id.tv_money_detail, and the message ends in id/tv_money_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
