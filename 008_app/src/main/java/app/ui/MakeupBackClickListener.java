/*
 * Handles the back click on the makeup panel behind a global click mutex. The first click takes
 * the mutex, and later guarded clicks do nothing until ResetMutexRunnable sets it back 500 ms
 * later. When the current effect carries an identity parameter, it reports a back event with the
 * feature id and feature type name. It then resets the view model and calls the nav controller's
 * LJIJ.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import X._02oX;
import kotlin.Pair;

public final class MakeupBackClickListener implements View.OnClickListener {
    public final View view;
    public final MakeupPanelFragment fragment;

    public MakeupBackClickListener(View view, MakeupPanelFragment makeupPanelFragment) {
        this.view = view;
        this.fragment = makeupPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AtomicBoolean atomicBoolean = ClickRecordStore.mutex;
        // The mutex lives in ClickRecordStore, so while it is false any other click that checks it
        // is ignored as well.
        if (atomicBoolean.get()) {
            atomicBoolean.set(false);
            // Re-enable global clicks after the delay
            ViewUtils.postDelayed(500L, this.view.getHandler(), ResetMutexRunnable.INSTANCE);
            AdjustEffectHandle adjustEffectHandle = this.fragment.getViewModel().currentEffect;
            if (adjustEffectHandle != null) {
                String param = adjustEffectHandle.getParam("cke_effect_identity");
                if (param != null) {
                    EffectRecord effectRecord = this.fragment.getViewModel().currentEffect;
                    // A null effect record gives feature type 0 before the type name lookup.
                    Map mapOf = _02oX.LJIIJ(new Pair[]{new Pair("feature_id", param), new Pair("feature_type", ChangeStyleReporter.getTypeName(effectRecord != null ? FeatureUtils.getFeatureType(effectRecord) : 0))});
                    EventTracker reporter = AnalyticsHolder.getReporter();
                    if (reporter != null) {
                        reporter.report("general_effect_back", mapOf);
                    }
                }
            }
            // The reset runs even when no identity parameter was found and no event was sent.
            this.fragment.getViewModel().reset();
            NavHostFragment.findNavController(this.fragment).LJIJ();
        }
    }
}
