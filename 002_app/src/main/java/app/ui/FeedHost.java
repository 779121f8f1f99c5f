/*
 * Aggregate interface that combines the panel, playback, player-state, paging, lifecycle, item and
 * player-manager contracts.
 */
package app.ui;

public interface FeedHost extends FeedPanelHost, FeedPlaybackController, FeedPlayerState, FeedPageListener, FragmentLifecycleListener2, FeedItemActions, PlayerManagerHolder {
}
