/*
 * Supplies the post-mode detail layout sizes as overrides of DetailLayoutCalculator. The
 * interaction area height and the caption line limit both depend on whether
 * FeedInteractionAreaInfo reports a large or a small section, and null info counts as having
 * neither.
 */
package app.ui;

public final class PostModeItemSpacing extends DetailLayoutCalculator {

    @Override
    public final int getBottomSpace(MeasureParams params, MeasureSpec2 firstSpec, MeasureSpec2 secondSpec, int height) {
        return firstSpec.getSize() + secondSpec.getSize() + height
                + ServiceHub.INSTANCE.getServiceProvider().getFeedService().getDebugConfig().getExtraOffset();
    }

    @Override
    public final int getReservedHeight(MeasureParams measureParams) {
        return 41;
    }

    @Override
    public final int getInteractionAreaHeight(FeedInteractionAreaInfo info) {
        // Base 75 dp, plus 40 dp for a large section and 30 dp for a small one, each rounded on
        // its own; with both, the total is 145 dp.
        int behaviorHeight = DimenUtils.roundToInt(DpConverter.dpToPx(75));
        if (info != null) {
            if (info.hasLargeSection) {
                behaviorHeight += DimenUtils.roundToInt(DpConverter.dpToPx(40));
            }
            if (info.hasSmallSection) {
                behaviorHeight += DimenUtils.roundToInt(DpConverter.dpToPx(30));
            }
        }
        return behaviorHeight;
    }

    @Override
    public final int getRemainingHeight(MeasureParams params, int width, int measureSpec, int screenHeight, int currentHeight, float ratio) {
        // 3:4 content height derived from the width
        int contentHeight = (int) (((float) width) * 1.3333334f);
        // E.g. width 1080 gives content 1440, so screen 2400 with current 200 leaves 760; the
        // result can be negative.
        return (screenHeight - contentHeight) - currentHeight;
    }

    @Override
    public final int getMaxLines(FeedInteractionAreaInfo info) {
        int lines;
        if (info != null && info.hasLargeSection) {
            lines = 6;
        } else {
            lines = 7;
        }
        // A large section gives 6 lines, otherwise 7, and a small section takes one more off, so
        // both together give 5.
        return info != null && info.hasSmallSection ? lines - 1 : lines;
    }
}
