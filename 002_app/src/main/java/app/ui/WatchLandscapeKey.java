/*
 * Key named watch_landscape with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class WatchLandscapeKey extends ChannelKey<Integer> {
    public static final WatchLandscapeKey INSTANCE = new WatchLandscapeKey();
    public WatchLandscapeKey() {
        super("watch_landscape",0);
    }
}
