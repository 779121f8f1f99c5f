/*
 * A shared listener that sets locationFlag to true each time the bubble shows, like
 * FirstFlagOnCallback.
 */
package app.ui;

public final class SecondFlagOnCallback implements GuideBubbleListener {

    public static final SecondFlagOnCallback instance = new SecondFlagOnCallback();

    @Override
    public final void onShow() {
        LiveSettings5.locationFlag.set(Boolean.TRUE);
    }
}
