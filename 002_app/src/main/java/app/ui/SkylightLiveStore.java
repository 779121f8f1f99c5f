/*
 * Suspend-style storage contract for live entries, covering lookup by key list, bulk insert and
 * cleanup against a time value.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface SkylightLiveStore {
    Object cleanupExpired(long j, Continuation<? super Unit> continuation);

    Object loadEntries(List<String> list, Continuation<? super List<LiveEntry>> continuation);

    Object putEntries(List<LiveEntry> list, Continuation<? super Unit> continuation);
}
