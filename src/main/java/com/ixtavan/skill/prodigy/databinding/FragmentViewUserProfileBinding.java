/*
 * Gives typed access to the read-only profile views in fragment_view_user_profile: an ImageView,
 * three TextViews and a RecyclerView. Its static factories either inflate that layout or wrap a
 * root already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to DataBindingUtil, which creates the concrete binding for
 * the layout id. The final fields are filled once, by the protected constructor, in field-name
 * order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_view_user_profile (UserViewProfileFragment).
 */
public abstract class FragmentViewUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailTV;

  @NonNull
  public final RecyclerView jobRV;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView userIV;

  /**
   * The order is emailTV, jobRV, locationTV, nameTV, userIV. The subclass supplies them from slots
   * 3, 5, 4, 2 and 1.
   */
  protected FragmentViewUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emailTV, RecyclerView jobRV, TextView locationTV,
      TextView nameTV, ImageView userIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTV = emailTV;
    this.jobRV = jobRV;
    this.locationTV = locationTV;
    this.nameTV = nameTV;
    this.userIV = userIV;
  }

  @NonNull
  public static FragmentViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that DataBindingUtil maps R.layout.fragment_view_user_profile to a subclass
   * of this type.
   */
  @NonNull
  public static FragmentViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentViewUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_view_user_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentViewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with no attach means LayoutInflater drops the root's layout_ attributes, and the
   * caller places the view.
   */
  @NonNull
  public static FragmentViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentViewUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_view_user_profile, null, false, bindingComponent);
  }

  /**
   * Returns a binding already stored on the view if present, and otherwise creates one with the
   * default component.
   */
  public static FragmentViewUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentViewUserProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_view_user_profile, or the cast fails.
    return (FragmentViewUserProfileBinding)bind(bindingComponent, view, R.layout.fragment_view_user_profile);
  }
}
