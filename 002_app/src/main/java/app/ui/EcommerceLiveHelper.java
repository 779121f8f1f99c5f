/*
 * Pushes shop-icon and shop-frame visibility into slot view models. Any requested true is gated on
 * the enabled flag of the live_ecommerce_config setting, so a request to show becomes false when
 * the feature is off.
 */
package app.ui;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.ECommerceLiveConfig;

public final class EcommerceLiveHelper {
    public static final void updateIconVisibility(IIconSlot.SlotViewModel iconSlotViewModel, boolean z) {
        // Both conditions are needed: z=true with the config disabled yields false, and z=false
        // always yields false.
        boolean visible = z && isEcommerceLiveEnabled();
        // setValue on the main thread, post from any other thread
        if (Looper.getMainLooper().getThread() == ThreadHelper.currentThread()) {
            iconSlotViewModel.LLJJI.setValue(visible);
            return;
        }
        iconSlotViewModel.LLJJI.postValue(visible);
    }

    public static final void updateShopVisibility(IFrameSlot.SlotViewModel frameSlotViewModel, boolean z) {
        boolean visible = z && isEcommerceLiveEnabled();
        if (Looper.getMainLooper().getThread() == ThreadHelper.currentThread()) {
            // The frame slot receives a pair of the visibility flag and the tag "shop", not a bare
            // boolean.
            frameSlotViewModel.LL.setValue(new Pair(Boolean.valueOf(visible), "shop"));
            return;
        }
        frameSlotViewModel.LL.postValue(new Pair(Boolean.valueOf(visible), "shop"));
    }

    public static final boolean isEcommerceLiveEnabled() {
        ECommerceLiveConfig config;
        try {
            SettingsManager.LIZLLL();
            config = (ECommerceLiveConfig) SettingsManager.LJII("live_ecommerce_config", ECommerceLiveConfig.class);
            // A missing config, or any exception while reading it, falls back to a default
            // ECommerceLiveConfig, so the result is that object's enabled default.
            if (config == null) {
                config = new ECommerceLiveConfig();
            }
        } catch (Exception e) {
            // Failures are reported here and never thrown to callers.
            ErrorReporter.report(e, "LiveECommerceConfig");
            config = new ECommerceLiveConfig();
        }
        return config.enabled;
    }
}
