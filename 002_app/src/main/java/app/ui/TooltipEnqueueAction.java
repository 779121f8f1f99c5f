/*
 * Consumer that ignores its argument and calls TooltipManager.enqueueInformationTooltip between a
 * pair of trace markers.
 */
package app.ui;

public final class TooltipEnqueueAction<T> implements Consumer2 {
    public static final TooltipEnqueueAction instance = new TooltipEnqueueAction();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$2");
        TooltipManager tooltipManager = TooltipManager.instance;
        // Each accept enqueues again, with no duplicate check here.
        TooltipManager.enqueueInformationTooltip();
        TraceLogger.end("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$2");
    }
}
