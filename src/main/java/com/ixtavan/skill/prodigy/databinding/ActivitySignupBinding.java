/*
 * Gives typed access to the thirteen id-bearing views of the signup layout. The four inflate
 * overloads fill in the default DataBindingComponent when none is given and end in one of two
 * DataBindingUtil.inflate calls: one with a caller-chosen parent and one with no parent. The two
 * bind overloads wrap a view tree that was already inflated. Each path returns an object that the
 * cast requires to be a subclass of this type; its constructor passes the located views to the
 * protected constructor below, which stores each one once in a final field.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Typed holder for R.layout.activity_signup, used by SignupActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  /**
   * This is the only field whose type comes from the searchable spinner library rather than
   * android.widget. If the layout declares another class at citySP, the cast in the subclass
   * constructor throws ClassCastException.
   */
  @NonNull
  public final SearchableSpinner citySP;

  @NonNull
  public final EditText confirmPassET;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final EditText etHear;

  @NonNull
  public final EditText fisrtNameET;

  @NonNull
  public final EditText lastNameET;

  @NonNull
  public final LinearLayout loginLL;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final Button signupBT;

  @NonNull
  public final CheckBox termsCheckCB;

  @NonNull
  public final TextView termsTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivitySignupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, SearchableSpinner citySP, EditText confirmPassET,
      EditText emailET, EditText etHear, EditText fisrtNameET, EditText lastNameET,
      LinearLayout loginLL, EditText passwordET, EditText phoneET, Button signupBT,
      CheckBox termsCheckCB, TextView termsTV) {
    // The subclass passes 0 for _localFieldCount because this layout observes no fields. The base
    // class uses this count to size its table of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.citySP = citySP;
    this.confirmPassET = confirmPassET;
    this.emailET = emailET;
    this.etHear = etHear;
    this.fisrtNameET = fisrtNameET;
    this.lastNameET = lastNameET;
    this.loginLL = loginLL;
    this.passwordET = passwordET;
    this.phoneET = phoneET;
    this.signupBT = signupBT;
    this.termsCheckCB = termsCheckCB;
    this.termsTV = termsTV;
  }

  /**
   * This overload passes the component registered as the default with DataBindingUtil, so callers
   * do not need one.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, LayoutInflater still takes layout parameters from root but leaves the
   * view unattached. With true, it adds the view to root.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_signup being bound to this class.
    return (ActivitySignupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
  }

  /**
   * This overload has no parent parameter, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (ActivitySignupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_signup, null, false, bindingComponent);
  }

  /**
   * This overload wraps a view tree that is already inflated and creates no new views.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for this view.
   */
  public static ActivitySignupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_signup, or the cast fails.
    return (ActivitySignupBinding)bind(bindingComponent, view, R.layout.activity_signup);
  }
}
