/*
 * Composable helper that remembers one OnceTrigger across recompositions and registers a launched
 * effect and a disposable effect around it. The trigger's callback reads onTrigger through an
 * updated-state holder, so a later fire reaches the newest callback rather than the one from the
 * first composition. Both effects are keyed on Unit, so they are set up when the composable enters
 * and torn down when it leaves. The same OnceTrigger is returned to the caller.
 */
package app.ui;

import Y.AObjectS306S0100000_18_I1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InterestGateKt {

    public static final OnceTrigger rememberInterestGate(Function1<? super String, Unit> onTrigger, Composer composer) {
        composer.startReplaceGroup(1618232097);
        // Refreshed on each composition so the remembered trigger sees the latest onTrigger
        // without being rebuilt.
        MutableState stateLastUpdated = FlowKt.rememberUpdatedState(onTrigger, composer);
        composer.startReplaceGroup(1849434622);
        Object rememberedTrigger = composer.rememberedValue();
        Composer.Companion.getClass();
        EmptySlot emptySlot = ComposerEmpty.EMPTY;
        // The trigger is built only on the first composition; later passes reuse the stored
        // instance, keeping its fired flag.
        if (rememberedTrigger == emptySlot) {
            rememberedTrigger = new OnceTrigger(new AObjectS306S0100000_18_I1(stateLastUpdated, 1));
            composer.updateRememberedValue(rememberedTrigger);
        }
        OnceTrigger once = (OnceTrigger) rememberedTrigger;
        composer.endReplaceGroup();
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(1849434622);
        Object rememberedEffect = composer.rememberedValue();
        if (rememberedEffect == emptySlot) {
            rememberedEffect = new EffectBlock(null);
            composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composer.endReplaceGroup();
        EffectHelper.launchedEffect(unit, effect, composer);
        composer.startReplaceGroup(5004770);
        boolean triggerChanged = composer.changed(once);
        Object rememberedDispose = composer.rememberedValue();
        // The dispose callback is rebuilt when the trigger instance changes or on first use, so it
        // always refers to the current trigger.
        if (triggerChanged || rememberedDispose == emptySlot) {
            rememberedDispose = new AObjectS306S0100000_18_I1(once, 2);
            composer.updateRememberedValue(rememberedDispose);
        }
        Function1 disposeEffect = (Function1) rememberedDispose;
        composer.endReplaceGroup();
        EffectHelper.disposableEffect(unit, disposeEffect, composer);
        composer.endReplaceGroup();
        return once;
    }
}
