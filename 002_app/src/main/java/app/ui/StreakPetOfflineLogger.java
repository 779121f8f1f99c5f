/*
 * Streak pet listener that, only in an offline environment, records each pet update as a
 * PendingRegistration appended to SharedRegistry.pending. The record holds a "type extra:extra"
 * summary of the change, the last string argument, the new pet's text form and conversation id,
 * the long value and the flag. Nulls are swapped for placeholders before the record is built. The
 * append happens while holding SharedRegistry.lock. Every other callback is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.ArrayList;
import java.util.List;

public final class StreakPetOfflineLogger implements StreakPetListener {
    @Override
    public final void onPetUpdated(final StreakPetData streakPetData, final StreakPetData streakPetData2, final long n, final boolean b, final StreakPetChange streakPetChange, String s) {
        // This runs before the offline check, so streakPetChange must be non-null even when
        // nothing is recorded. A type "ADD" with extra "1" gives "ADD extra:1".
        final String string = streakPetChange.type + " extra:" + streakPetChange.extra;
        String str;
        // Only the new pet data feeds the record. The first StreakPetData argument is ignored.
        if (streakPetData2 != null) {
            str = streakPetData2.toString();
        }
        else {
            str = null;
        }
        String s2;
        if (streakPetData2 != null) {
            s2 = streakPetData2.conversationId;
        }
        else {
            s2 = null;
        }
        // Updates are only recorded in offline builds
        if (!AccountService2.getEnvironment().isOffline()) {
            return;
        }
        // Appending while holding SharedRegistry.lock keeps this append from interleaving with
        // other code that holds the same lock on the list.
        synchronized (SharedRegistry.lock) {
            final List<PendingRegistration> pending = SharedRegistry.pending;
            // The last string and the data text fall back to the literal "null", while a missing
            // conversation id falls back to "". Readers of the record therefore see non-null
            // fields.
            if (s == null) {
                s = "null";
            }
            if (str == null) {
                str = "null";
            }
            final long longValue = n;
            if (s2 == null) {
                s2 = "";
            }
            ((ArrayList) pending).add(new PendingRegistration(string, s, str, longValue, s2, b));
        }
    }

    @Override
    public final void onPetOpen(final StreakPetData streakPetData) {
    }

    @Override
    public final void onPetCardShown(final StreakPetData streakPetData) {
    }

    @Override
    public final void onPetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onPetDismissed(final StreakPetData streakPetData) {
    }

    @Override
    public final void onAction(final StreakPetData streakPetData, final String s, final List<StreakPetActionData> list) {
    }

    @Override
    public final void onWidgetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetMounted(final StreakPetData streakPetData) {
    }

    @Override
    public final void onCountdownEnd(final SpWidgetCountdownInfo spWidgetCountdownInfo) {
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
    public final void reportAcceptLatency(final String s, final String s2, final String s3, final boolean b, final long n, final long n2) {
    }

    @Override
    public final void init() {
    }
}
