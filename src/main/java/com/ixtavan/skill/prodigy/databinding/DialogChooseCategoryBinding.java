/*
 * Gives typed access to the three views with ids in the category dialog layout, plus static
 * factories that inflate R.layout.dialog_choose_category or bind an existing root. Each factory
 * funnels into DataBindingUtil, which builds the concrete subclass and fills the final fields
 * through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.dialog_choose_category. DialogChooseCategory itself finds these views
 * with findViewById.
 */
public abstract class DialogChooseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btOk;

  @NonNull
  public final Button btThanks;

  /**
   * Typed as RecyclerView, so the view under R.id.rvCategories must be one;
   * DialogChooseCategoryBindingImpl casts slot 1 to it.
   */
  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The parameter order btOk, btThanks, rvCategories is alphabetical, not layout order; the
   * subclass passes slots 3, 2, 1 to match.
   */
  protected DialogChooseCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btOk, Button btThanks, RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOk = btOk;
    this.btThanks = btThanks;
    this.rvCategories = rvCategories;
  }

  @NonNull
  public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (DialogChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_choose_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root's layout_ attributes are not resolved against a parent, and the
    // caller attaches the view itself.
    return (DialogChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_choose_category, null, false, bindingComponent);
  }

  public static DialogChooseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the view already carries a binding in its tag, that binding is returned; otherwise a new
   * one is built.
   */
  public static DialogChooseCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of dialog_choose_category, or the cast fails.
    return (DialogChooseCategoryBinding)bind(bindingComponent, view, R.layout.dialog_choose_category);
  }
}
