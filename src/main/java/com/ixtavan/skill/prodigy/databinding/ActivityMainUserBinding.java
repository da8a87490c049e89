/*
 * Gives MainUserActivity typed access to the nine views with ids in activity_main_user. Every
 * static inflate and bind overload ends in DataBindingUtil with this layout id. DataBindingUtil
 * finds the concrete binding class through the mapper chain, and the result is cast to this type.
 * The overloads that take no component pass the default one. The protected constructor only stores
 * the views the subclass hands over, so each field is set once per binding and never changes.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_main_user, used by MainUserActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityMainUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBarLL;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RelativeLayout backRL;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final LinearLayout titleLL;

  /**
   * titleTV and titlesTV are two separate views whose names differ by one letter.
   */
  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView titlesTV;

  /**
   * This is the AndroidX Toolbar, not android.widget.Toolbar, so the layout must use the appcompat
   * widget or the subclass cast to Toolbar fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityMainUserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appBarLL, ImageView backIV, RelativeLayout backRL,
      FrameLayout container, ImageView logoIV, LinearLayout titleLL, TextView titleTV,
      TextView titlesTV, Toolbar toolbar) {
    // The subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLL = appBarLL;
    this.backIV = backIV;
    this.backRL = backRL;
    this.container = container;
    this.logoIV = logoIV;
    this.titleLL = titleLL;
    this.titleTV = titleTV;
    this.titlesTV = titlesTV;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is false, root may still supply layout params without the view being added.
   * A null root gives neither.
   */
  @NonNull
  public static ActivityMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_main_user being bound to this class.
    return (ActivityMainUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_user, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the no-parent overload below, with the default component filled in.
   */
  @NonNull
  public static ActivityMainUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (ActivityMainUserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_user, null, false, bindingComponent);
  }

  /**
   * Used for a view already inflated elsewhere, for example by setContentView. It binds with the
   * default component.
   */
  public static ActivityMainUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_main_user, or the cast fails.
    return (ActivityMainUserBinding)bind(bindingComponent, view, R.layout.activity_main_user);
  }
}
