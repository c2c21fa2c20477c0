/*
 * Wraps the registration screen's layout so callers get typed references to its views without
 * calling findViewById themselves. Either inflate overload builds the tree from
 * R.layout.activity_register and passes the root to bind. bind looks up 33 child views by id in a
 * fixed order and passes them, with the root, to the private constructor. bind can also be used
 * alone on a tree that is already inflated. The only state is these view references, fixed at
 * construction; if any lookup fails, an exception is thrown, so a partly filled binding is never
 * returned.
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
import com.mx.galletra.widget.RxLLInputEdittext;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the top view of the layout itself, so
   * bind casts it instead of looking it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clCodeTwo;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCodeTwo;

  /**
   * Typed as the project's own input widget. findChildViewById returns whatever type the
   * assignment asks for, so a view with id input_company of another class fails with a
   * ClassCastException here, not with the missing-view error.
   */
  @NonNull
  public final RxLLInputEdittext inputCompany;

  @NonNull
  public final RxLLInputEdittext inputIdCard;

  @NonNull
  public final RxLLInputEdittext inputName;

  @NonNull
  public final RxLLInputEdittext inputPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCardOne;

  @NonNull
  public final ImageView ivCardTwo;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardMast;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeMast;

  @NonNull
  public final TextView tvCodeMast1;

  @NonNull
  public final TextView tvCodeTwo;

  @NonNull
  public final TextView tvDetailOne;

  @NonNull
  public final TextView tvDetailTwo;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUpload;

  /**
   * view1 to view5 are plain View references because the layout entries behind them need no
   * subclass methods through this binding.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clCodeTwo, @NonNull ConstraintLayout clPassword,
      @NonNull EditText etCode, @NonNull EditText etCodeTwo,
      @NonNull RxLLInputEdittext inputCompany, @NonNull RxLLInputEdittext inputIdCard,
      @NonNull RxLLInputEdittext inputName, @NonNull RxLLInputEdittext inputPhone,
      @NonNull ImageView ivAgree, @NonNull ImageView ivCardOne, @NonNull ImageView ivCardTwo,
      @NonNull ImageView ivCode, @NonNull ImageView ivLogo, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llBack, @NonNull TextView tvCard, @NonNull TextView tvCardMast,
      @NonNull TextView tvCode, @NonNull TextView tvCodeMast, @NonNull TextView tvCodeMast1,
      @NonNull TextView tvCodeTwo, @NonNull TextView tvDetailOne, @NonNull TextView tvDetailTwo,
      @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvUpload,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clCode = clCode;
    this.clCodeTwo = clCodeTwo;
    this.clPassword = clPassword;
    this.etCode = etCode;
    this.etCodeTwo = etCodeTwo;
    this.inputCompany = inputCompany;
    this.inputIdCard = inputIdCard;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.ivAgree = ivAgree;
    this.ivCardOne = ivCardOne;
    this.ivCardTwo = ivCardTwo;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.llAgree = llAgree;
    this.llBack = llBack;
    this.tvCard = tvCard;
    this.tvCardMast = tvCardMast;
    this.tvCode = tvCode;
    this.tvCodeMast = tvCodeMast;
    this.tvCodeMast1 = tvCodeMast1;
    this.tvCodeTwo = tvCodeTwo;
    this.tvDetailOne = tvDetailOne;
    this.tvDetailTwo = tvDetailTwo;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvUpload = tvUpload;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to resolve
    // against, so they are dropped; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. The parent still supplies the layout
    // params, and the add is done by hand below so that root is always the inflated layout's own
    // top view, not the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent is dereferenced. So a true flag
      // needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a forward jump. Each step stores the id before searching, so after a
    // break, id still names the view that was not found, and the code after the block can report
    // it.
    missingId: {
      // Order matters for the error only. If cl_card is found but cl_code is not, the break
      // happens with id equal to R.id.cl_code, the message names cl_code, and none of the 31 later
      // lookups run.
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_code_two;
      ConstraintLayout clCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (clCodeTwo == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_two;
      EditText etCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTwo == null) {
        break missingId;
      }

      id = R.id.input_company;
      RxLLInputEdittext inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_id_card;
      RxLLInputEdittext inputIdCard = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCard == null) {
        break missingId;
      }

      id = R.id.input_name;
      RxLLInputEdittext inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      RxLLInputEdittext inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_card_one;
      ImageView ivCardOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCardOne == null) {
        break missingId;
      }

      id = R.id.iv_card_two;
      ImageView ivCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTwo == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_mast;
      TextView tvCardMast = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMast == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_mast;
      TextView tvCodeMast = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeMast == null) {
        break missingId;
      }

      id = R.id.tv_code_mast_1;
      TextView tvCodeMast1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeMast1 == null) {
        break missingId;
      }

      id = R.id.tv_code_two;
      TextView tvCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTwo == null) {
        break missingId;
      }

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

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. If the layout's top element is not a
      // ConstraintLayout, this cast throws a ClassCastException even though every child was found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, clCard, clCode, clCodeTwo,
          clPassword, etCode, etCodeTwo, inputCompany, inputIdCard, inputName, inputPhone, ivAgree,
          ivCardOne, ivCardTwo, ivCode, ivLogo, llAgree, llBack, tvCard, tvCardMast, tvCode,
          tvCodeMast, tvCodeMast1, tvCodeTwo, tvDetailOne, tvDetailTwo, tvGetCode, tvNext, tvUpload,
          view1, view2, view3, view4, view5);
    }
    // Converts the numeric id into its full resource name (the package, then ":id/", then the
    // entry, for example ending in id/tv_upload). This gives the error a readable name. An id
    // unknown to these resources would make the lookup itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name, so a layout that lacks a required view
    // fails at bind time, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
