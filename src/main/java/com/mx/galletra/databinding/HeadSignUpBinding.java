/*
 * Binds the head_sign_up layout to an object exposing its ConstraintLayout root and thirty child
 * views. These include three nested ConstraintLayouts, a LinearLayout, four ImageViews, plain
 * TextViews and many views of the RxText line types imported from the widget package. bind looks
 * up each child in alphabetical ID order and stops at the first one absent. The inflate overloads
 * inflate the layout without attaching, optionally attach it by hand, and then hand the root to
 * bind. Every field is final and set once by the private constructor.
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
import com.mx.galletra.widget.RxTextEditIconLineView;
import com.mx.galletra.widget.RxTextEditLineView;
import com.mx.galletra.widget.RxTextTextIconLineView;

public final class HeadSignUpBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clServer;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivBankCardOne;

  @NonNull
  public final ImageView ivBankCardTwo;

  @NonNull
  public final ImageView ivIdCardOne;

  @NonNull
  public final ImageView ivIdCardTwo;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final RxTextTextIconLineView rxInfoTvDay;

  @NonNull
  public final RxTextTextIconLineView rxInfoTvModel;

  @NonNull
  public final RxTextTextIconLineView rxInfoTvMoney;

  @NonNull
  public final RxTextTextIconLineView rxInfoTvTimes;

  @NonNull
  public final RxTextTextIconLineView rxInfoTvType;

  @NonNull
  public final RxTextEditLineView rxTvBankCard;

  @NonNull
  public final RxTextTextIconLineView rxTvBankName;

  @NonNull
  public final RxTextEditLineView rxTvBankPhone;

  @NonNull
  public final RxTextEditLineView rxTvIdCard;

  @NonNull
  public final RxTextTextIconLineView rxTvMoney;

  @NonNull
  public final RxTextEditLineView rxTvName;

  @NonNull
  public final RxTextEditIconLineView rxTvReason;

  @NonNull
  public final RxTextTextIconLineView rxTvType;

  @NonNull
  public final TextView tvBankCardOne;

  @NonNull
  public final TextView tvBankCardTwo;

  /**
   * Unlike the other tv-prefixed fields this one is an RxTextTextIconLineView, not a TextView. Its
   * lookup assigns to that type, so a plain TextView at tv_company_name would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final RxTextTextIconLineView tvCompanyName;

  @NonNull
  public final TextView tvIdCardOne;

  @NonNull
  public final TextView tvIdCardTwo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimes;

  /**
   * A plain View whose field and ID are both named view; bind requires it like every other child.
   */
  @NonNull
  public final View view;

  /**
   * Takes thirty-one positional arguments whose order must match the assignments below and the
   * argument list in bind. Many share a type, so swapping, say, rxTvBankName and rxTvMoney would
   * compile and silently cross the two fields. Being private, it is reached only after all lookups
   * have succeeded.
   */
  private HeadSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clServer, @NonNull ConstraintLayout clUser,
      @NonNull ImageView ivBankCardOne, @NonNull ImageView ivBankCardTwo,
      @NonNull ImageView ivIdCardOne, @NonNull ImageView ivIdCardTwo,
      @NonNull LinearLayout llTimes, @NonNull RxTextTextIconLineView rxInfoTvDay,
      @NonNull RxTextTextIconLineView rxInfoTvModel, @NonNull RxTextTextIconLineView rxInfoTvMoney,
      @NonNull RxTextTextIconLineView rxInfoTvTimes, @NonNull RxTextTextIconLineView rxInfoTvType,
      @NonNull RxTextEditLineView rxTvBankCard, @NonNull RxTextTextIconLineView rxTvBankName,
      @NonNull RxTextEditLineView rxTvBankPhone, @NonNull RxTextEditLineView rxTvIdCard,
      @NonNull RxTextTextIconLineView rxTvMoney, @NonNull RxTextEditLineView rxTvName,
      @NonNull RxTextEditIconLineView rxTvReason, @NonNull RxTextTextIconLineView rxTvType,
      @NonNull TextView tvBankCardOne, @NonNull TextView tvBankCardTwo,
      @NonNull RxTextTextIconLineView tvCompanyName, @NonNull TextView tvIdCardOne,
      @NonNull TextView tvIdCardTwo, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvTimes, @NonNull View view) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clServer = clServer;
    this.clUser = clUser;
    this.ivBankCardOne = ivBankCardOne;
    this.ivBankCardTwo = ivBankCardTwo;
    this.ivIdCardOne = ivIdCardOne;
    this.ivIdCardTwo = ivIdCardTwo;
    this.llTimes = llTimes;
    this.rxInfoTvDay = rxInfoTvDay;
    this.rxInfoTvModel = rxInfoTvModel;
    this.rxInfoTvMoney = rxInfoTvMoney;
    this.rxInfoTvTimes = rxInfoTvTimes;
    this.rxInfoTvType = rxInfoTvType;
    this.rxTvBankCard = rxTvBankCard;
    this.rxTvBankName = rxTvBankName;
    this.rxTvBankPhone = rxTvBankPhone;
    this.rxTvIdCard = rxTvIdCard;
    this.rxTvMoney = rxTvMoney;
    this.rxTvName = rxTvName;
    this.rxTvReason = rxTvReason;
    this.rxTvType = rxTvType;
    this.tvBankCardOne = tvBankCardOne;
    this.tvBankCardTwo = tvBankCardTwo;
    this.tvCompanyName = tvCompanyName;
    this.tvIdCardOne = tvIdCardOne;
    this.tvIdCardTwo = tvIdCardTwo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTimes = tvTimes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root receives no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: with true the inflater would return parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.head_sign_up, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSignUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Thirty lookups share one exit: any null result breaks out of this labeled block with id left
    // at the failing ID, skipping the constructor. Since the IDs run alphabetically from cl_info
    // to view, a layout lacking both ll_times and tv_info reports ll_times.
    missingId: {
      id = R.id.cl_info;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails here
      // on cl_info. Otherwise it searches each direct child's subtree in order and never matches
      // rootView itself.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_server;
      ConstraintLayout clServer = ViewBindings.findChildViewById(rootView, id);
      if (clServer == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_one;
      ImageView ivBankCardOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardOne == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_two;
      ImageView ivBankCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardTwo == null) {
        break missingId;
      }

      id = R.id.iv_id_card_one;
      ImageView ivIdCardOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardOne == null) {
        break missingId;
      }

      id = R.id.iv_id_card_two;
      ImageView ivIdCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardTwo == null) {
        break missingId;
      }

      id = R.id.ll_times;
      // The result is inferred as LinearLayout; a view with this ID of another type throws
      // ClassCastException at this assignment rather than yielding null.
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.rx_info_tv_day;
      RxTextTextIconLineView rxInfoTvDay = ViewBindings.findChildViewById(rootView, id);
      if (rxInfoTvDay == null) {
        break missingId;
      }

      id = R.id.rx_info_tv_model;
      RxTextTextIconLineView rxInfoTvModel = ViewBindings.findChildViewById(rootView, id);
      if (rxInfoTvModel == null) {
        break missingId;
      }

      id = R.id.rx_info_tv_money;
      RxTextTextIconLineView rxInfoTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rxInfoTvMoney == null) {
        break missingId;
      }

      id = R.id.rx_info_tv_times;
      RxTextTextIconLineView rxInfoTvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rxInfoTvTimes == null) {
        break missingId;
      }

      id = R.id.rx_info_tv_type;
      RxTextTextIconLineView rxInfoTvType = ViewBindings.findChildViewById(rootView, id);
      if (rxInfoTvType == null) {
        break missingId;
      }

      id = R.id.rx_tv_bank_card;
      // The RxText types are mixed. This one is RxTextEditLineView while the neighbouring bank
      // name field is RxTextTextIconLineView, and the declared type here must match what the
      // layout inflates.
      RxTextEditLineView rxTvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rxTvBankCard == null) {
        break missingId;
      }

      id = R.id.rx_tv_bank_name;
      RxTextTextIconLineView rxTvBankName = ViewBindings.findChildViewById(rootView, id);
      if (rxTvBankName == null) {
        break missingId;
      }

      id = R.id.rx_tv_bank_phone;
      RxTextEditLineView rxTvBankPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxTvBankPhone == null) {
        break missingId;
      }

      id = R.id.rx_tv_id_card;
      RxTextEditLineView rxTvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (rxTvIdCard == null) {
        break missingId;
      }

      id = R.id.rx_tv_money;
      RxTextTextIconLineView rxTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rxTvMoney == null) {
        break missingId;
      }

      id = R.id.rx_tv_name;
      RxTextEditLineView rxTvName = ViewBindings.findChildViewById(rootView, id);
      if (rxTvName == null) {
        break missingId;
      }

      id = R.id.rx_tv_reason;
      // rx_tv_reason is the only lookup typed RxTextEditIconLineView.
      RxTextEditIconLineView rxTvReason = ViewBindings.findChildViewById(rootView, id);
      if (rxTvReason == null) {
        break missingId;
      }

      id = R.id.rx_tv_type;
      RxTextTextIconLineView rxTvType = ViewBindings.findChildViewById(rootView, id);
      if (rxTvType == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_one;
      TextView tvBankCardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardOne == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_two;
      TextView tvBankCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardTwo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      RxTextTextIconLineView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_id_card_one;
      TextView tvIdCardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardOne == null) {
        break missingId;
      }

      id = R.id.tv_id_card_two;
      TextView tvIdCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTwo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only at run time; another root type throws
      // ClassCastException after every lookup has passed.
      return new HeadSignUpBinding((ConstraintLayout) rootView, clInfo, clServer, clUser,
          ivBankCardOne, ivBankCardTwo, ivIdCardOne, ivIdCardTwo, llTimes, rxInfoTvDay, rxInfoTvModel,
          rxInfoTvMoney, rxInfoTvTimes, rxInfoTvType, rxTvBankCard, rxTvBankName, rxTvBankPhone,
          rxTvIdCard, rxTvMoney, rxTvName, rxTvReason, rxTvType, tvBankCardOne, tvBankCardTwo,
          tvCompanyName, tvIdCardOne, tvIdCardTwo, tvInfo, tvName, tvTimes, view);
    }
    // Example: if rx_tv_bank_card is absent, id still holds its value here and getResourceName
    // yields a package:type/entry name for the message. The label and this local are both called
    // missingId, which Java permits because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
