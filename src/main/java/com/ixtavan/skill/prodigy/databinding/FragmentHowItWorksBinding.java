package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_how_it_works, used by HowItWorksFragment.
 * Every public field is a view with an id in that layout.
 */
public abstract class FragmentHowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The view arguments come in field-name order from the subclass casts.
   */
  protected FragmentHowItWorksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.fragment_how_it_works being bound to this class.
    return (FragmentHowItWorksBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_how_it_works, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller attaches the view.
    return (FragmentHowItWorksBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_how_it_works, null, false, bindingComponent);
  }

  public static FragmentHowItWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHowItWorksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_how_it_works, or the cast fails.
    return (FragmentHowItWorksBinding)bind(bindingComponent, view, R.layout.fragment_how_it_works);
  }
}
