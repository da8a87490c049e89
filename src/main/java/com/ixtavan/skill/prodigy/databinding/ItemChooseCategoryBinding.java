package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.CategoryData;

/**
 * Typed holder for R.layout.item_choose_category. llOuter is the layout root; the one variable,
 * data, is the category shown in the row.
 */
public abstract class ItemChooseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected CategoryData.Data mData;

  protected ItemChooseCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTick, LinearLayout llOuter, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTick = ivTick;
    this.llOuter = llOuter;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable CategoryData.Data data);

  @Nullable
  public CategoryData.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_category, null, false, bindingComponent);
  }

  public static ItemChooseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChooseCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of item_choose_category, or the cast fails.
    return (ItemChooseCategoryBinding)bind(bindingComponent, view, R.layout.item_choose_category);
  }
}
