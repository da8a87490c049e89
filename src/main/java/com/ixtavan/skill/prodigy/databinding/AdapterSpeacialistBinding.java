/*
 * Exposes the four id-bearing views of the adapter_speacialist layout as typed final fields, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * path resolves a binding for the adapter_speacialist resource id through DataBindingUtil or
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is passed.
 * The concrete subclass fills the fields once through the protected constructor.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public abstract class AdapterSpeacialistBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView seeMoreTV;

  @NonNull
  public final ImageView userIV;

  /**
   * The parameter order, desTV, nameTV, seeMoreTV, userIV, is the order a subclass must pass the
   * located views in.
   */
  protected AdapterSpeacialistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView desTV, TextView nameTV, TextView seeMoreTV, ImageView userIV) {
    // Base setup keeps the component and root, and allocates listener slots for _localFieldCount
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.desTV = desTV;
    this.nameTV = nameTV;
    this.seeMoreTV = seeMoreTV;
    this.userIV = userIV;
  }

  /**
   * Fills in the default component. When attachToRoot is false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static AdapterSpeacialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSpeacialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates adapter_speacialist and returns the binding registered for that id, cast to this
    // type.
    return (AdapterSpeacialistBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_speacialist, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so layout_* attributes on the root are not applied against a
   * container.
   */
  @NonNull
  public static AdapterSpeacialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSpeacialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterSpeacialistBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_speacialist, null, false, bindingComponent);
  }

  /**
   * Binds a view that already came from adapter_speacialist, using the default component.
   */
  public static AdapterSpeacialistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterSpeacialistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the protected base helper, passing this layout's resource id.
    return (AdapterSpeacialistBinding)bind(bindingComponent, view, R.layout.adapter_speacialist);
  }
}
