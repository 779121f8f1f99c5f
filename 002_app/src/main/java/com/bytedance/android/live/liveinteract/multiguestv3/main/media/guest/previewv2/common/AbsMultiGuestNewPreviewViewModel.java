/*
 * Base class for new preview view models. It offers a static helper that pushes the live guest
 * beauty effects from a beauty panel state into the effect service's composer and then commits
 * that state.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv2.common;

import app.ui.BeautyPanelState;
import app.ListUtils;
import app.ServiceLocator;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.api.viewmodel.ViewModelExt;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSyncEffectRealtimeSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public abstract class AbsMultiGuestNewPreviewViewModel extends ViewModelExt {
    public static final int DEFAULT_COMPOSER_TYPE = 0;

    public static final void applyLiveGuestBeautyEffects(BeautyPanelState beautyPanelState) {
        BeautyPanelState composer = ServiceLocator.get(IEffectService.class).composerManagerB();
        if (beautyPanelState != null) {
            // Unless realtime sync is enabled, the composer's existing liveguestbeauty group is
            // cleared first, so effects absent from the new list do not linger.
            if (!LiveSdkMultiGuestSyncEffectRealtimeSetting.isEnable()) {
                composer.clearEffects("liveguestbeauty");
            }
            List<LiveEffect> list = beautyPanelState.getEffects("liveguestbeauty");
            if (list != null) {
                for (LiveEffect liveEffect : list) {
                    composer.addEffect(liveEffect);
                    LiveEffect.ComposerConfig findComposerConfig = ListUtils.findComposerConfig(liveEffect.getComposerConfigs());
                    int composerType;
                    if (findComposerConfig != null) {
                        composerType = findComposerConfig.type;
                    } else {
                        // An effect without a matching composer config uses type 0, the same value
                        // as DEFAULT_COMPOSER_TYPE.
                        composerType = 0;
                    }
                    composer.addComposerEffect(composerType, liveEffect);
                }
            }
            // Commit runs after all effects are added, and it also runs when the effect list is
            // null.
            beautyPanelState.commit();
        }
    }
}
