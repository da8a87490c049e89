/*
 * Wraps an inflated fragment_job_question_detail view tree and exposes its three id-bearing views,
 * commentsTV, jobRV and questionTV, as final fields. The static inflate and bind overloads pass
 * the layout id to DataBindingUtil. DataBindingUtil builds the concrete subclass, which fills the
 * fields through the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_job_question_detail (HomeQuestionDetailFragment).
 */
public abstract class FragmentJobQuestionDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so callers may keep the reference for the life of the
   * binding.
   */
  @NonNull
  public final TextView commentsTV;

  @NonNull
  public final RecyclerView jobRV;

  @NonNull
  public final TextView questionTV;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the generated
   * subclass passes 0.
   */
  protected FragmentJobQuestionDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView commentsTV, RecyclerView jobRV, TextView questionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsTV = commentsTV;
    this.jobRV = jobRV;
    this.questionTV = questionTV;
  }

  @NonNull
  public static FragmentJobQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless one
    // has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJobQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentJobQuestionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_job_question_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentJobQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so no parent layout
    // params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJobQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentJobQuestionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_job_question_detail, null, false, bindingComponent);
  }

  public static FragmentJobQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentJobQuestionDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_job_question_detail, or the cast fails.
    return (FragmentJobQuestionDetailBinding)bind(bindingComponent, view, R.layout.fragment_job_question_detail);
  }
}
