/*
 * Counterpart of UiStyleOnePredicate: shouldShow is true only when AnchorGuideConfig is enabled
 * with uiStyle 2 and RoomGuard allows ctx.
 */
package app.ui;

public final class UiStyleTwoPredicate extends BaseLiveWidget {

    public UiStyleTwoPredicate(WidgetContext context) {
        super(context);
    }

    @Override
    public final boolean shouldShow(AwemeContext ctx) {
        return AnchorGuideConfig.config().enable && AnchorGuideConfig.config().uiStyle == 2 && RoomGuard.isAllowed(ctx);
    }
}
