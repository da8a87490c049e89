/*
 * Exposes the seventeen id-bearing views of fragment_record_viedo as final fields. They are a
 * SurfaceView and a VideoView, a DonutProgress from an external library, several ImageView and
 * TextView controls, two LinearLayout and one RelativeLayout. The static inflate and bind
 * overloads pass the layout id to DataBindingUtil, which constructs the concrete subclass. That
 * subclass finds the views and passes them to the protected constructor in field-name order.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

/**
 * Typed holder for R.layout.fragment_record_viedo (RecordingFragment). texture is a SurfaceView
 * because the activity takes its SurfaceHolder for the camera preview.
 */
public abstract class FragmentRecordViedoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraChangeIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView countDownTV;

  /**
   * Typed as DonutProgress from the circleprogress library, not as a platform widget.
   */
  @NonNull
  public final DonutProgress doProgress;

  @NonNull
  public final TextView playCountTV;

  @NonNull
  public final TextView playTV;

  @NonNull
  public final TextView previewTV;

  /**
   * A platform VideoView, separate from the SurfaceView held in texture.
   */
  @NonNull
  public final VideoView previewVV;

  @NonNull
  public final TextView reTakeTV;

  @NonNull
  public final LinearLayout recordLL;

  @NonNull
  public final LinearLayout reviewLL;

  @NonNull
  public final ImageView stopIV;

  @NonNull
  public final SurfaceView texture;

  /**
   * timerRL is the only RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout timerRL;

  @NonNull
  public final TextView timerStartTV;

  @NonNull
  public final TextView uploadTV;

  @NonNull
  public final ImageView videoIV;

  /**
   * Arguments arrive sorted by field name, which differs from the layout order the subclass uses
   * for its slots; the subclass shown passes 0 for _localFieldCount.
   */
  protected FragmentRecordViedoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraChangeIV, ImageView closeIV, TextView countDownTV,
      DonutProgress doProgress, TextView playCountTV, TextView playTV, TextView previewTV,
      VideoView previewVV, TextView reTakeTV, LinearLayout recordLL, LinearLayout reviewLL,
      ImageView stopIV, SurfaceView texture, RelativeLayout timerRL, TextView timerStartTV,
      TextView uploadTV, ImageView videoIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraChangeIV = cameraChangeIV;
    this.closeIV = closeIV;
    this.countDownTV = countDownTV;
    this.doProgress = doProgress;
    this.playCountTV = playCountTV;
    this.playTV = playTV;
    this.previewTV = previewTV;
    this.previewVV = previewVV;
    this.reTakeTV = reTakeTV;
    this.recordLL = recordLL;
    this.reviewLL = reviewLL;
    this.stopIV = stopIV;
    this.texture = texture;
    this.timerRL = timerRL;
    this.timerStartTV = timerStartTV;
    this.uploadTV = uploadTV;
    this.videoIV = videoIV;
  }

  @NonNull
  public static FragmentRecordViedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordViedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because this layout id maps to this binding class.
    return (FragmentRecordViedoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_record_viedo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRecordViedoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates the layout without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordViedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy.
    return (FragmentRecordViedoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_record_viedo, null, false, bindingComponent);
  }

  public static FragmentRecordViedoBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecordViedoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of fragment_record_viedo, or the cast fails.
    return (FragmentRecordViedoBinding)bind(bindingComponent, view, R.layout.fragment_record_viedo);
  }
}
