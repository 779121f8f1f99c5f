/*
 * Reacts to the result of an effect load: a null effect marks the session load as failed,
 * otherwise the session state's current title is pushed to the view model.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectLoadedCallback extends LambdaBase implements Function1<Effect, Unit> {
    public final SessionBinder sessionBinder;

    public EffectLoadedCallback(SessionBinder sessionBinder) {
        super(1);
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke(Object effect) {
        if (effect == null) {
            sessionBinder.sessionState.onLoadFailed();
        } else {
            SessionBinder b = sessionBinder;
            b.sessionModel.updateTitle(b.sessionState.title);
        }
        return Unit.INSTANCE;
    }
}
