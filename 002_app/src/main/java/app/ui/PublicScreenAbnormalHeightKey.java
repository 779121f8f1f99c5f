/*
 * Key named publicscreen_abnormal_height with integer default 0, the same value a false flag
 * converts to.
 */
package app.ui;

public final class PublicScreenAbnormalHeightKey
    extends ChannelKey<Integer> {
    public static final PublicScreenAbnormalHeightKey INSTANCE = new PublicScreenAbnormalHeightKey();
    public PublicScreenAbnormalHeightKey() {
        super("publicscreen_abnormal_height",0);
    }
}
