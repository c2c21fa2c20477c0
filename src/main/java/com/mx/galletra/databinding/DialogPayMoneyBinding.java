/*
 * Holds typed references to the views of the dialog_pay_money layout: twenty-four public final
 * fields, including two EditText fields, four RxTextTextView fields, several TextView, ImageView
 * and container fields, and one plain View. inflate builds the view tree and hands its root to
 * bind. bind runs twenty-three id lookups in a fixed order and reuses the root itself as clDialog.
 * It then either returns a binding with every field set or throws, naming the first id it could
 * not find. Because the fields are final, each one points at the same view for the binding's whole
 * lifetime.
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
import com.mx.galletra.widget.RxTextTextView;

/**
 * <p>Title:DialogPayMoneyBinding<／p>
 */
public final class DialogPayMoneyBinding implements ViewBinding {
  /**
   * Also stored as clDialog; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The root view itself, not a child found by id, so clDialog and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RxTextTextView rxTvMoney;

  @NonNull
  public final RxTextTextView rxTvName;

  @NonNull
  public final RxTextTextView rxTvPhone;

  @NonNull
  public final RxTextTextView rxTvTime;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorMoney;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoneyTips;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTips;

  /**
   * Found under the id view and kept as a plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  private DialogPayMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clBg,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clMoney,
      @NonNull EditText etCode, @NonNull EditText etMoney, @NonNull ImageView ivAgree,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAgree,
      @NonNull RxTextTextView rxTvMoney, @NonNull RxTextTextView rxTvName,
      @NonNull RxTextTextView rxTvPhone, @NonNull RxTextTextView rxTvTime,
      @NonNull TextView tvCenter, @NonNull TextView tvDetail, @NonNull TextView tvErrorCode,
      @NonNull TextView tvErrorMoney, @NonNull TextView tvLeft, @NonNull TextView tvMoneyTips,
      @NonNull TextView tvRight, @NonNull TextView tvSendCode, @NonNull TextView tvTips,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clCode = clCode;
    this.clContent = clContent;
    this.clDialog = clDialog;
    this.clMoney = clMoney;
    this.etCode = etCode;
    this.etMoney = etMoney;
    this.ivAgree = ivAgree;
    this.ivClose = ivClose;
    this.llAgree = llAgree;
    this.rxTvMoney = rxTvMoney;
    this.rxTvName = rxTvName;
    this.rxTvPhone = rxTvPhone;
    this.rxTvTime = rxTvTime;
    this.tvCenter = tvCenter;
    this.tvDetail = tvDetail;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorMoney = tvErrorMoney;
    this.tvLeft = tvLeft;
    this.tvMoneyTips = tvMoneyTips;
    this.tvRight = tvRight;
    this.tvSendCode = tvSendCode;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout parameters;
    // attaching happens on the next lines and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_money, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: every null check breaks to the code after it,
    // where id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.cl_bg;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root, and returns null when nothing matches.
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException only after cl_bg, cl_code and cl_content have been found.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.cl_money;
      ConstraintLayout clMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMoney == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The generic result is cast on assignment, so a view with the right id but the wrong class
      // throws ClassCastException here instead of being reported as missing.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.rx_tv_money;
      RxTextTextView rxTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rxTvMoney == null) {
        break missingId;
      }

      id = R.id.rx_tv_name;
      RxTextTextView rxTvName = ViewBindings.findChildViewById(rootView, id);
      if (rxTvName == null) {
        break missingId;
      }

      id = R.id.rx_tv_phone;
      RxTextTextView rxTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxTvPhone == null) {
        break missingId;
      }

      id = R.id.rx_tv_time;
      RxTextTextView rxTvTime = ViewBindings.findChildViewById(rootView, id);
      if (rxTvTime == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_error_money;
      TextView tvErrorMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMoney == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_money_tips;
      TextView tvMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTips == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded; the root cast repeats the one
      // done earlier for clDialog.
      return new DialogPayMoneyBinding((ConstraintLayout) rootView, clBg, clCode, clContent,
          clDialog, clMoney, etCode, etMoney, ivAgree, ivClose, llAgree, rxTvMoney, rxTvName,
          rxTvPhone, rxTvTime, tvCenter, tvDetail, tvErrorCode, tvErrorMoney, tvLeft, tvMoneyTips,
          tvRight, tvSendCode, tvTips, view);
    }
    // getResourceName gives the full package:type/entry name. For example, if tv_detail is absent,
    // the lookups through tv_center pass, id is R.id.tv_detail, and the message ends in
    // id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind need no
    // throws clause but get a crash if the layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
