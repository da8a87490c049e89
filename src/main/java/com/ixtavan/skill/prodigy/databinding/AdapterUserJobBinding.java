/*
 * Declares the typed view holder for adapter_user_job, whose rows carry 23 views: TextViews,
 * ImageViews, FrameLayouts, LinearLayouts and a DonutProgress. A subclass looks the views up and
 * hands them to the protected constructor, which stores them in final fields. The static inflate
 * overloads create the layout through DataBindingUtil. The bind overloads attach a binding to a
 * view tree that already exists. Each overload without a component argument falls back to the
 * default component.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.adapter_user_job, one field per view id. The root view has no field.
 */
public abstract class AdapterUserJobBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addComentLL;

  @NonNull
  public final FrameLayout audioFM;

  @NonNull
  public final TextView commentsTV;

  @NonNull
  public final LinearLayout commentsViewLL;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView desTV;

  /**
   * DonutProgress is the only field type that comes from the circleprogress library rather than
   * the platform, so this layout needs that library at build and run time.
   */
  @NonNull
  public final DonutProgress doPG;

  @NonNull
  public final LinearLayout likeCommentLL;

  @NonNull
  public final ImageView likeIV;

  @NonNull
  public final TextView likesTV;

  @NonNull
  public final LinearLayout likeUnlikeLL;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView ratedIV;

  @NonNull
  public final LinearLayout rateLL;

  @NonNull
  public final TextView ratingTV;

  @NonNull
  public final LinearLayout removeLL;

  @NonNull
  public final TextView totalCommentsTV;

  @NonNull
  public final TextView totalLikesTV;

  @NonNull
  public final ImageView userIV;

  @NonNull
  public final FrameLayout videoFM;

  @NonNull
  public final ImageView videoIV;

  @NonNull
  public final TextView viewsTV;

  @NonNull
  public final TextView viewTV;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapterUserJobBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addComentLL, FrameLayout audioFM, TextView commentsTV, LinearLayout commentsViewLL, TextView dateTV, TextView desTV, DonutProgress doPG, LinearLayout likeCommentLL, ImageView likeIV, TextView likesTV, LinearLayout likeUnlikeLL, TextView nameTV, ImageView ratedIV, LinearLayout rateLL, TextView ratingTV, LinearLayout removeLL, TextView totalCommentsTV, TextView totalLikesTV, ImageView userIV, FrameLayout videoFM, ImageView videoIV, TextView viewsTV, TextView viewTV) {
    // Base setup runs before the fields are set. Because each of the 23 fields is final, it is
    // assigned exactly once here and never changes for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addComentLL = addComentLL;
    this.audioFM = audioFM;
    this.commentsTV = commentsTV;
    this.commentsViewLL = commentsViewLL;
    this.dateTV = dateTV;
    this.desTV = desTV;
    this.doPG = doPG;
    this.likeCommentLL = likeCommentLL;
    this.likeIV = likeIV;
    this.likesTV = likesTV;
    this.likeUnlikeLL = likeUnlikeLL;
    this.nameTV = nameTV;
    this.ratedIV = ratedIV;
    this.rateLL = rateLL;
    this.ratingTV = ratingTV;
    this.removeLL = removeLL;
    this.totalCommentsTV = totalCommentsTV;
    this.totalLikesTV = totalLikesTV;
    this.userIV = userIV;
    this.videoFM = videoFM;
    this.videoIV = videoIV;
    this.viewsTV = viewsTV;
    this.viewTV = viewTV;
  }

  @NonNull
  public static AdapterUserJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has installed one
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUserJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_user_job producing this binding class.
    return (AdapterUserJobBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_user_job, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterUserJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the XML layout_
    // attributes on the root are not kept; the caller's parent supplies params when the view is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUserJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (AdapterUserJobBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_user_job, null, false, bindingComponent);
  }

  public static AdapterUserJobBinding bind(@NonNull View view) {
    // Uses the same default-component fallback as the inflate overloads. Nothing is inflated; only
    // the views already under the given view are mapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterUserJobBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_user_job, or the cast fails.
    return (AdapterUserJobBinding)bind(bindingComponent, view, R.layout.adapter_user_job);
  }
}
