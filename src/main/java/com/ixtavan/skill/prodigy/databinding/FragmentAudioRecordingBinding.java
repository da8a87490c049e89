/*
 * Exposes the 13 views of R.layout.fragment_audio_recording as final typed fields and provides
 * static factories for them. Each inflate overload reaches DataBindingUtil.inflate with that
 * layout id and casts the result, while bind wraps a root that is already inflated. In both cases
 * the concrete binding fills the fields through the protected constructor, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_audio_recording (AudiorecordingFragment): the lead-in timer,
 * the recording row and the review row.
 */
public abstract class FragmentAudioRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView countDownTV;

  /**
   * Typed as DonutProgress from the lzyzsd circleprogress library, so the view under this id must
   * be of that type.
   */
  @NonNull
  public final DonutProgress doProgress;

  @NonNull
  public final LinearLayout nameLL;

  @NonNull
  public final TextView playCountTV;

  @NonNull
  public final TextView playTV;

  @NonNull
  public final TextView reTakeTV;

  @NonNull
  public final LinearLayout recordLL;

  @NonNull
  public final LinearLayout reviewLL;

  @NonNull
  public final ImageView stopIV;

  /**
   * The only RelativeLayout among the fields; recordLL, nameLL and reviewLL are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout timerRL;

  @NonNull
  public final TextView timerStartTV;

  @NonNull
  public final TextView uploadTV;

  /**
   * Parameters are in alphabetical order of name (closeIV first, uploadTV last), not layout order.
   * Several neighbours share a type, as playCountTV and playTV do, so swapping two of them would
   * still compile but cross the fields.
   */
  protected FragmentAudioRecordingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIV, TextView countDownTV, DonutProgress doProgress,
      LinearLayout nameLL, TextView playCountTV, TextView playTV, TextView reTakeTV,
      LinearLayout recordLL, LinearLayout reviewLL, ImageView stopIV, RelativeLayout timerRL,
      TextView timerStartTV, TextView uploadTV) {
    // ViewDataBinding sizes its tracking of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.countDownTV = countDownTV;
    this.doProgress = doProgress;
    this.nameLL = nameLL;
    this.playCountTV = playCountTV;
    this.playTV = playTV;
    this.reTakeTV = reTakeTV;
    this.recordLL = recordLL;
    this.reviewLL = reviewLL;
    this.stopIV = stopIV;
    this.timerRL = timerRL;
    this.timerStartTV = timerStartTV;
    this.uploadTV = uploadTV;
  }

  @NonNull
  public static FragmentAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return (FragmentAudioRecordingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_audio_recording, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAudioRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root's layout_ attributes are not resolved against a parent, and the
    // caller attaches the view.
    return (FragmentAudioRecordingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_audio_recording, null, false, bindingComponent);
  }

  public static FragmentAudioRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding already stored in the view's tag if present; otherwise builds one.
   */
  public static FragmentAudioRecordingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_audio_recording, or the cast fails.
    return (FragmentAudioRecordingBinding)bind(bindingComponent, view, R.layout.fragment_audio_recording);
  }
}
