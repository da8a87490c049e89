/*
 * Gives typed access to the six views of adaptery_user_home_job. Static inflate overloads build
 * the tree via DataBindingUtil, and bind overloads attach to an existing one; every route casts to
 * this type at a single point in each family. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate detached. The
 * protected constructor sets each final view field exactly once.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.adaptery_user_home_job, one field per view id. topRL is the layout root, and the other fields are views inside it.
 */
public abstract class AdapteryUserHomeJobBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout topRL;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView viewTV;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapteryUserHomeJobBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLL, TextView dateTV, TextView titleTV, RelativeLayout topRL, TextView tvAnswerCount, TextView viewTV) {
    // The base constructor receives the root and the count of observable fields before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLL = bottomLL;
    this.dateTV = dateTV;
    this.titleTV = titleTV;
    this.topRL = topRL;
    this.tvAnswerCount = tvAnswerCount;
    this.viewTV = viewTV;
  }

  @NonNull
  public static AdapteryUserHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag and supplies the default component, so all inflate calls
    // with a parent share one cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapteryUserHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adaptery_user_home_job producing this binding class.
    return (AdapteryUserHomeJobBinding)DataBindingUtil.inflate(inflater, R.layout.adaptery_user_home_job, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapteryUserHomeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component; the work happens in the null-parent overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapteryUserHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the root outside any container until the caller
    // adds it.
    return (AdapteryUserHomeJobBinding)DataBindingUtil.inflate(inflater, R.layout.adaptery_user_home_job, null, false, bindingComponent);
  }

  public static AdapteryUserHomeJobBinding bind(@NonNull View view) {
    // Supplies the default component, so the lookup against adaptery_user_home_job and the cast
    // happen only in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapteryUserHomeJobBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adaptery_user_home_job, or the cast fails.
    return (AdapteryUserHomeJobBinding)bind(bindingComponent, view, R.layout.adaptery_user_home_job);
  }
}
