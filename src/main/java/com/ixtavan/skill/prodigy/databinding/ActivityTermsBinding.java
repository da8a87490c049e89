package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_terms, used by TermsActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView contentTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivityTermsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, TextView contentTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.contentTV = contentTV;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_terms being bound to this class.
    return (ActivityTermsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (ActivityTermsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terms, null, false, bindingComponent);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTermsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_terms, or the cast fails.
    return (ActivityTermsBinding)bind(bindingComponent, view, R.layout.activity_terms);
  }
}
