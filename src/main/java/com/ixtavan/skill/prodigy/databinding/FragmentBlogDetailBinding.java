/*
 * Declares the typed entry points for the blog detail layout: four public view fields set once in
 * the constructor, and static inflate and bind overloads. All of those overloads funnel into
 * DataBindingUtil with the layout id. Overloads without a component argument pass
 * DataBindingUtil's default component, and the concrete subclass fills the fields from the
 * inflated tree.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_blog_detail (BlogsDetailFragment).
 */
public abstract class FragmentBlogDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Subclasses must pass views in this parameter order; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected FragmentBlogDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView coverIV, TextView dateTV, TextView desTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIV = coverIV;
    this.dateTV = dateTV;
    this.desTV = desTV;
    this.titleTV = titleTV;
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from it, even when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentBlogDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_blog_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params and
   * the caller must add the view.
   */
  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentBlogDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_blog_detail, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component, which stays null unless one was set on DataBindingUtil.
   */
  public static FragmentBlogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBlogDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_blog_detail, or the cast fails.
    return (FragmentBlogDetailBinding)bind(bindingComponent, view, R.layout.fragment_blog_detail);
  }
}
