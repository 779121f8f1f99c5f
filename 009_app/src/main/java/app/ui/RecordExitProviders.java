/*
 * Holds five lazily resolved dependencies built by RecordExitComponent.buildExitProviders. Each is
 * cast from a wildcard LazyValue to an exact type. The field names do not follow the types:
 * cacheProvider carries a CameraEventListener.
 */
package app.ui;

public final class RecordExitProviders {
    public final LazyValue<CallStateFlow> recorderProvider;
    public final LazyValue<CameraEventListener> cacheProvider;
    public final LazyValue<ChatService> serviceProvider;
    public final LazyValue<CallRoomState> roomProvider;
    public final LazyValue<RecordExitHandler> exitProvider;

    /**
     * These generic casts are unchecked, so a wrong element type would only surface when a value
     * is read and used.
     */
    public RecordExitProviders(LazyValue<? extends CallStateFlow> lazyValue, LazyValue<? extends CameraEventListener> lazyValue2, LazyValue<? extends ChatService> lazyValue3, LazyValue<? extends CallRoomState> lazyValue4, LazyValue<? extends RecordExitHandler> lazyValue5) {
        this.recorderProvider = (LazyValue<CallStateFlow>) lazyValue;
        this.cacheProvider = (LazyValue<CameraEventListener>) lazyValue2;
        this.serviceProvider = (LazyValue<ChatService>) lazyValue3;
        this.roomProvider = (LazyValue<CallRoomState>) lazyValue4;
        this.exitProvider = (LazyValue<RecordExitHandler>) lazyValue5;
    }
}
