/*
 * Holds five lazily resolved dependencies for the recording permission flow, as filled by
 * RecordPermissionComponent.buildPermissionProviders. The constructor takes wildcard-typed
 * LazyValue arguments and casts four of them to exact types. These generic casts are unchecked, so
 * they add no runtime type check.
 */
package app.ui;

public final class PermissionProviders {
    public final LazyValue<CallStateFlow> recorderProvider;
    public final LazyValue<ChatCache> cacheProvider;
    public final LazyValue<ChatCoreConfig> configProvider;
    public final LazyValue<RecordPermissionState> permissionProvider;
    public final LazyValue<RecordExitHandler> exitProvider;

    public PermissionProviders(LazyValue<? extends CallStateFlow> lazyValue, LazyValue<? extends ChatCache> lazyValue2, LazyValue<? extends ChatCoreConfig> lazyValue3, LazyValue<RecordPermissionState> lazyValue4, LazyValue<? extends RecordExitHandler> lazyValue5) {
        this.recorderProvider = (LazyValue<CallStateFlow>) lazyValue;
        this.cacheProvider = (LazyValue<ChatCache>) lazyValue2;
        this.configProvider = (LazyValue<ChatCoreConfig>) lazyValue3;
        // The permission provider already has its exact type and needs no cast.
        this.permissionProvider = lazyValue4;
        this.exitProvider = (LazyValue<RecordExitHandler>) lazyValue5;
    }
}
