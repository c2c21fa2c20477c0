/*
 * Binds the activity_mx_splash layout, whose one required child is an ImageView. The root doubles
 * as the splash layout. inflate creates and optionally attaches the tree before bind looks up the
 * image and builds the binding.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class ActivityMxSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullImage;

  @NonNull
  public final ConstraintLayout splashLayout;

  private ActivityMxSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullImage, @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.fullImage = fullImage;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMxSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMxSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mx_splash, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, bind needs no labelled block and throws directly, naming full_image if
   * it is absent.
   */
  @NonNull
  public static ActivityMxSplashBinding bind(@NonNull View rootView) {
    ImageView fullImage = ViewBindings.findChildViewById(rootView, R.id.full_image);
    if (fullImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.full_image)));
    }

    // The root view is also the splash layout.
    ConstraintLayout splashLayout = (ConstraintLayout) rootView;

    // rootView and splashLayout are the same object; a root that is not a ConstraintLayout throws
    // ClassCastException at the cast above.
    return new ActivityMxSplashBinding((ConstraintLayout) rootView, fullImage, splashLayout);
  }
}
