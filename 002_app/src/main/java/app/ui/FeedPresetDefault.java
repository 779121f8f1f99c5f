/*
 * A shared FeedPresetBase configuration whose three booleans are the inverse of FeedPresetAlt's,
 * with 59 as its last argument.
 */
package app.ui;

public final class FeedPresetDefault extends FeedPresetBase {
    public static final FeedPresetDefault INSTANCE = new FeedPresetDefault();

    public FeedPresetDefault() {
        super(null, false, true, false, null, null, 59);
    }
}
