/*
 * Gives typed access to the five views with ids on the login screen: two text fields, the
 * forgot-password text, the login button and the sign-up row. Each static inflate and bind
 * overload ends in one DataBindingUtil call, cast to this type; those without a component pass
 * DataBindingUtil.getDefaultComponent(). The object made is an ActivityLoginBindingImpl, whose
 * constructor looks up the views and hands them to the protected constructor here. After that, the
 * final fields never change.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_login, used by LoginActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailET;

  @NonNull
  public final TextView forgotPassTV;

  @NonNull
  public final Button loginBT;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final LinearLayout signUPLL;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText emailET, TextView forgotPassTV, Button loginBT,
      EditText passwordET, LinearLayout signUPLL) {
    // The base constructor runs before any view field is set; the Impl passes 0 for
    // _localFieldCount because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailET = emailET;
    this.forgotPassTV = forgotPassTV;
    this.loginBT = loginBT;
    this.passwordET = passwordET;
    this.signUPLL = signUPLL;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_login being bound to this class.
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_login, or the cast fails.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
