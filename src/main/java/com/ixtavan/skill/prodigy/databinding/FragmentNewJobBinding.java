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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_new_job, used by NewJobFragment and BlogsFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentNewJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final RecyclerView jobRV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentNewJobBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTV, RecyclerView jobRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTV = emptyTV;
    this.jobRV = jobRV;
  }

  @NonNull
  public static FragmentNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragment_new_job being bound to this class.
    return (FragmentNewJobBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_job, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentNewJobBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_job, null, false, bindingComponent);
  }

  public static FragmentNewJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewJobBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_new_job, or the cast fails.
    return (FragmentNewJobBinding)bind(bindingComponent, view, R.layout.fragment_new_job);
  }
}
