/*
 * Gives typed access to the eleven id-bearing views of the video layout. These are a FrameLayout
 * named texture, a VideoView, record and review rows, and their controls. The inflate overloads
 * fill in the default DataBindingComponent when none is given and reach DataBindingUtil.inflate
 * either with a parent or without one. The bind overloads wrap an already inflated tree. Each path
 * yields an object that the cast requires to be a subclass of this type; its constructor passes
 * the located views to the protected constructor, which stores each in a final field.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Typed holder for R.layout.activity_video, used by VideoActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView countDownTV;

  @NonNull
  public final TextView previewTV;

  /**
   * The only VideoView in this layout. Its type must match the layout, or the subclass cast
   * throws.
   */
  @NonNull
  public final VideoView previewVV;

  @NonNull
  public final TextView reTakeTV;

  @NonNull
  public final LinearLayout recordLL;

  @NonNull
  public final LinearLayout reviewLL;

  @NonNull
  public final ImageView stopIV;

  /**
   * Despite its name, this is typed as a FrameLayout. If the layout declares another class here,
   * the cast in the subclass constructor fails.
   */
  @NonNull
  public final FrameLayout texture;

  @NonNull
  public final TextView uploadTV;

  @NonNull
  public final ImageView videoIV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIV, TextView countDownTV, TextView previewTV,
      VideoView previewVV, TextView reTakeTV, LinearLayout recordLL, LinearLayout reviewLL,
      ImageView stopIV, FrameLayout texture, TextView uploadTV, ImageView videoIV) {
    // _localFieldCount is 0 from the subclass, so no field observers are allocated.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.countDownTV = countDownTV;
    this.previewTV = previewTV;
    this.previewVV = previewVV;
    this.reTakeTV = reTakeTV;
    this.recordLL = recordLL;
    this.reviewLL = reviewLL;
    this.stopIV = stopIV;
    this.texture = texture;
    this.uploadTV = uploadTV;
    this.videoIV = videoIV;
  }

  /**
   * This overload uses the component set as DataBindingUtil's default.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters. If it is true, the new view is
   * also added to root.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_video being bound to this class.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, root, attachToRoot, bindingComponent);
  }

  /**
   * This overload passes no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the root keeps only the layout parameters its own element defines.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, null, false, bindingComponent);
  }

  /**
   * This overload wraps an existing tree and inflates nothing.
   */
  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class that matches this tree.
   */
  public static ActivityVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_video, or the cast fails.
    return (ActivityVideoBinding)bind(bindingComponent, view, R.layout.activity_video);
  }
}
