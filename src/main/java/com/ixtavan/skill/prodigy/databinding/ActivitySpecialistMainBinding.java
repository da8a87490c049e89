/*
 * Gives typed access to the fifteen id-bearing views of the specialist main layout. These are a
 * title bar, a fragment container and a bottom bar with three icon-and-label groups. The inflate
 * overloads add the default DataBindingComponent when none is given, then call
 * DataBindingUtil.inflate either with a caller-chosen parent or with no parent. The bind overloads
 * wrap a tree that is already inflated. Each path yields an object that the cast requires to be a
 * subclass of this type; its constructor passes the located views to the protected constructor,
 * which fills the final fields once.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.activity_specialist_main, used by SpecialistMainActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class ActivitySpecialistMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  /**
   * CardView comes from AndroidX, not android.widget. The layout must declare that class at this
   * id, or the cast in the subclass constructor throws.
   */
  @NonNull
  public final CardView bottomBarCW;

  /**
   * The layout id is fragment_container. The field takes the camel-case form of that id, while the
   * R.id constant keeps the underscore.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final LinearLayout myJobLL;

  /**
   * myjobIV and myJobLL differ in letter case, and each names its own view.
   */
  @NonNull
  public final ImageView myjobIV;

  @NonNull
  public final TextView myjobTV;

  @NonNull
  public final ImageView profileIV;

  @NonNull
  public final LinearLayout profileLL;

  @NonNull
  public final TextView profileTV;

  @NonNull
  public final ImageView settingIV;

  @NonNull
  public final LinearLayout settingLL;

  @NonNull
  public final TextView settingTV;

  @NonNull
  public final CardView titleCW;

  @NonNull
  public final TextView titleTV;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected ActivitySpecialistMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, CardView bottomBarCW, FrameLayout fragmentContainer,
      ImageView logoIV, LinearLayout myJobLL, ImageView myjobIV, TextView myjobTV,
      ImageView profileIV, LinearLayout profileLL, TextView profileTV, ImageView settingIV,
      LinearLayout settingLL, TextView settingTV, CardView titleCW, TextView titleTV) {
    // The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.bottomBarCW = bottomBarCW;
    this.fragmentContainer = fragmentContainer;
    this.logoIV = logoIV;
    this.myJobLL = myJobLL;
    this.myjobIV = myjobIV;
    this.myjobTV = myjobTV;
    this.profileIV = profileIV;
    this.profileLL = profileLL;
    this.profileTV = profileTV;
    this.settingIV = settingIV;
    this.settingLL = settingLL;
    this.settingTV = settingTV;
    this.titleCW = titleCW;
    this.titleTV = titleTV;
  }

  /**
   * This overload uses the component registered as the default with DataBindingUtil.
   */
  @NonNull
  public static ActivitySpecialistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivitySpecialistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_specialist_main being bound to this class.
    return (ActivitySpecialistMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_specialist_main, root, attachToRoot, bindingComponent);
  }

  /**
   * This overload delegates with no parent, so the result must be attached by the caller, for
   * example through setContentView.
   */
  @NonNull
  public static ActivitySpecialistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null here, so layout parameters come only from the layout's own root element.
   */
  @NonNull
  public static ActivitySpecialistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (ActivitySpecialistMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_specialist_main, null, false, bindingComponent);
  }

  /**
   * This overload wraps an existing tree, so it creates no new views.
   */
  public static ActivitySpecialistMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding class that matches this view tree.
   */
  public static ActivitySpecialistMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_specialist_main, or the cast fails.
    return (ActivitySpecialistMainBinding)bind(bindingComponent, view, R.layout.activity_specialist_main);
  }
}
