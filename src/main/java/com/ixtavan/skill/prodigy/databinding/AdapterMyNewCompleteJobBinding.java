/*
 * Exposes the eleven id-bearing views of the adapter_my_new_complete_job layout as typed final
 * fields, along with static factories that either inflate that layout or wrap a view already
 * inflated from it. Each factory passes the same layout resource id to DataBindingUtil or to
 * ViewDataBinding.bind and casts the result to this abstract type. The overloads that take no
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent(). The concrete subclass
 * finds the views and hands them in through the protected constructor, so every field is set once
 * and never reassigned.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public abstract class AdapterMyNewCompleteJobBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioFM;

  @NonNull
  public final Button completeBT;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final DonutProgress doProgress;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final LinearLayout profileLL;

  @NonNull
  public final TextView questionTV;

  @NonNull
  public final ImageView userIV;

  @NonNull
  public final FrameLayout videoFM;

  /**
   * Reached from a subclass constructor; each view argument lands in the field of the same name,
   * so a subclass must pass its casts in exactly this parameter order.
   */
  protected AdapterMyNewCompleteJobBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioFM, Button completeBT, ImageView coverIV,
      TextView dateTV, DonutProgress doProgress, TextView nameTV, ImageView playIV,
      LinearLayout profileLL, TextView questionTV, ImageView userIV, FrameLayout videoFM) {
    // The base class keeps the component and root view, and sizes its observable-field listener
    // array from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFM = audioFM;
    this.completeBT = completeBT;
    this.coverIV = coverIV;
    this.dateTV = dateTV;
    this.doProgress = doProgress;
    this.nameTV = nameTV;
    this.playIV = playIV;
    this.profileLL = profileLL;
    this.questionTV = questionTV;
    this.userIV = userIV;
    this.videoFM = videoFM;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the returned view is not yet added to it.
   */
  @NonNull
  public static AdapterMyNewCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMyNewCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding class registered for this layout
    // id.
    return (AdapterMyNewCompleteJobBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_my_new_complete_job, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root's layout_* attributes are not resolved against a container.
   */
  @NonNull
  public static AdapterMyNewCompleteJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMyNewCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterMyNewCompleteJobBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_my_new_complete_job, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static AdapterMyNewCompleteJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterMyNewCompleteJobBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The protected ViewDataBinding.bind helper resolves the binding from the view's layout tag
    // for this layout id.
    return (AdapterMyNewCompleteJobBinding)bind(bindingComponent, view, R.layout.adapter_my_new_complete_job);
  }
}
