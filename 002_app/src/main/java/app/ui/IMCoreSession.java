/*
 * Contract for the core IM session: accessors for stores, trackers, counters and pullers, plus
 * operations that run a sync and trigger message pulls. Because it extends ConversationGateway, an
 * implementation also serves pagers, message sources and conversation caches. IMCoreSessionImpl
 * implements it, taking most components from one shared conversation holder.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface IMCoreSession extends ConversationGateway {

    ConversationApi getConversationSettings();

    ConversationFlowSource getConversationFlowSource();

    MessageOperator getUserStore();

    ConversationSyncer getChatStore();

    SyncStore getSyncStore();

    AckTracker getAckTracker();

    Object runSync(List tag, boolean include, Map params, BufferOptions ctx);

    ConversationCounter getConversationCounter();

    void pullMessage(PullRequest request);

    void manualPullMessage(int type, boolean resync, Map options);

    IMConversationHolder getProcessorHolder();

    MemberStore getMemberStore();

    SdkPuller getSdkPuller();

    DraftStore getDraftStore();

    ConversationKvOperations getLocalCache();

    ConversationReadApi getReadStore();

    BlockStore getBlockStore();

    ComponentRegistry2 getMentionStore();

    CheckpointSource getCheckpointStore();

    InboxStore getInboxStore();

    EventStore getEventStore();
}
