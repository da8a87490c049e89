/*
 * Holds the fourteen id-bearing views of fragment_profile as final, non-null fields, so callers
 * reach them without findViewById. Each static inflate or bind overload hands the layout id to
 * DataBindingUtil. DataBindingUtil picks the concrete subclass, which locates the views and passes
 * them to the protected constructor. The inflate overloads differ only in how the parent is
 * handled and which component is used.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Typed holder for R.layout.fragment_profile, used by ProfileFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLL;

  @NonNull
  public final TextView aboutTV;

  /**
   * Typed as the SearchableSpinner widget from an external library, not as a TextView.
   */
  @NonNull
  public final SearchableSpinner cityTV;

  @NonNull
  public final TextView cityTVS;

  @NonNull
  public final TextView emailTV;

  /**
   * firstNameTV, lastNameTV and phoneNumberTV are EditText and so editable by the user, unlike the
   * plain TextView fields such as nameTV and emailTV.
   */
  @NonNull
  public final EditText firstNameTV;

  @NonNull
  public final LinearLayout lastLL;

  @NonNull
  public final EditText lastNameTV;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lastVV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final EditText phoneNumberTV;

  @NonNull
  public final ImageView selectIV;

  /**
   * updateBT is the only Button field in this binding.
   */
  @NonNull
  public final Button updateBT;

  /**
   * userIV and selectIV are the two ImageView fields.
   */
  @NonNull
  public final ImageView userIV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutLL, TextView aboutTV, SearchableSpinner cityTV,
      TextView cityTVS, TextView emailTV, EditText firstNameTV, LinearLayout lastLL,
      EditText lastNameTV, View lastVV, TextView nameTV, EditText phoneNumberTV, ImageView selectIV,
      Button updateBT, ImageView userIV) {
    // _localFieldCount is forwarded unchanged; the subclass shown passes 0 because it tracks no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLL = aboutLL;
    this.aboutTV = aboutTV;
    this.cityTV = cityTV;
    this.cityTVS = cityTVS;
    this.emailTV = emailTV;
    this.firstNameTV = firstNameTV;
    this.lastLL = lastLL;
    this.lastNameTV = lastNameTV;
    this.lastVV = lastVV;
    this.nameTV = nameTV;
    this.phoneNumberTV = phoneNumberTV;
    this.selectIV = selectIV;
    this.updateBT = updateBT;
    this.userIV = userIV;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragment_profile being bound to this class.
    return (FragmentProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form but with the default component; the result is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the default component and the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_profile, or the cast fails.
    return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
  }
}
