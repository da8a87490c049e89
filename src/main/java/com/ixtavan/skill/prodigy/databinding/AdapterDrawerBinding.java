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
 * Typed holder for R.layout.adapter_drawer, used by DrawerAdapter rows.
 * Every public field is a view with an id in that layout.
 */
public abstract class AdapterDrawerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected AdapterDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTV = titleTV;
  }

  @NonNull
  public static AdapterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_drawer being bound to this class.
    return (AdapterDrawerBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_drawer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (AdapterDrawerBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_drawer, null, false, bindingComponent);
  }

  public static AdapterDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterDrawerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_drawer, or the cast fails.
    return (AdapterDrawerBinding)bind(bindingComponent, view, R.layout.adapter_drawer);
  }
}
