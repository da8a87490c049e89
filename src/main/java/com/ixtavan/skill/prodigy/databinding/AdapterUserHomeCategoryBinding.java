/*
 * Exposes the single categoryBT button of the adapter_user_home_category layout, with static
 * factories that inflate that layout or wrap an already-inflated view of it. Every factory routes
 * to DataBindingUtil or ViewDataBinding.bind with this layout id, using the default
 * DataBindingComponent when none is supplied. The concrete subclass supplies the button through
 * the protected constructor.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public abstract class AdapterUserHomeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button categoryBT;

  /**
   * A subclass passes the located button here after finding it in the inflated tree.
   */
  protected AdapterUserHomeCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button categoryBT) {
    // Stores the component and root, and sizes observable tracking to _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBT = categoryBT;
  }

  /**
   * Uses the default component; with attachToRoot false, root contributes only layout parameters.
   */
  @NonNull
  public static AdapterUserHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUserHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding returned for adapter_user_home_category is a subclass of this type, so the cast
    // holds.
    return (AdapterUserHomeCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_user_home_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterUserHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root's layout_* attributes are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUserHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterUserHomeCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_user_home_category, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static AdapterUserHomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterUserHomeCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the view and this layout id to the protected base helper.
    return (AdapterUserHomeCategoryBinding)bind(bindingComponent, view, R.layout.adapter_user_home_category);
  }
}
