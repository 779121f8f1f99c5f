/*
 * Runnable that sets a tab's minimum width from the package list's current width. The work runs
 * inside a named trace section.
 */
package app.ui;

public final class TabWidthRunnable implements Runnable {
    public final PackageViewHolder holder;
    public final int index;
    public final TabItem6 itemHolder;

    public TabWidthRunnable(PackageViewHolder holder, int i, TabItem6 item) {
        this.holder = holder;
        this.index = i;
        this.itemHolder = item;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("FlashPlanSelectTabItemViewHolder@3b0.addTab$2$1");
        try {
            // Share the list width evenly between the tabs
            int width = this.holder.packageList.getWidth();
            int i = this.index;
            // A divisor of 0 is replaced by 1. For example, width 900 with index 3 gives 300, and
            // with index 0 gives 900. Before layout, getWidth returns 0, which gives a minimum
            // width of 0.
            int minWidth = width / (i == 0 ? 1 : i);
            this.itemHolder.tabView.setMinimumWidth(minWidth);
        } catch (Throwable e) {
            // Throwables the filter treats as ignorable are swallowed, leaving the tab's width
            // unchanged; all others are rethrown before the section end is logged.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FlashPlanSelectTabItemViewHolder@3b0.addTab$2$1");
    }
}
