/*
 * A shared listener that sets commercialFlag to true each time the bubble shows, like
 * FourthFlagOnCallback.
 */
package app.ui;

public final class ThirdFlagOnCallback implements GuideBubbleListener {

    public static final ThirdFlagOnCallback instance = new ThirdFlagOnCallback();

    @Override
    public final void onShow() {
        LiveSettings5.commercialFlag.set(Boolean.TRUE);
    }
}
