/*
 * Key named publicscreen_width with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class PublicScreenWidthKey
    extends ChannelKey<Integer> {
    public PublicScreenWidthKey() {
        super("publicscreen_width",0);
    }

    public static final PublicScreenWidthKey INSTANCE = new PublicScreenWidthKey();
}
