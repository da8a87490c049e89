/*
 * Gives typed access to the three views with ids in the forgot-password layout, and offers static
 * inflate and bind entry points that all go through DataBindingUtil. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overload that takes one, so each
 * path ends in a single DataBindingUtil call whose result is cast to this type. The object made is
 * an ActivityForgotPasswordBindingImpl, whose constructor looks up the views and passes them to
 * the protected constructor here.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_forgot_password, used by ForgotPasswordActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final Button sendBT;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, EditText emailET, Button sendBT) {
    // The base constructor runs before any view field is set; the Impl passes 0 for
    // _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.emailET = emailET;
    this.sendBT = sendBT;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters; a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_forgot_password being bound to this class.
    return (ActivityForgotPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component: the layout gets no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityForgotPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Gets the binding for a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_forgot_password, or the cast fails.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
