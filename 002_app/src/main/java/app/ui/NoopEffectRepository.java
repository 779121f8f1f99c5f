/*
 * Effect repository that does no work. Each call returns at once with a fixed value, so callers
 * never suspend and see no current effect, no downloads and no updates. List-returning calls give
 * the shared empty list, and state observation gives an empty flow that completes without
 * emitting.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class NoopEffectRepository implements EffectRepository7 {

    @Override
    public final Effect getCurrentEffect() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object prepare(final Context ctx, final Continuation continuation) {
        // Returned directly instead of suspending, so the caller resumes at once with an empty
        // list.
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object findEffect(final Context ctx, final String n,
                                   final Continuation continuation) {
        // Null for any name, so effect lookups always find nothing.
        return null;
    }

    @Override
    public final Object downloadEffects(final List list, final Context ctx,
                                        final Continuation continuation) {
        return null;
    }

    @Override
    public final boolean isDownloaded(final Context ctx, final Effect effect) {
        // No effect ever counts as downloaded.
        return false;
    }

    @Override
    public final Object queryPanels(final Context ctx, final ChatType2 chatType2,
                                    final Continuation<? super List<ActionItem>> continuation) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object applyEffects(final Context ctx, final List list,
                                     final Continuation continuation) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object observeState(final Context ctx,
                                     final Continuation<? super Flow<? extends EffectState8>> continuation) {
        return EmptyFlow.INSTANCE;
    }

    @Override
    public final Object loadBanner(final Context ctx, final Integer n, final Integer n2,
                                   final GameChallengeBannerShowState continuation) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object checkUpdate(final Context ctx, final Continuation<? super Boolean> continuation) {
        // The boolean false is boxed and returned as the completed result, so an update is never
        // reported.
        return false;
    }

    @Override
    public final void clearCache() {
    }
}
