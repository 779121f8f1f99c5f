/*
 * Sets the bottom margin of a filter bar's content view, always with an 8dp top margin, and
 * records the value in the bar's lastBottomMargin so that an unchanged value skips another
 * setMargins call. run wraps the work in a trace section and rethrows only throwables that
 * ExceptionFilter does not treat as handled.
 */
package app.ui;

public final class BottomMarginRefresher implements Runnable {
    public final ResearchFilterBarLayout filterBar;
    public final boolean hidden;

    public BottomMarginRefresher(ResearchFilterBarLayout filterBar, boolean hidden) {
        this.filterBar = filterBar;
        this.hidden = hidden;
    }

    public final void refreshBottomMargin() {
        // Nothing happens while the content view has no parent.
        if (this.filterBar.contentView.getParent() != null) {
            // When adjustment is banned or FeatureFlags41 is on, the bottom margin is forced to
            // 8dp and recorded without comparing it to the last value.
            if (this.filterBar.getBanAdjustBottomMargin() || FeatureFlags41.isEnabled()) {
                DrawableUtils.setMargins(
                        this.filterBar.contentView,
                        0,
                        (int) DimenUtils2.dp(8),
                        0,
                        (int) DimenUtils2.dp(8),
                        false,
                        16
                );
                this.filterBar.lastBottomMargin = (int) DimenUtils2.dp(8);
                return;
            }

            // Example: hidden is true and lastBottomMargin holds 8dp, so the margin is set to 0
            // and 0 is recorded; a second run with hidden true finds 0 equal to 0 and does
            // nothing.
            int margin;
            if (this.hidden) {
                margin = 0;
            } else {
                margin = (int) DimenUtils2.dp(8);
            }

            if (this.filterBar.getLastBottomMargin() != margin) {
                DrawableUtils.setMargins(
                        this.filterBar.contentView,
                        0,
                        (int) DimenUtils2.dp(8),
                        0,
                        margin,
                        false,
                        16
                );
                this.filterBar.lastBottomMargin = margin;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ResearchFilterBarLayout@e9ce.tryRefreshBottomMargin$1");

        try {
            refreshBottomMargin();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("ResearchFilterBarLayout@e9ce.tryRefreshBottomMargin$1");
    }
}
