/*
 * Gives typed access to the four views of adapter_get_plan. The static inflate overloads load the
 * layout through DataBindingUtil, and the bind overloads attach to an already inflated view; each
 * casts the result to this type. Overloads that take no DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate detached. The
 * protected constructor stores each view once in a final field.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.adapter_get_plan, one field per view id. The root view has no field.
 */
public abstract class AdapterGetPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button buyBT;

  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView rateTV;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapterGetPlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buyBT, TextView desTV, TextView nameTV, TextView rateTV) {
    // _localFieldCount goes straight to ViewDataBinding, which takes it as the number of
    // observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBT = buyBT;
    this.desTV = desTV;
    this.nameTV = nameTV;
    this.rateTV = rateTV;
  }

  @NonNull
  public static AdapterGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflate path
    // ends in one cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_get_plan producing this binding class.
    return (AdapterGetPlanBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_get_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterGetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a container itself.
    return (AdapterGetPlanBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_get_plan, null, false, bindingComponent);
  }

  public static AdapterGetPlanBinding bind(@NonNull View view) {
    // Same delegation as inflate: the default component is filled in, and the lookup and cast
    // happen in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGetPlanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_get_plan, or the cast fails.
    return (AdapterGetPlanBinding)bind(bindingComponent, view, R.layout.adapter_get_plan);
  }
}
