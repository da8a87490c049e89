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
 * Typed holder for R.layout.adapter_blogs, one field per view id. topLL is the layout root, and the other fields are views inside it.
 */
public abstract class AdapterBlogsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout topLL;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapterBlogsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView coverIV, TextView dateTV, TextView desTV, TextView titleTV, LinearLayout topLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIV = coverIV;
    this.dateTV = dateTV;
    this.desTV = desTV;
    this.titleTV = titleTV;
    this.topLL = topLL;
  }

  @NonNull
  public static AdapterBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_blogs producing this binding class.
    return (AdapterBlogsBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_blogs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (AdapterBlogsBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_blogs, null, false, bindingComponent);
  }

  public static AdapterBlogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterBlogsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_blogs, or the cast fails.
    return (AdapterBlogsBinding)bind(bindingComponent, view, R.layout.adapter_blogs);
  }
}
