/*
 * Live-scoped key named screen_height with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class ScreenHeightKey
    extends ChannelKey<Integer> {
    public ScreenHeightKey() {
        super(DecisionScope.LIVE,0,"screen_height");
    }

    public static final ScreenHeightKey INSTANCE = new ScreenHeightKey();
}
