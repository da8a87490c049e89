/*
 * Gives typed access to the Spinner, EditText and Button of fragment_request_question, and offers
 * static factories that either inflate the layout or wrap an existing root. The inflate and bind
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). They then reach
 * DataBindingUtil, which chooses the implementation class from the layout id. The three final
 * fields are filled once, through the protected constructor, which a subclass calls after it has
 * found the views.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_request_question (RequestQuestionFragment).
 */
public abstract class FragmentRequestQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Spinner categorySP;

  @NonNull
  public final EditText questionET;

  @NonNull
  public final Button sendRequestBT;

  /**
   * The parameters follow field-name order, not layout order. The subclass passes slot 2 as
   * categorySP, slot 1 as questionET and slot 3 as sendRequestBT.
   */
  protected FragmentRequestQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Spinner categorySP, EditText questionET, Button sendRequestBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySP = categorySP;
    this.questionET = questionET;
    this.sendRequestBT = sendRequestBT;
  }

  @NonNull
  public static FragmentRequestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters, and with a null root there are none.
   */
  @NonNull
  public static FragmentRequestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRequestQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_request_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRequestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root
   * itself.
   */
  @NonNull
  public static FragmentRequestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRequestQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_request_question, null, false, bindingComponent);
  }

  /**
   * Reuses a binding already stored on the view if one exists, and otherwise creates one through
   * the default component.
   */
  public static FragmentRequestQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRequestQuestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_request_question, or the cast fails.
    return (FragmentRequestQuestionBinding)bind(bindingComponent, view, R.layout.fragment_request_question);
  }
}
