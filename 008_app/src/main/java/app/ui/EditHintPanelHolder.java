/*
 * Mutable holder for an edit-hint panel's container, fragment, view model and controllers; every
 * field except the map starts null.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EditHintPanelHolder {
   public FrameLayout panelContainer;
   /**
    * LinkedHashMap keeps the controllers in insertion order, with one controller per hint key.
    */
   public final Map<EffectHintKey, CaptureController> controllers = new LinkedHashMap<>();
   public Fragment fragment;
   public TTEditHitPanelViewModel viewModel;
}
