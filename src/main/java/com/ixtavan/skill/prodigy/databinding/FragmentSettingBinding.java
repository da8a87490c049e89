package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_setting, used by SettingFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUsRL;

  @NonNull
  public final RelativeLayout helpRL;

  @NonNull
  public final Button logoutBT;

  @NonNull
  public final RelativeLayout termsConditionRL;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aboutUsRL, RelativeLayout helpRL, Button logoutBT,
      RelativeLayout termsConditionRL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsRL = aboutUsRL;
    this.helpRL = helpRL;
    this.logoutBT = logoutBT;
    this.termsConditionRL = termsConditionRL;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragment_setting being bound to this class.
    return (FragmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_setting, or the cast fails.
    return (FragmentSettingBinding)bind(bindingComponent, view, R.layout.fragment_setting);
  }
}
