/*
 * Assembles the SDK client's shared services. The logger, exception reporter, executor manager and
 * coroutine scope are built in the constructor; the dispatcher, session manager and conversation
 * manager are created on first request. A negative featureFlag routes those three getters through
 * LazyValue holders; otherwise they fill plain fields on the first call. The reporter reads its
 * sampling settings back through this context's config, and the manager receives that reporter, so
 * construction order matters.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ImSdkClientContext implements ImSdkContext {
    public final TaskScopeImpl coroutineScope;
    public final DatabaseHelper dependencies;
    public final ImExceptionReporter eventTracker;
    public final ImExecutorManager executorManager;
    public final LazyValue lazyConversationManager;
    public final LazyValue lazyDispatcher;
    public final LazyValue lazySessionManager;
    public final ImLogger logger;
    public final ImSdkConfigProvider sdkConfig;
    public final ImSdkSettings settings;
    /**
     * Copied from ImSdkFeatureFlags.initMode when the instance is created, so a later change to
     * initMode does not move an existing context between the two getter paths.
     */
    public final int featureFlag = ImSdkFeatureFlags.initMode;
    public ImTaskDispatcher dispatcher = null;
    public ImSessionManager sessionManager = null;
    public ImConversationManager conversationManager = null;

    @Override
    public final ImLogger getLogger() {
        return this.logger;
    }

    @Override
    public final TaskScope getCoroutineScope() {
        return this.coroutineScope;
    }

    @Override
    public final DatabaseHelper getDependencies() {
        return this.dependencies;
    }

    @Override
    public final ImDispatcher getDispatcher() {
        // The lazy holders are non-null only when featureFlag is negative, which matches this
        // branch. The plain-field path does a bare null check without any locking.
        if (this.featureFlag < 0) {
            return (ImDispatcher) this.lazyDispatcher.getValue();
        }
        if (this.dispatcher == null) {
            this.dispatcher = new ImTaskDispatcher(this.executorManager);
        }
        return this.dispatcher;
    }

    @Override
    public final ImSessionManager getSessionManager() {
        if (this.featureFlag < 0) {
            return (ImSessionManager) this.lazySessionManager.getValue();
        }
        if (this.sessionManager == null) {
            this.sessionManager = new ImSessionManager(this.sdkConfig, this.executorManager, this.eventTracker, this.logger);
        }
        return this.sessionManager;
    }

    @Override
    public final ImExecutorManager getExecutorManager() {
        return this.executorManager;
    }

    @Override
    public final ImConversationManager getConversationManager() {
        if (this.featureFlag < 0) {
            return (ImConversationManager) this.lazyConversationManager.getValue();
        }
        if (this.conversationManager == null) {
            this.conversationManager = new ImConversationManager(this.sdkConfig, this.logger, this.eventTracker, this.dependencies.getEvent());
        }
        return this.conversationManager;
    }

    @Override
    public final ImSdkSettings getSettings() {
        return this.settings;
    }

    @Override
    public final ImExceptionReporter getEventTracker() {
        return this.eventTracker;
    }

    public ImSdkClientContext(int i, DatabaseHelper databaseHelper, ImSdkConfigProviderImpl configProvider, ImSdkSettings imSdkSettings) {
        this.dependencies = databaseHelper;
        this.sdkConfig = configProvider;
        this.settings = imSdkSettings;
        // The logger's prefix is " -imCloudBiz = " followed by the id; id 3 yields " -imCloudBiz =
        // 3", which is appended to every message.
        ImLogger imLogger = new ImLogger(this.dependencies.getLog(), StringBuilderUtils.release(StringBuilderUtils.acquire().append(" -imCloudBiz = ").append(i)));
        this.logger = imLogger;
        // Both getters keep a reference to this context and read sdkConfig each time they are
        // invoked, so the sampling settings are fetched then, not captured here.
        ImExceptionReporter imExceptionReporter = new ImExceptionReporter(this.dependencies.getEvent(), new ImSdkPrimarySettingGetter(this), new ImSdkSecondarySettingGetter(this));
        this.eventTracker = imExceptionReporter;
        // Needs the reporter built just above, so these two statements cannot swap.
        this.executorManager = new ImExecutorManager(configProvider, imExceptionReporter, this.settings);
        // Combines the background dispatcher, a new job and an exception handler bound to this
        // context into one coroutine context for the scope.
        this.coroutineScope = CoroutineScopeFactory.create(ImDispatchers.background.plus(ImJobs.create()).plus(new ImCoroutineExceptionHandler(CoroutineExceptionHandler.LJLILLLLZI, this)));
        this.lazyDispatcher = this.featureFlag < 0 ? LazyFactory.create(new DispatcherInitializer(this)) : null;
        this.lazySessionManager = this.featureFlag < 0 ? LazyFactory.create(new SessionManagerInitializer(this)) : null;
        this.lazyConversationManager = this.featureFlag >= 0 ? null : LazyFactory.create(new ConversationManagerInitializer(this));
    }
}
