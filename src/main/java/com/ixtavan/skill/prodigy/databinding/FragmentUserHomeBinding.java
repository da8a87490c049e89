/*
 * Gives typed access to the two RecyclerViews and the TextView in fragment_user_home. Its static
 * factories either inflate that layout or wrap a root that is already inflated. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and then calls
 * DataBindingUtil. That call uses the layout id to create the concrete binding, which this class
 * casts back to its own type. The final view fields are set only in the protected constructor,
 * which a subclass calls once it has found the views.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_user_home, shared by HomeFragment, MessagesFragment,
 * NotificationFragment and SpecialistFeedbackFragment.
 */
public abstract class FragmentUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final RecyclerView jobsRV;

  @NonNull
  public final TextView seePlanTV;

  /**
   * The views arrive in field-name order, categoryRV then jobsRV then seePlanTV. The subclass
   * takes them from slots 1, 3 and 2.
   */
  protected FragmentUserHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRV, RecyclerView jobsRV, TextView seePlanTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRV = categoryRV;
    this.jobsRV = jobsRV;
    this.seePlanTV = seePlanTV;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil chooses the binding class from R.layout.fragment_user_home. The cast succeeds
   * only if that layout maps to a subclass of this type.
   */
  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentUserHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater leaves out the root's layout_ attributes
   * and the caller must add the view itself.
   */
  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentUserHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, null, false, bindingComponent);
  }

  /**
   * Returns the binding already stored on the view if there is one, and otherwise creates it with
   * the default component.
   */
  public static FragmentUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_user_home, or the cast fails.
    return (FragmentUserHomeBinding)bind(bindingComponent, view, R.layout.fragment_user_home);
  }
}
