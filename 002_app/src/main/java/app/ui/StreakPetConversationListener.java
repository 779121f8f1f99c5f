/*
 * Streak pet listener whose only active callback is onPetDismissed. That callback launches a
 * ForceHitExposedLimitContinuation for the dismissed pet's conversation on the
 * StreakPetConversationManager scope. StreakPetTrackingListener.onPetHidden launches the same
 * continuation when a pet is hidden, so both dismissal and hiding end in the same manager call.
 * Every other callback here is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.List;

public final class StreakPetConversationListener implements StreakPetListener {
    @Override
    public final void onPetDismissed(final StreakPetData streakPetData) {
        StreakPetConversationManager.Companion.getClass();
        final StreakPetConversationManager manager = StreakPetConversationManager.INSTANCE;
        // The work runs as a coroutine on the manager's scope, so this callback returns at once.
        // streakPetData must be non-null, since its conversationId is read before the launch.
        CoroutineLauncher.launch(manager.scope, null, null, new ForceHitExposedLimitContinuation(manager, streakPetData.conversationId, null), 3);
    }

    @Override
    public final void onPetOpen(final StreakPetData streakPetData) {
    }

    @Override
    public final void onPetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetMounted(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onCountdownEnd(final SpWidgetCountdownInfo spWidgetCountdownInfo) {
    }

    @Override
    public final void onPetCardShown(final StreakPetData streakPetData) {
    }

    @Override
    public final void onAction(final StreakPetData streakPetData, final String s, final List<StreakPetActionData> list) {
    }

    @Override
    public final void onConversationSet(final String s) {
    }

    @Override
    public final void onConversationReset(final String s) {
    }

    @Override
    public final void onActionTriggered(final String s, final String s2, final List list) {
    }

    @Override
    public final void onPetUpdated(final StreakPetData streakPetData, final StreakPetData streakPetData2, final long n, final boolean b, final StreakPetChange streakPetChange, final String s) {
    }

    @Override
    public final void reportAcceptLatency(final String s, final String s2, final String s3, final boolean b, final long n, final long n2) {
    }

    @Override
    public final void init() {
    }
}
