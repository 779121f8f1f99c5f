/*
 * Key named hot_level with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class HotLevelKey extends ChannelKey<Integer> {
    public static final HotLevelKey INSTANCE = new HotLevelKey();
    public HotLevelKey() {
        super("hot_level",0);
    }
}
