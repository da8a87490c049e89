/*
 * Holds typed, final references to the 25 views with ids in R.layout.drawer_view, and offers
 * static factories to create them. inflate builds the layout through DataBindingUtil, and bind
 * wraps a root that is already inflated. Both cast the result, so they depend on that layout
 * yielding a DrawerViewBinding subclass, whose constructor fills these fields. Overloads without a
 * DataBindingComponent use the default one.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.drawer_view, used by the drawer menu of MainUserActivity.
 * Every public field is a view with an id in that layout.
 */
public abstract class DrawerViewBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order, which is also the constructor's parameter order;
   * DrawerViewBindingImpl numbers slots in layout order, so aboutUsLL comes from slot 23, not slot
   * 1.
   */
  @NonNull
  public final LinearLayout aboutUsLL;

  @NonNull
  public final LinearLayout blogLL;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final LinearLayout editProfileLL;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final LinearLayout homeLL;

  @NonNull
  public final LinearLayout industrySpeacilistLL;

  @NonNull
  public final LinearLayout logoutLL;

  @NonNull
  public final LinearLayout messageLL;

  /**
   * Sits at slot 7, right after messageLL at slot 6, while countTV sits at slot 9, after
   * notificationLL.
   */
  @NonNull
  public final TextView messagecountTV;

  @NonNull
  public final TextView nameTV;

  /**
   * The only Switch here; the subclass casts slot 20 to Switch, so the view under R.id.notiSW must
   * be one.
   */
  @NonNull
  public final Switch notiSW;

  @NonNull
  public final LinearLayout notificationLL;

  @NonNull
  public final LinearLayout planLL;

  /**
   * First in layout order (slot 1), ahead of usersIV, nameTV and emailTV at slots 2 to 4.
   */
  @NonNull
  public final LinearLayout profileLL;

  @NonNull
  public final LinearLayout requestLL;

  @NonNull
  public final LinearLayout settingExLL;

  @NonNull
  public final LinearLayout settingLL;

  @NonNull
  public final LinearLayout shareLL;

  @NonNull
  public final LinearLayout speacilistLL;

  @NonNull
  public final LinearLayout specialLL;

  @NonNull
  public final LinearLayout termsLL;

  /**
   * A CircleImageView from the hdodenhof library, taken from slot 2.
   */
  @NonNull
  public final CircleImageView usersIV;

  @NonNull
  public final LinearLayout worksLL;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected DrawerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutUsLL, LinearLayout blogLL, TextView countTV,
      LinearLayout editProfileLL, TextView emailTV, LinearLayout helpLL, LinearLayout homeLL,
      LinearLayout industrySpeacilistLL, LinearLayout logoutLL, LinearLayout messageLL,
      TextView messagecountTV, TextView nameTV, Switch notiSW, LinearLayout notificationLL,
      LinearLayout planLL, LinearLayout profileLL, LinearLayout requestLL, LinearLayout settingExLL,
      LinearLayout settingLL, LinearLayout shareLL, LinearLayout speacilistLL,
      LinearLayout specialLL, LinearLayout termsLL, CircleImageView usersIV, LinearLayout worksLL) {
    // DrawerViewBindingImpl passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so the binding keeps the views it was built with
    // for its whole life.
    this.aboutUsLL = aboutUsLL;
    this.blogLL = blogLL;
    this.countTV = countTV;
    this.editProfileLL = editProfileLL;
    this.emailTV = emailTV;
    this.helpLL = helpLL;
    this.homeLL = homeLL;
    this.industrySpeacilistLL = industrySpeacilistLL;
    this.logoutLL = logoutLL;
    this.messageLL = messageLL;
    this.messagecountTV = messagecountTV;
    this.nameTV = nameTV;
    this.notiSW = notiSW;
    this.notificationLL = notificationLL;
    this.planLL = planLL;
    this.profileLL = profileLL;
    this.requestLL = requestLL;
    this.settingExLL = settingExLL;
    this.settingLL = settingLL;
    this.shareLL = shareLL;
    this.speacilistLL = speacilistLL;
    this.specialLL = specialLL;
    this.termsLL = termsLL;
    this.usersIV = usersIV;
    this.worksLL = worksLL;
  }

  /**
   * Delegates with the default component to the four-argument form.
   */
  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout params
   * for the inflated view.
   */
  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.drawer_view being bound to this class.
    return (DrawerViewBinding)DataBindingUtil.inflate(inflater, R.layout.drawer_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (DrawerViewBinding)DataBindingUtil.inflate(inflater, R.layout.drawer_view, null, false, bindingComponent);
  }

  /**
   * Uses the default component.
   */
  public static DrawerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding already stored in the view's tag if there is one; otherwise a new one is
   * built from the view.
   */
  public static DrawerViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of drawer_view, or the cast fails.
    return (DrawerViewBinding)bind(bindingComponent, view, R.layout.drawer_view);
  }
}
