/*
 * Implements IMCoreSession for one business type by forwarding nearly every call to a single
 * IMConversationHolder, taken from a client processor that ArgsFactory creates. cacheMode chooses
 * how the holder, checkpoint store, local cache, ack tracker and SDK puller are built. When it is
 * negative, each comes from a LazyValue whose initializer calls back into this session; otherwise
 * each getter builds it on first call and keeps it in a plain field. Both paths share
 * processorLazyValue, created under a lock on this session, so a session has one client processor.
 * Pull calls go to a MessagePuller created on first use and run as coroutine jobs on its scope.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class IMCoreSessionImpl implements IMCoreSession {
    /**
     * Property references for the imClientProcessor and sdkMessagePuller delegated properties,
     * each given by name and JVM getter signature.
     */
    public static final DelegatedProperty<Object>[] PROPERTY_DELEGATES = new DelegatedProperty[]{
            new MemberPropertyReference(IMCoreSessionImpl.class, "imClientProcessor", "getImClientProcessor()Lcom/bytedance/ies/im/core/api/client/IMClientProcessor;", 0),
            new MemberPropertyReference(IMCoreSessionImpl.class, "sdkMessagePuller", "getSdkMessagePuller()Lcom/bytedance/ies/im/core/opt/SDKMessagePuller;", 0)
    };

    /* Business type passed on to the message puller. */
    public final ImBusinessType appContext;

    /* Negative values make the components below load through the lazy delegates. */
    public final int cacheMode = FeatureFlags52.LAZY_MODE;

    /* Lazy processor (used when delegated). */
    public final LazyValue processorLazy;

    /* Lazy checkpoint store (used when delegated). */
    public final LazyValue checkpointLazy;

    /* Lazy local cache (used when delegated). */
    public final LazyValue localCacheLazy;

    /* Lazy ack tracker (used when delegated). */
    public final LazyValue ackTrackerLazy;

    /* Lazy SDK puller (used when delegated). */
    public final LazyValue sdkPullerLazy;

    /* Cached (non-delegated) processor instance. */
    public IMConversationHolder processorHolder;

    /* Cached (non-delegated) checkpoint store instance. */
    public CheckpointStore checkpointStore;

    /* Cached (non-delegated) local cache instance. */
    public localCache localCache;

    /* Cached (non-delegated) ack tracker instance. */
    public ackTracker ackTracker;

    /* Cached (non-delegated) SDK puller instance. */
    public SdkPuller sdkPuller;

    /* Internal holder for the lazily instantiated processor. */
    public volatile ImClientProcessor processorLazyValue;

    /* Internal holder for the SDK message puller. */
    public volatile MessagePuller messagePullerValue;

    /**
     * Initializes the session with the given application context.
     *
     * @param appContext the business type (context) for which this session operates
     */
    public IMCoreSessionImpl(ImBusinessType appContext) {
        this.appContext = appContext;
        // A delegate is built only when cacheMode is negative; otherwise the field stays null and
        // the getters use the plain cached fields instead. Passing this here works because the
        // initializers only store the reference and read the session later, inside invoke.
        this.processorLazy = ((cacheMode < 0) ? LazyFactory.create(new ProcessorInitializer(this)) : null);
        this.checkpointLazy = ((cacheMode < 0) ? LazyFactory.create(new CheckpointStoreInitializer(this)) : null);
        this.localCacheLazy = ((cacheMode < 0) ? LazyFactory.create(new LocalCacheInitializer(this)) : null);
        this.ackTrackerLazy = ((cacheMode < 0) ? LazyFactory.create(new AckTrackerInitializer(this)) : null);
        this.sdkPullerLazy = ((cacheMode < 0) ? LazyFactory.create(new SdkPullerInitializer(this)) : null);
    }

    @Override
    public ConversationApi getConversationSettings() {
        // Like most getters here, it calls getProcessor each time and asks the holder's
        // componentProvider, so this class keeps no copy of the result.
        return getProcessor().componentProvider.getConversationSettings();
    }

    @Override
    public ConversationFlowSource getConversationFlowSource() {
        // Asks the holder itself rather than its componentProvider, as getUserStore does too.
        return getProcessor().getConversationFlowSource();
    }

    @Override
    public MessageOperator getUserStore() {
        return getProcessor().getUserStore();
    }

    @Override
    public ConversationSyncer getChatStore() {
        return getProcessor().componentProvider.getChatStore();
    }

    @Override
    public SyncStore getSyncStore() {
        return getProcessor().componentProvider.getSyncStore();
    }

    @Override
    public AckTracker getAckTracker() {
        if (cacheMode < 0) {
            // The delegate's initializer builds the same kind of object as the branch below, so
            // callers see no difference between modes.
            return (AckTracker) ackTrackerLazy.getValue();
        } else {
            // Built from the holder's imContext on the first call and reused by later calls.
            ackTracker tracker = this.ackTracker;
            if (tracker == null) {
                tracker = new ackTracker(new AckTrackerDelegate(getProcessor().imContext));
                this.ackTracker = tracker;
            }
            return tracker;
        }
    }

    @Override
    public ConversationCounter getConversationCounter() {
        return getProcessor().componentProvider.getConversationCounter();
    }

    @Override
    public IMConversationHolder getProcessorHolder() {
        // Returns the same holder as getProcessor, so the first call here may create the client
        // processor.
        return getProcessor();
    }

    @Override
    public MemberStore getMemberStore() {
        return getProcessor().componentProvider.getMemberStore();
    }

    @Override
    public SdkPuller getSdkPuller() {
        if (cacheMode < 0) {
            // Both branches end at componentProvider.getSdkPuller(); the plain branch stores the
            // result so later calls skip the provider.
            return (SdkPuller) sdkPullerLazy.getValue();
        } else {
            SdkPuller puller = this.sdkPuller;
            if (puller == null) {
                puller = getProcessor().componentProvider.getSdkPuller();
                this.sdkPuller = puller;
            }
            return puller;
        }
    }

    @Override
    public DraftStore getDraftStore() {
        return getProcessor().componentProvider.getDraftStore();
    }

    @Override
    public ConversationKvOperations getLocalCache() {
        if (cacheMode < 0) {
            // The plain branch builds a localCache over the holder's imContext once, matching what
            // LocalCacheInitializer builds for the delegate.
            return (ConversationKvOperations) localCacheLazy.getValue();
        } else {
            localCache cache = this.localCache;
            if (cache == null) {
                cache = new localCache(getProcessor().imContext);
                this.localCache = cache;
            }
            return cache;
        }
    }

    @Override
    public ConversationReadApi getReadStore() {
        return getProcessor().componentProvider.getReadStore();
    }

    @Override
    public BlockStore getBlockStore() {
        return getProcessor().componentProvider.getBlockStore();
    }

    @Override
    public ComponentRegistry2 getMentionStore() {
        return getProcessor().componentProvider.getMentionStore();
    }

    @Override
    public CheckpointSource getCheckpointStore() {
        if (cacheMode < 0) {
            // Both modes yield a CheckpointStore over the holder's imContext, built at most once
            // per path.
            return (CheckpointSource) checkpointLazy.getValue();
        } else {
            CheckpointStore store = this.checkpointStore;
            if (store == null) {
                store = new CheckpointStore(getProcessor().imContext);
                this.checkpointStore = store;
            }
            return store;
        }
    }

    @Override
    public InboxStore getInboxStore() {
        return getProcessor().componentProvider.getInboxStore();
    }

    @Override
    public EventStore getEventStore() {
        return getProcessor().componentProvider.getEventStore();
    }

    /**
     * Retrieves the processor according to the selected cache mode.
     */
    public final IMConversationHolder getProcessor() {
        if (cacheMode < 0) {
            // ProcessorInitializer runs the same locked creation as the branch below, so both
            // modes reach the single client processor held in processorLazyValue.
            return (IMConversationHolder) processorLazy.getValue();
        } else {
            IMConversationHolder holder = this.processorHolder;
            if (holder == null) {
                ImClientProcessor clientProcessor = this.processorLazyValue;
                // Double-checked locking: the volatile read skips the lock once the processor
                // exists, and the second read inside synchronized(this) keeps two threads from
                // each calling ArgsFactory.createClientProcessor.
                if (clientProcessor == null) {
                    synchronized (this) {
                        clientProcessor = this.processorLazyValue;
                        if (clientProcessor == null) {
                            clientProcessor = (ImClientProcessor) ArgsFactory.createClientProcessor();
                            this.processorLazyValue = clientProcessor;
                        }
                    }
                }
                // The holder is cached separately, so later calls return it without touching the
                // client processor.
                holder = clientProcessor.getConversationHolder();
                this.processorHolder = holder;
            }
            return holder;
        }
    }

    @Override
    public MessageSource getMessageSource(MessageRequestType type) {
        return getProcessor().componentProvider.getMessageSource(type);
    }

    @Override
    public void pullMessage(PullRequest request) {
        // request is already typed PullRequest, so this check fails only for null; a null request
        // returns before the puller is created or anything is logged.
        if (!(request instanceof PullRequest)) {
            return;
        }

        // The puller is created once per session from this session's business type, under the same
        // lock on this session that guards the client processor.
        MessagePuller messagePuller = this.messagePullerValue;
        if (messagePuller == null) {
            synchronized (this) {
                messagePuller = this.messagePullerValue;
                if (messagePuller == null) {
                    messagePuller = (MessagePuller) ArgsFactory.createMessagePuller(this.appContext);
                    this.messagePullerValue = messagePuller;
                }
            }
        }

        // The builder comes from StringBuilderHelper.obtain and goes back through release, which
        // also returns the text logged under the SDKMessagePuller tag.
        IDevLoggerManager logger = ImSdkLog.getLogger();
        StringBuilder sb = StringBuilderHelper.obtain();
        sb.append("pullMessage: ");
        sb.append(request);
        logger.i("SDKMessagePuller", StringBuilderHelper.release(sb));

        // Starts a ChatPullJob bound to the puller on the puller's own coroutine scope.
        CoroutineLauncher.launch(messagePuller.scope, null, null, new ChatPullJob(messagePuller, null), 3);
    }

    @Override
    public ConvSession getConversationCache(String conversationId) {
        return getProcessor().componentProvider.getConversationCache(conversationId);
    }

    @Override
    public MessagePager getMessagePager(String conversationId, boolean includeUnread, boolean includeReplies) {
        // Inserts a fixed true ahead of the caller's two flags, so the provider's four-argument
        // method always gets that first flag set.
        return getProcessor().componentProvider.getMessagePager(conversationId, true, includeUnread, includeReplies);
    }

    @Override
    public void manualPullMessage(int type, boolean resync, Map options) {
        // Same locked, create-once MessagePuller as in pullMessage; whichever of the two runs
        // first creates it.
        MessagePuller messagePuller = this.messagePullerValue;
        if (messagePuller == null) {
            synchronized (this) {
                messagePuller = this.messagePullerValue;
                if (messagePuller == null) {
                    messagePuller = (MessagePuller) ArgsFactory.createMessagePuller(this.appContext);
                    this.messagePullerValue = messagePuller;
                }
            }
        }

        // Example: type 2 with options {k=v} logs "manualPullMsg: 2 {k=v}".
        IDevLoggerManager logger = ImSdkLog.getLogger();
        StringBuilder sb = StringBuilderHelper.obtain();
        sb.append("manualPullMsg: ");
        sb.append(type);
        sb.append(' ');
        sb.append(options);
        logger.i("SDKMessagePuller", StringBuilderHelper.release(sb));

        // The job receives the type, options and resync flag and runs on the puller's coroutine
        // scope.
        CoroutineLauncher.launch(messagePuller.scope, null, null, new ManualPullJob(messagePuller, type, options, resync, null), 3);
    }

    @Override
    public Object runSync(List tag, boolean include, Map params, BufferOptions ctx) {
        // All four arguments go unchanged to the provider's sync runner, and its result is
        // returned as is.
        return getProcessor().componentProvider.getSyncRunner().runSync(tag, include, params, ctx);
    }

    @Override
    public FilteredMessagePager getFilteredMessagePager(String conversationId, int[] filter, int requestSize, List<? extends ChatMessage2> anchor, boolean someFlag) {
        // Forwards every argument unchanged, including the filter array and the anchor list.
        return getProcessor().componentProvider.getFilteredMessagePager(conversationId, filter, requestSize, anchor, someFlag);
    }
}
