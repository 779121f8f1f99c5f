/*
 * Declares generateEffect, which takes a force flag, an effect id and three callbacks: onStart, an
 * onEffectLoaded handler typed with _02qe and _03X3, and an onEffectApplied Function2.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02qe;
import X._03X3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface EffectGenerator extends ApiComponent {
    void generateEffect(boolean force, String effectId, Function0<Unit> onStart, _02qe<? super String, ? super Effect, ? super _03X3<? super Unit>, ? extends Object> onEffectLoaded, Function2<? super String, ? super Effect, Unit> onEffectApplied);
}
