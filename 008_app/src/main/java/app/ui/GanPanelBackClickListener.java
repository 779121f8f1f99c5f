/*
 * Handles the back tap on the GAN panel. A global flag lets one click through and closes the gate
 * for 500 ms. It logs a back event when the effect handle reports an identity, closes the panel
 * state and then navigates through the fragment's nav controller.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import java.util.Map;

import kotlin.Pair;

public final class GanPanelBackClickListener implements View.OnClickListener {
    public final View view;
    public final GanPanelFragment fragment;

    public GanPanelBackClickListener(View view, GanPanelFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        // While the flag is false, a click does nothing at all; the posted runnable sets it back
        // to true after 500 ms.
        if (ClickRecordStore.globalClickEnabled.get()) {
            ClickRecordStore.globalClickEnabled.set(false);
            ViewUtils.postDelayed(500L, this.view.getHandler(), GanMutexResetRunnable.INSTANCE);
            AdjustEffectHandle adjustEffectHandle = this.fragment.getGanPanelViewModel().effectHandle;
            if (adjustEffectHandle != null) {
                // The event is only sent when both the handle and its identity parameter exist.
                String featureId = adjustEffectHandle.getParam("cke_effect_identity");
                if (featureId != null) {
                    Pair<String, String>[] pairArr = new Pair[2];
                    pairArr[0] = new Pair<>("feature_id", featureId);
                    AdjustEffectHandle currentHandle = this.fragment.getGanPanelViewModel().effectHandle;
                    // The handle is read again; if it is null by now, feature_type is sent as an
                    // empty string.
                    pairArr[1] = new Pair<>("feature_type", currentHandle != null ? FeatureUtils.toFeatureType(EffectHandleExtensions.getEffectType(currentHandle)) : "");
                    Map params2 = MapUtils2.mapOf(pairArr);
                    EventTracker36 evCallback = AnalyticsHolder4.getTracker();
                    if (evCallback != null) {
                        evCallback.onEvent("general_effect_back", params2);
                    }
                }
            }
            // Panel state is closed before navigation, and this happens even when no event was
            // sent.
            this.fragment.getGanPanelViewModel().onPanelClosed();
            NavHostFragment.findNavController(this.fragment).LJIJ();
        }
    }
}
