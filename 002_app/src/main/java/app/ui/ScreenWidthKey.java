/*
 * Live-scoped key named screen_width with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class ScreenWidthKey
    extends ChannelKey<Integer> {
    public ScreenWidthKey() {
        super(DecisionScope.LIVE,0,"screen_width");
    }

    public static final ScreenWidthKey INSTANCE = new ScreenWidthKey();
}
