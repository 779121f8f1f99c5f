/*
 * Lazily builds and caches the permission manager and permission checker for a recording session.
 * It also builds a PermissionProviders set of five lazy values tied to this component.
 * getPermissionState depends on getCachedConfig, so requesting the state first also creates the
 * config. Both getters use double-checked locking on this instance with volatile fields, so each
 * object is created once even under concurrent calls.
 */
package app.ui;

import android.content.Context;

public final class RecordPermissionComponent {
    /**
     * Holds property references for permissionManager and cameraPermissionChecker, in that order.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public volatile ChatCoreConfig cachedConfig;
    public volatile RecordPermissionState permissionState;
    public final RecordComponents recordDependencies;
    public final RecordPanelHolder panelHolder;
    public final RecordExitComponent exitComponent;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(RecordPermissionComponent.class, "permissionManager", "getPermissionManager()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/permission/IMRecordPermissionManager;", 0);
        Reflection.factory.getClass();
        properties[0] = propertyReference1Impl;
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(RecordPermissionComponent.class, "cameraPermissionChecker", "getCameraPermissionChecker()Lcom/ss/android/ugc/aweme/im/creative/record/impl/permission/IMRecordPermissionChecker;", 0);
        Reflection.factory.getClass();
        properties[1] = propertyReference1Impl2;
        delegatedProperties = properties;
    }

    public final PermissionProviders buildPermissionProviders() {
        // Each provider receives this component, and the five are passed in the order of the
        // PermissionProviders constructor: recorder, cache, config, permission, exit.
        Lazy lazyOf = AiMojiSyncFactory.lazyOf(new ChatRepoConfigProvider(this));
        Lazy lazyOf2 = AiMojiSyncFactory.lazyOf(new ChatSecondaryConfigProvider(this));
        Lazy lazyOf3 = AiMojiSyncFactory.lazyOf(new ChatCoreConfigProvider(this));
        Lazy lazyOf4 = AiMojiSyncFactory.lazyOf(new ChatStateProvider(this));
        Lazy lazyOf5 = AiMojiSyncFactory.lazyOf(new ChatMediaProvider(this));
        return new PermissionProviders(lazyOf, lazyOf2, lazyOf3, lazyOf4, lazyOf5);
    }

    public final RecordPermissionState getPermissionState() {
        RecordPermissionState checker = this.permissionState;
        // The field is read once before locking and again inside the lock, so only the first
        // caller creates the checker.
        if (checker == null) {
            synchronized (this) {
                checker = this.permissionState;
                if (checker == null) {
                    // getCachedConfig runs while this monitor is held and locks the same monitor.
                    // Java monitors are reentrant, so this nested call cannot deadlock.
                    return this.permissionState = (RecordPermissionState) ComponentFactory.createPermissionChecker(this.recordDependencies.sessionFactory, getCachedConfig());
                }
            }
        }
        return checker;
    }

    public final ChatCoreConfig getCachedConfig() {
        ChatCoreConfig chatCoreConfig = this.cachedConfig;
        if (chatCoreConfig == null) {
            synchronized (this) {
                chatCoreConfig = this.cachedConfig;
                if (chatCoreConfig == null) {
                    Context context = this.recordDependencies.getContext();
                    RecordComponents components = this.recordDependencies;
                    // Builds the manager from the context, page controller and session factory of
                    // recordDependencies, then caches it cast to PermissionStateHolder.
                    return this.cachedConfig = (PermissionStateHolder) ComponentFactory.createPermissionManager(context, components.pageController, components.sessionFactory);
                }
            }
        }
        return chatCoreConfig;
    }

    public RecordPermissionComponent(RecordComponents recordDependencies, RecordPanelHolder panelHolder, RecordExitComponent exitComponent) {
        this.recordDependencies = recordDependencies;
        this.panelHolder = panelHolder;
        this.exitComponent = exitComponent;
    }
}
