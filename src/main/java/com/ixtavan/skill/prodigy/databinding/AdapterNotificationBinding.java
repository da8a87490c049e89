/*
 * Exposes the seven views of the adapter_notification layout as typed final fields, including the
 * root card topCW, together with static inflate and bind factories for that layout. The overloads
 * that take no DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The others hand
 * the adapter_notification resource id to DataBindingUtil or ViewDataBinding.bind and cast what
 * comes back. The concrete subclass locates the views in the inflated tree and supplies them
 * through the protected constructor.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class AdapterNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final CheckBox selectCB;

  @NonNull
  public final CardView topCW;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final TextView viewTV;

  /**
   * Stores each view in its same-named field; topCW receives the layout's root view rather than a
   * child.
   */
  protected AdapterNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dateTV, ImageView imageIV, TextView messageTV,
      CheckBox selectCB, CardView topCW, LinearLayout topLL, TextView viewTV) {
    // _localFieldCount tells the base class how many observable fields it must be ready to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTV = dateTV;
    this.imageIV = imageIV;
    this.messageTV = messageTV;
    this.selectCB = selectCB;
    this.topCW = topCW;
    this.topLL = topLL;
    this.viewTV = viewTV;
  }

  /**
   * With attachToRoot false, the caller adds the card later and root only contributes layout
   * parameters.
   */
  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because the binding returned for adapter_notification is a subclass of
    // this type.
    return (AdapterNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the card's layout_* attributes are not resolved against any container.
    return (AdapterNotificationBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_notification, null, false, bindingComponent);
  }

  /**
   * Wraps an already-inflated notification view, using the default component.
   */
  public static AdapterNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the protected ViewDataBinding.bind helper with the adapter_notification id.
    return (AdapterNotificationBinding)bind(bindingComponent, view, R.layout.adapter_notification);
  }
}
