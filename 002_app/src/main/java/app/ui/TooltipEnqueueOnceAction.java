/*
 * Same work as TooltipEnqueueAction under its own trace label: the argument is ignored and the
 * static enqueue runs.
 */
package app.ui;

public final class TooltipEnqueueOnceAction<T> implements Consumer2 {
    public static final TooltipEnqueueOnceAction instance = new TooltipEnqueueOnceAction();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$3");
        TooltipManager tooltipManager = TooltipManager.instance;
        // Nothing here limits how many times accept enqueues.
        TooltipManager.enqueueInformationTooltip();
        TraceLogger.end("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$3");
    }
}
