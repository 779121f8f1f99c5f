/*
 * A shared listener that sets locationFlag to true each time the bubble shows.
 */
package app.ui;

public final class FirstFlagOnCallback implements GuideBubbleListener {

    public static final FirstFlagOnCallback instance = new FirstFlagOnCallback();

    @Override
    public final void onShow() {
        LiveSettings5.locationFlag.set(Boolean.TRUE);
    }
}
