package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_my_job, used by MyJobFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentMyJobBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tabs;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentMyJobBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager container, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentMyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragment_my_job being bound to this class.
    return (FragmentMyJobBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_job, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentMyJobBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_job, null, false, bindingComponent);
  }

  public static FragmentMyJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyJobBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_my_job, or the cast fails.
    return (FragmentMyJobBinding)bind(bindingComponent, view, R.layout.fragment_my_job);
  }
}
