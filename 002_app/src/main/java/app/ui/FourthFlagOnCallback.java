/*
 * A shared listener that sets commercialFlag to true each time the bubble shows.
 */
package app.ui;

public final class FourthFlagOnCallback implements GuideBubbleListener {

    public static final FourthFlagOnCallback instance = new FourthFlagOnCallback();

    @Override
    public final void onShow() {
        LiveSettings5.commercialFlag.set(Boolean.TRUE);
    }
}
