/*
 * Gives typed access to the five views with ids in the video-preview layout: the VideoView, two
 * ImageViews, a TextView and a LinearLayout. Each static inflate and bind overload ends in one
 * DataBindingUtil call, cast to this type; those without a component pass
 * DataBindingUtil.getDefaultComponent(). The object made is an ActivityPreviewVideoBindingImpl,
 * whose constructor finds the views and passes them to the protected constructor here. After that,
 * the final fields are fixed for the life of the binding.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_preview_video, used by PreviewVideoActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIV;

  @NonNull
  public final VideoView previewVV;

  @NonNull
  public final LinearLayout qualiyLL;

  @NonNull
  public final ImageView showQAIV;

  @NonNull
  public final TextView timeTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityPreviewVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView playIV, VideoView previewVV, LinearLayout qualiyLL,
      ImageView showQAIV, TextView timeTV) {
    // The base constructor runs before the view fields are assigned; the Impl passes 0 for
    // _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.playIV = playIV;
    this.previewVV = previewVV;
    this.qualiyLL = qualiyLL;
    this.showQAIV = showQAIV;
    this.timeTV = timeTV;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_preview_video being bound to this class.
    return (ActivityPreviewVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preview_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPreviewVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preview_video, null, false, bindingComponent);
  }

  public static ActivityPreviewVideoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreviewVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_preview_video, or the cast fails.
    return (ActivityPreviewVideoBinding)bind(bindingComponent, view, R.layout.activity_preview_video);
  }
}
