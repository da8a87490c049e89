/*
 * Gives typed access to the six views of adapter_messages. The static inflate overloads create the
 * view tree through DataBindingUtil, and the bind overloads wrap a tree that is already inflated.
 * Both cast the result from the generic binding to this type. Overloads that take no
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The protected constructor
 * stores each view once in a final field, so the fields cannot be repointed later.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.adapter_messages, one field per view id. topCW is the layout root, and the other fields are views inside it.
 */
public abstract class AdapterMessagesBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final CheckBox selectCB;

  @NonNull
  public final TextView showMoreTV;

  @NonNull
  public final CardView topCW;

  @NonNull
  public final RelativeLayout topLL;

  /**
   * The argument order (fields by name) must match the casts in the subclass.
   */
  protected AdapterMessagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dateTV, TextView messageTV, CheckBox selectCB, TextView showMoreTV, CardView topCW, RelativeLayout topLL) {
    // _localFieldCount is handed on to ViewDataBinding, which uses it as the number of observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTV = dateTV;
    this.messageTV = messageTV;
    this.selectCB = selectCB;
    this.showMoreTV = showMoreTV;
    this.topCW = topCW;
    this.topLL = topLL;
  }

  @NonNull
  public static AdapterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards parent and attach flag unchanged, so the
    // four-argument overload performs the only cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.adapter_messages producing this binding class.
    return (AdapterMessagesBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_messages, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent and false attach flag return a root that is not yet in any container; the
    // caller must add it.
    return (AdapterMessagesBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_messages, null, false, bindingComponent);
  }

  public static AdapterMessagesBinding bind(@NonNull View view) {
    // Delegates with the default component; the two-argument form looks up the binding for the
    // view and casts it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterMessagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of adapter_messages, or the cast fails.
    return (AdapterMessagesBinding)bind(bindingComponent, view, R.layout.adapter_messages);
  }
}
