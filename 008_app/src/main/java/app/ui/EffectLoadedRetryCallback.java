/*
 * Passed by RemixSkillSelectedHandler as the completion of applyRemixSkill: a null effect calls
 * onLoadFailed on the session state, a loaded one makes the view model take the session title.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectLoadedRetryCallback extends LambdaBase implements Function1<Effect, Unit> {
    public final SessionBinder sessionBinder;

    public EffectLoadedRetryCallback(SessionBinder sessionBinder) {
        super(1);
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke(Object effect) {
        // Any non-null argument counts as success; the effect's own content is never read.
        if (effect == null) {
            sessionBinder.sessionState.onLoadFailed();
        } else {
            SessionBinder b = sessionBinder;
            b.sessionModel.updateTitle(b.sessionState.title);
        }
        return Unit.INSTANCE;
    }
}
