/*
 * A shared listener that sets commercialIconEnabled to false each time the bubble shows.
 */
package app.ui;

public final class FlagDisableCallback implements GuideBubbleListener {

    public static final FlagDisableCallback instance = new FlagDisableCallback();

    @Override
    public final void onShow() {
        LiveSettings3.commercialIconEnabled.set(Boolean.FALSE);
    }
}
