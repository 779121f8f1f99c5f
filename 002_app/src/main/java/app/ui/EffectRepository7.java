/*
 * Contract for an effect repository. Its Continuation-taking methods follow the Kotlin suspend
 * convention, so each call either returns its value directly or suspends. getCurrentEffect and
 * isDownloaded answer synchronously without a continuation.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public interface EffectRepository7 {

    /**
     * Shared default configuration constant that every implementation exposes.
     */
    GameChallengeConfigs DEFAULT = GameChallengeConfigs.INSTANCE;

    Effect getCurrentEffect();

    void release();

    Object prepare(final Context ctx, final Continuation continuation);

    Object findEffect(final Context ctx, final String n, final Continuation continuation);

    Object downloadEffects(final List list, final Context ctx,
                           final Continuation continuation);

    boolean isDownloaded(final Context ctx, final Effect effect);

    Object queryPanels(final Context ctx, final ChatType2 chatType2,
                       final Continuation<? super List<ActionItem>> continuation);

    Object applyEffects(final Context ctx, final List list, final Continuation continuation);

    Object observeState(final Context ctx, final Continuation<? super Flow<? extends EffectState8>> continuation);

    /**
     * The last parameter is the banner show state, which acts as this call's continuation.
     */
    Object loadBanner(final Context ctx, final Integer n, final Integer n2,
                      final GameChallengeBannerShowState continuation);

    Object checkUpdate(final Context ctx, final Continuation<? super Boolean> continuation);

    void clearCache();
}
