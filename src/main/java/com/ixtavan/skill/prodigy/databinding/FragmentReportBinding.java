/*
 * Gives typed access to the EditText and Button of the fragment_report layout, and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Every factory
 * ends in DataBindingUtil, which picks the concrete binding class from the layout id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() instead. The fields
 * are final and set only through the protected constructor, so a subclass must locate both views
 * before it calls it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_report (ReportFragment).
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentET;

  @NonNull
  public final Button doneBT;

  /**
   * Only a subclass calls this, once mapBindings has found the views. _localFieldCount is the
   * number of observable fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected FragmentReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText commentET, Button doneBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentET = commentET;
    this.doneBT = doneBT;
  }

  /**
   * Passes the default component, which is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentReportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, LayoutInflater does not apply the root element's layout_ attributes, so
   * whoever attaches the returned root has to supply layout parameters.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentReportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_report, null, false, bindingComponent);
  }

  /**
   * Returns the binding already stored on the view if there is one; otherwise it creates one.
   */
  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_report, or the cast fails.
    return (FragmentReportBinding)bind(bindingComponent, view, R.layout.fragment_report);
  }
}
