/*
 * shouldShow returns true only when AnchorGuideConfig is enabled, its uiStyle equals 1 and
 * RoomGuard allows ctx.
 */
package app.ui;

public final class UiStyleOnePredicate extends BaseLiveWidget {

    public UiStyleOnePredicate(WidgetContext context) {
        super(context);
    }

    @Override
    public final boolean shouldShow(AwemeContext ctx) {
        return AnchorGuideConfig.config().enable && AnchorGuideConfig.config().uiStyle == 1 && RoomGuard.isAllowed(ctx);
    }
}
