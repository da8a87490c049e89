/*
 * Gives typed access to the profile form in fragment_user_profile: two ImageViews, four EditTexts,
 * a SearchableSpinner and a Button. It also offers static factories that inflate the layout or
 * wrap an existing root. Every factory reaches DataBindingUtil, which uses the layout id to build
 * the concrete binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The eight final fields are assigned once, through the
 * protected constructor. Their order is alphabetical by field name, not the order of the views on
 * screen.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Typed holder for R.layout.fragment_user_profile (UserProfileFragment).
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * SearchableSpinner comes from the searchable spinner library, so the layout has to declare that
   * widget at this id or the cast in the subclass fails.
   */
  @NonNull
  public final SearchableSpinner citySP;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final EditText firstNameET;

  @NonNull
  public final EditText lastNameET;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final ImageView selectIV;

  @NonNull
  public final Button updateBT;

  @NonNull
  public final ImageView userIV;

  /**
   * The parameters are in field-name order, from citySP to userIV. The subclass maps them from
   * slots 7, 5, 3, 4, 6, 2, 8 and 1.
   */
  protected FragmentUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SearchableSpinner citySP, EditText emailET, EditText firstNameET,
      EditText lastNameET, EditText phoneET, ImageView selectIV, Button updateBT, ImageView userIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySP = citySP;
    this.emailET = emailET;
    this.firstNameET = firstNameET;
    this.lastNameET = lastNameET;
    this.phoneET = phoneET;
    this.selectIV = selectIV;
    this.updateBT = updateBT;
    this.userIV = userIV;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true. Otherwise root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, null, false, bindingComponent);
  }

  /**
   * Returns the binding already stored on the view if there is one, and otherwise builds one with
   * the default component.
   */
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_user_profile, or the cast fails.
    return (FragmentUserProfileBinding)bind(bindingComponent, view, R.layout.fragment_user_profile);
  }
}
