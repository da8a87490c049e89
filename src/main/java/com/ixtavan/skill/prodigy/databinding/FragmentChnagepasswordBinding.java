/*
 * Declares the typed holder for the change-password layout: a back image, three EditText fields
 * and a Button, each stored once by the constructor. The static inflate overloads inflate
 * fragment_chnagepassword through DataBindingUtil and cast the result, and the bind overloads wrap
 * an existing root view. Every overload that lacks a component argument substitutes
 * DataBindingUtil's default component.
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
 * Typed holder for R.layout.fragment_chnagepassword (ChangePasswordFragment).
 */
public abstract class FragmentChnagepasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final EditText confirmPassET;

  @NonNull
  public final EditText cureentPassET;

  @NonNull
  public final Button doneBT;

  @NonNull
  public final EditText newPassET;

  /**
   * Parameters come in field-name order (backIV, confirmPassET, cureentPassET, doneBT, newPassET),
   * and a subclass must pass views in exactly this order.
   */
  protected FragmentChnagepasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, EditText confirmPassET, EditText cureentPassET,
      Button doneBT, EditText newPassET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.confirmPassET = confirmPassET;
    this.cureentPassET = cureentPassET;
    this.doneBT = doneBT;
    this.newPassET = newPassET;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root before the
   * binding returns.
   */
  @NonNull
  public static FragmentChnagepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChnagepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentChnagepasswordBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_chnagepassword, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChnagepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentChnagepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentChnagepasswordBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_chnagepassword, null, false, bindingComponent);
  }

  /**
   * Both bind overloads expect a view whose tree was inflated from this layout.
   */
  public static FragmentChnagepasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChnagepasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_chnagepassword, or the cast fails.
    return (FragmentChnagepasswordBinding)bind(bindingComponent, view, R.layout.fragment_chnagepassword);
  }
}
