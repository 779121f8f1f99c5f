/*
 * A shared FeedPresetBase configuration with fixed booleans and 53 as its last argument.
 */
package app.ui;

public final class FeedPresetAlt extends FeedPresetBase {
    public static final FeedPresetAlt INSTANCE = new FeedPresetAlt();

    public FeedPresetAlt() {
        super(null, true, false, true, null, null, 53);
    }
}
