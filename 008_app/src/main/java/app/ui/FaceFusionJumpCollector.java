/*
 * On every emission, whatever its value, opens the face fusion tracking destination for the view
 * model's feature id. It passes a bundle built from that id with the flag false. Navigation
 * happens only while the tracking switch is enabled; a null id is logged as a warning instead.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.Unit;

public final class FaceFusionJumpCollector<T> implements FlowCollector<T> {
  public final GanPanelFragment fragment;
  public final CoroutineScope scope;

  public FaceFusionJumpCollector(CoroutineScope scope, GanPanelFragment fragment) {
    this.fragment = fragment;
    this.scope = scope;
  }

  @Override
  public final Object emit(T value, Continuation<? super Unit> continuation) {
    Long featureId = this.fragment.getViewModel().featureId;
    if (featureId != null) {
      // Unboxed only after the null check, so a missing id never reaches the bundle.
      long id = featureId;
      if (FaceFusionTrackingSwitch.isEnabled()) {
        Bundle bundle = FaceFusionBundles.create(id, false);
        NavigationHelper.navigate(NavHostFragment.findNavController(this.fragment), 1678114845, bundle);
      }
    } else {
      AppLog.w("GanPanelFragment", "jumpToFaceFusionTrackingPanelEvent failed featureId null");
    }

    return Unit.INSTANCE;
  }
}
