/*
 * Binds the activity_feedback layout, which holds two EditTexts for comment and phone, a commit
 * TextView, a RecyclerView, a title bar, a ConstraintLayout clPhone, a TextView tvName and a plain
 * View. inflate builds the tree and calls bind. bind resolves the eight ids in declaration order
 * and constructs the binding only when all are found, so every public field is non-null. If an id
 * is absent, bind throws a NullPointerException that names the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zalrefen.RXTitleNormalBar;

import com.mx.galletra.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final TextView commitIdea;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Bound to the id named view and typed as a plain View, so only generic View methods are
   * reachable through this field.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind after each of the eight lookups succeeded.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull TextView commitIdea, @NonNull EditText etComment,
      @NonNull EditText etPhone, @NonNull RecyclerView recyclerView,
      @NonNull RXTitleNormalBar rxTitleBar, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.commitIdea = commitIdea;
    this.etComment = etComment;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.rxTitleBar = rxTitleBar;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false, so the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; with attachToParent true, the addView below does
    // it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.commit_idea;
      TextView commitIdea = ViewBindings.findChildViewById(rootView, id);
      if (commitIdea == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // This list uses the id recyclerView, unlike the recycle_list id in the other list layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rx_title_bar;
      RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rxTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, the constructor below receives all eight views.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clPhone, commitIdea,
          etComment, etPhone, recyclerView, rxTitleBar, tvName, view);
    }
    // id is the first failed lookup. For example, with et_comment and et_phone both missing, the
    // message names et_comment, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
