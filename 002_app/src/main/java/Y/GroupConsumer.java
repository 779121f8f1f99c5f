/*
 * Passes a value from an asynchronous call to one of four handlers selected by kind, and all four
 * use one source string as context. Kinds 0 and 3 receive a Throwable. Kind 0 reports a
 * plugin-load failure that names source in its message; kind 3 clears the shared in-flight sync
 * under its lock and flags that a retry is needed. Kinds 1 and 2 receive member lists and push
 * them into the member repository under source, and kind 2 also caches them using the background
 * and IO dispatchers.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.Consumer2;
import app.ui.Dispatchers;
import app.ui.IoDispatcher;
import app.ui.SyncStatusReporter;
import app.ui.ExperimentHolder2;
import app.ui.EventReporter7;
import app.ui.ConversationInfo2;
import app.ui.MemberRoleRepo;
import app.ui.FrequencySyncManager;

import java.util.List;

public class GroupConsumer implements Consumer2{
    public final int kind;
    public String source;

    @Override
    public final void accept(Object obj) {
        // Unknown kinds match no case and do nothing.
        switch (this.kind) {
            case 0:
                acceptVideoShotPluginFailure(this, obj);
                return;
            case 1:
                acceptAddMemberResult(this, obj);
                return;
            case 2:
                acceptFetchMemberResult(this, obj);
                return;
            case 3:
                acceptBatchSyncFailure(this, obj);
                return;
        }
    }

    /**
     * Kinds 1 and 2 use source as the key for the member update; kinds 0 and 3 use it as message
     * text.
     */
    public GroupConsumer(String str, int kind) {
        this.kind = kind;
        this.source = str;
    }

    public static final void acceptVideoShotPluginFailure(GroupConsumer GroupConsumer, Object obj) {
        TraceLogger.beginSection("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$2");
        Throwable error =  (Throwable) obj;
        String title = ExperimentHolder2.getText(697);
        StringBuilder message =  StringBuilderUtils.obtain();
        String source = GroupConsumer.source;
        // With source "feed", the report message reads "loadShortVideoRes CreateModeFailed,
        // from:feed", and the error's own message is passed alongside it.
        message.append((Object) "loadShortVideoRes CreateModeFailed, from:");
        message.append((Object) source);
        EventReporter7.report(title, StringBuilderUtils.release(message), error.getMessage(), null);
        TraceLogger.endSection("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$2");
    }

    public static final void acceptAddMemberResult(GroupConsumer GroupConsumer, Object obj) {
        TraceLogger.beginSection("GroupMemberUtil@7ee8.addMemberToCache$2");
        List batchItems =  (List) obj;
        // Tags the update with ADD_MEMBER, where kind 2 uses FETCH_MEMBER_INFO for the same
        // repository call.
        ConversationInfo2 type = ConversationInfo2.ADD_MEMBER;
        String str = GroupConsumer.source;
        MemberRoleRepo.updateMembers(type, str, batchItems);
        TraceLogger.endSection("GroupMemberUtil@7ee8.addMemberToCache$2");
    }

    public static final void acceptFetchMemberResult(GroupConsumer GroupConsumer, Object obj) {
        TraceLogger.beginSection("GroupMemberUtil@7ee8.fetchMemberInfo$2");
        List itemView =  (List) obj;
        ConversationInfo2 type = ConversationInfo2.FETCH_MEMBER_INFO;
        String str = GroupConsumer.source;
        MemberRoleRepo.updateMembers(type, str, itemView);
        // Only fetched member info is also cached; added members in kind 1 go through
        // updateMembers alone.
        MemberRoleRepo.cacheMembers(GroupConsumer.source, itemView, Dispatchers.background, IoDispatcher.INSTANCE);
        TraceLogger.endSection("GroupMemberUtil@7ee8.fetchMemberInfo$2");
    }

    public static final void acceptBatchSyncFailure(GroupConsumer groupConsumer, Object obj) {
        TraceLogger.beginSection("GlobalAppSyncManager@2ef9.fullBatchSyncWith$1$disp$2");
        Throwable error =  (Throwable) obj;
        // Clears currentSync while holding FrequencySyncManager.lock, so the reset cannot
        // interleave with other code synchronized on that lock.
        synchronized (FrequencySyncManager.lock) {
            FrequencySyncManager.currentSync = null;
        }
        StringBuilder message =  StringBuilderUtils.obtain();
        String source = groupConsumer.source;
        message.append((Object) source);
        message.append((Object) ": batchSync failed: ");
        message.append((Object) error.getMessage());
        StringBuilderUtils.release(message);
        // Marks a retry as needed once the in-flight sync has been cleared.
        SyncStatusReporter.instance.setRetryNeeded(true);
        TraceLogger.endSection("GlobalAppSyncManager@2ef9.fullBatchSyncWith$1$disp$2");
    }

    /**
     * Constructor for the periodic path: it fixes source to "syncPeriodic", so a failure message
     * begins "syncPeriodic: batchSync failed: ".
     */
    public GroupConsumer(int kind) {
        this.kind = kind;
        this.source = "syncPeriodic";
    }
}
