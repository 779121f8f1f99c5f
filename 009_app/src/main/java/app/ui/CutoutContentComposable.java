/*
 * Compose content for the OutlineFragment's cutout selector. It keeps the selected index in a
 * remembered mutable int seeded from the fragment's CutoutState2. It starts a launched effect
 * running a Photo2StickerColorPickerCollector that is given that holder, and sizes the selector
 * from the state's rect height. The displayed index comes from the remembered holder. Choosing an
 * index or resetting goes to the fragment's onIndexSelected listener through the remembered
 * forwarders.
 */
package app.ui;

import android.graphics.Rect;

import androidx.compose.foundation.layout.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CutoutContentComposable extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final OutlineFragment component;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // body is skipped and the earlier output is kept.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            BaseFragment2 stateOwner = (BaseFragment2) component;
            Object selectionValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The holder is created only on first composition. Later recompositions reuse it, so
            // later changes to selectedIndex in the state do not reseed it.
            if (selectionValue == empty) {
                selectionValue = IntStateFactory.mutableIntStateOf(((CutoutState2) stateOwner.getStateHolder().value).selectedIndex);
                composer.updateRememberedValue(selectionValue);
            }
            ProgressTracker selector = (ProgressTracker) selectionValue;
            composer.endReplaceGroup();
            Boolean bool = Boolean.TRUE;
            composer.startReplaceGroup(-1633490746);
            boolean changedInstance = composer.changedInstance(component);
            OutlineFragment collectorOwner = component;
            Object effectValue = composer.rememberedValue();
            // The collector is rebuilt when component is a different instance or nothing is
            // remembered yet, so it always holds the current fragment and the same selector.
            if (changedInstance || effectValue == empty) {
                effectValue = new Photo2StickerColorPickerCollector(collectorOwner, selector, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 effect = (Function2) effectValue;
            composer.endReplaceGroup();
            // The effect's key is the constant Boolean.TRUE, which never changes between
            // recompositions.
            EffectHelper.launchedEffect(bool, effect, composer);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            Object densityValue = composer.consume(CompositionLocals.LocalDensity);
            BaseFragment2 rectOwner = (BaseFragment2) component;
            DensityScope2 density = (DensityScope2) densityValue;
            // A null rect falls back to the default height; otherwise the rect's pixel height goes
            // through density.toDp before reaching c.LJII.
            Rect rect = ((CutoutState2) rectOwner.getStateHolder().value).rect;
            // Height falls back to 120 when no crop rect is known yet
            Modifier modifier = c.LJII(modifierCompanion, density.toDp(rect != null ? rect.height() : 120));
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(component);
            OutlineFragment indexOwner = component;
            Object indexValue = composer.rememberedValue();
            // The same remember-or-rebuild rule as the collector applies, so the forwarder never
            // points at an old fragment.
            if (changedInstance2 || indexValue == empty) {
                indexValue = new CallbackIndexForwarder(indexOwner);
                composer.updateRememberedValue(indexValue);
            }
            Function1 onIndex = (Function1) indexValue;
            composer.endReplaceGroup();
            // Only the index callback is wrapped by CutoutCallbackFactory; the reset callback is
            // passed to cutoutSelector directly.
            CutoutCallback callback = CutoutCallbackFactory.create(onIndex);
            // The index shown comes from the remembered holder, not from the fragment's current
            // state.
            int selectedIndex = selector.getIntValue();
            composer.startReplaceGroup(5004770);
            boolean changedInstance3 = composer.changedInstance(component);
            OutlineFragment resetOwner = component;
            Object resetValue = composer.rememberedValue();
            if (changedInstance3 || resetValue == empty) {
                resetValue = new CallbackResetForwarder(resetOwner);
                composer.updateRememberedValue(resetValue);
            }
            Function0 reset = (Function0) resetValue;
            composer.endReplaceGroup();
            CutoutComposer.cutoutSelector(modifier, callback, selectedIndex, true, reset, composer, 3072, 0);
        }
        return Unit.INSTANCE;
    }

    public CutoutContentComposable(OutlineFragment component) {
        super(2);
        this.component = component;
    }
}
