/*
 * Gives typed access to the five views of adapter_job_comments. Callers either inflate the layout
 * through one of the static inflate overloads or wrap an existing view with bind. Both routes go
 * through DataBindingUtil or ViewDataBinding and cast to this type. The shorter overloads supply
 * the default DataBindingComponent, and those without a parent inflate detached. The protected
 * constructor keeps each view in a final field that never changes after construction.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.adapter_job_comments, one field per view id. The root view has no field.
 */
public abstract class AdapterJobCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final ImageView userIV;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapterJobCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView commentTV, TextView dateTV, TextView nameTV, LinearLayout ratingLL, ImageView userIV) {
    // The views are stored as given, after the base class has taken the root and the count of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTV = commentTV;
    this.dateTV = dateTV;
    this.nameTV = nameTV;
    this.ratingLL = ratingLL;
    this.userIV = userIV;
  }

  @NonNull
  public static AdapterJobCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged and adds
    // DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJobCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_job_comments producing this binding class.
    return (AdapterJobCommentsBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_job_comments, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterJobCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the row comes back detached; this route ends in the null-parent
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJobCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false leaves adding the root to a container to the caller.
    return (AdapterJobCommentsBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_job_comments, null, false, bindingComponent);
  }

  public static AdapterJobCommentsBinding bind(@NonNull View view) {
    // Fills in the default component before the two-argument bind does the layout lookup and cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterJobCommentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_job_comments, or the cast fails.
    return (AdapterJobCommentsBinding)bind(bindingComponent, view, R.layout.adapter_job_comments);
  }
}
