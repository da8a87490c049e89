/*
 * Declares the typed holder for the job detail layout, exposing thirteen views: buttons, frames,
 * image and text views, a DonutProgress and a RecyclerView. The constructor stores each view once.
 * Static inflate overloads inflate fragment_job_detail through DataBindingUtil and cast the
 * result, and bind overloads wrap an existing root. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_job_detail (JobDetailFragment): one answer with its media
 * and its feedback list.
 */
public abstract class FragmentJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addCommentBT;

  @NonNull
  public final FrameLayout audioFM;

  @NonNull
  public final TextView commentsTV;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final TextView dateTV;

  /**
   * DonutProgress comes from the circleprogress library, so inflating this layout needs that
   * library present.
   */
  @NonNull
  public final DonutProgress doProgress;

  /**
   * As a RecyclerView, this list shows no items until a layout manager and an adapter are set on
   * it.
   */
  @NonNull
  public final RecyclerView jobRV;

  @NonNull
  public final TextView likeTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView ratingTV;

  @NonNull
  public final ImageView userIV;

  @NonNull
  public final FrameLayout videoFM;

  @NonNull
  public final TextView viewTV;

  /**
   * The thirteen views arrive in field-name order, while the subclass reads them from
   * non-sequential slots; for example, addCommentBT comes from slot 12.
   */
  protected FragmentJobDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button addCommentBT, FrameLayout audioFM, TextView commentsTV,
      ImageView coverIV, TextView dateTV, DonutProgress doProgress, RecyclerView jobRV,
      TextView likeTV, TextView nameTV, TextView ratingTV, ImageView userIV, FrameLayout videoFM,
      TextView viewTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentBT = addCommentBT;
    this.audioFM = audioFM;
    this.commentsTV = commentsTV;
    this.coverIV = coverIV;
    this.dateTV = dateTV;
    this.doProgress = doProgress;
    this.jobRV = jobRV;
    this.likeTV = likeTV;
    this.nameTV = nameTV;
    this.ratingTV = ratingTV;
    this.userIV = userIV;
    this.videoFM = videoFM;
    this.viewTV = viewTV;
  }

  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent gives the root layout params from it, and attachToRoot true also adds the
   * root to that parent.
   */
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentJobDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_job_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root with no parent and no parent-derived layout params.
   */
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentJobDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_job_detail, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component, which is null unless one was set.
   */
  public static FragmentJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentJobDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_job_detail, or the cast fails.
    return (FragmentJobDetailBinding)bind(bindingComponent, view, R.layout.fragment_job_detail);
  }
}
