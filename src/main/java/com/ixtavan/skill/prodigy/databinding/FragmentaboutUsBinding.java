package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragmentabout_us, used by AboutUsFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentaboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentaboutUsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
  }

  @NonNull
  public static FragmentaboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentaboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragmentabout_us being bound to this class.
    return (FragmentaboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragmentabout_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentaboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentaboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentaboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragmentabout_us, null, false, bindingComponent);
  }

  public static FragmentaboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentaboutUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragmentabout_us, or the cast fails.
    return (FragmentaboutUsBinding)bind(bindingComponent, view, R.layout.fragmentabout_us);
  }
}
