/*
 * Declares the effect manager service that EffectManagerProvider2 looks up, with most effect
 * operations keyed by a long id, plus a state flow getter and release.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03W1;
import X._03X3;
import X._03iP;

public interface EffectManagerApi {
    void attachScope(long j, _03W1 scope);

    Object bindPanel(long j, ColorOption colorOption);

    Object checkEffect(long j, boolean z, boolean z2, _03X3<? super Boolean> continuation);

    /**
     * Unlike checkEffect, removeEffect and the others, this method takes its _03X3 argument
     * second, before the boolean, so callers must keep that order.
     */
    Object fetchEffect(long j, _03X3 continuation, boolean z);

    _03iP getStateFlow();

    Object isDownloaded(Effect effect, _03X3<? super Boolean> continuation);

    boolean isEffectEnabled(long j, boolean z, boolean z2);

    void release();

    Object removeEffect(long j, boolean z, boolean z2, _03X3<? super Boolean> continuation);

    Object updateEffect(ElementTrackingConfig elementTrackingConfig, Effect effect, _03X3<? super Boolean> continuation);

    Object applyEffect(long j, Effect effect, _03X3<? super EEError> continuation);
}
