/*
 * Implements MultiHostDataApi with no behaviour: the lifecycle calls do nothing, most accessors
 * return shared no-op singletons, and the scene checks accept every provider.
 */
package app.ui;

public final class NoopRoomSession implements MultiHostDataApi {    public static final NoopRoomSession INSTANCE = new NoopRoomSession();

    @Override
    public void onEnter(String source) {
    }

    @Override
    public AnchorDataSource getAnchorDataSource() {
        return DefaultRoomState.INSTANCE;
    }

    @Override
    public AudienceDataSource getAudienceDataSource() {
        return NoopAudienceDataSource.INSTANCE;
    }

    @Override
    public InteractDataSource getGuestState() {
        // This and getAuxDataSource return null, so callers must check the result before use.
        return null;
    }

    @Override
    public AuxDataSource getAuxDataSource() {
        return null;
    }

    @Override
    public SessionStore createSessionStore() {
        // The only accessor that builds a new object on each call, so each caller gets its own
        // DefaultSessionStore.
        return new DefaultSessionStore();
    }

    @Override
    public void release() {
    }

    @Override
    public void onExit(String source) {
    }

    @Override
    public StateHolder4 getCohostStore() {
        return NoopCohostCache.INSTANCE;
    }

    @Override
    public ChannelDataSource getStateUpdater() {
        return NoopChannelDataSource.INSTANCE;
    }

    @Override
    public boolean isSceneEnabled(SceneProvider provider) {
        // Returns true for any provider, including null, because the argument is never read.
        return true;
    }

    @Override
    public ChannelDataSource getStateUpdaterFor(boolean flag) {
        return NoopChannelDataSource.INSTANCE;
    }

    @Override
    public boolean isSceneSupported(SceneProvider provider) {
        return true;
    }

    @Override
    public void setIsAnchor(boolean isAnchor) {
    }
}
