/*
 * Applies a chosen effect and its text to the preset edit page when invoked with no arguments. It
 * first dispatches an ApplyEffectSelection state update, then writes the same text and the
 * effect's resource id into two view model fields, so later reads of the view model match the
 * dispatched state.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyEffectAndSave extends Lambda implements Function0<Unit> {

    public ApplyEffectAndSave(final AIEffectPresetEditPageComponent component, final Effect effect, final String text) {
        super(0);
        this.component = component;
        this.text = text;
        this.effect = effect;
    }

    @Override
    public final Object invoke() {
        this.component.dispatchEvent(new ApplyEffectSelection(effect, this.text));
        this.component.getViewModel().featureEnabledCache = this.text;
        this.component.getViewModel().effectResourceId = effect.getResourceId();
        return Unit.INSTANCE;
    }

    public final AIEffectPresetEditPageComponent component;
    public final Effect effect;
    public final String text;
}
