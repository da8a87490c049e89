/*
 * Declares the typed holder for the plan layout, exposing a back ImageView and a RecyclerView. The
 * constructor stores both views once. Static inflate overloads inflate fragment_get_plan through
 * DataBindingUtil, and bind overloads wrap an existing root. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_get_plan (the PlanFrgament activity).
 */
public abstract class FragmentGetPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RecyclerView planRV;

  /**
   * The subclass passes backIV and planRV in this order, from its slots 1 and 2, and passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected FragmentGetPlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, RecyclerView planRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.planRV = planRV;
  }

  @NonNull
  public static FragmentGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast from the generic binding that DataBindingUtil returns for the layout id.
   */
  @NonNull
  public static FragmentGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentGetPlanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_get_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentGetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, no layout params come from a container.
   */
  @NonNull
  public static FragmentGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentGetPlanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_get_plan, null, false, bindingComponent);
  }

  /**
   * Delegates to the two-argument form with the default component, which may be null.
   */
  public static FragmentGetPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetPlanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_get_plan, or the cast fails.
    return (FragmentGetPlanBinding)bind(bindingComponent, view, R.layout.fragment_get_plan);
  }
}
