/*
 * When run, removes its position from the shared ClickRecordStore.pendingPositions inside a named
 * trace section. Any throwable from the removal is rethrown unless ExceptionFilter chooses to
 * suppress it.
 */
package app.ui;

public final class PromotionLatestHitsDismissTask implements Runnable {
    public final int position;

    public PromotionLatestHitsDismissTask(int position) {
        this.position = position;
    }

    @Override
    public final void run() {
        String traceName = "TTPromotionLatestHitsAdapter@788a.onBindViewHolder$$inlined$onClick$default$1$1";
        TraceLogger.beginSection(traceName);
        try {
            // Boxing to Integer makes this remove the value rather than an index, if
            // pendingPositions is a list.
            ClickRecordStore.pendingPositions.remove(Integer.valueOf(position));
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSuppress(t)) {
                throw t;
            }
        }
        TraceLogger.endSection(traceName);
    }
}
