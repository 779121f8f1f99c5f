/*
 * Follow callback that ignores follow changes and always reports status 1 and followable true.
 */
package app.ui;

/**
 * 关注回调默认实现
 */
public final class NoopFollowListener implements PanelCallback2 {

    @Override
    public final void onFollowChanged(String userId) {
    }

    @Override
    public final long getFollowStatus() {
        return 1L;
    }

    @Override
    public final boolean isFollowable() {
        return true;
    }
}
