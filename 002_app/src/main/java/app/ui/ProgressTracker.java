/*
 * Combines progress from several slots into one integer average and reports it only when it rises.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressTracker {
    public final Function1<Integer, Unit> onProgress;
    public final int[] slots;
    public int lastReported = -1;

    public ProgressTracker(int slotCount, Function1<? super Integer, Unit> callback) {
        this.onProgress = (Function1<Integer, Unit>) callback;
        // A slot count below one is raised to one, which keeps the division below from dividing by
        // zero.
        this.slots = new int[slotCount >= 1 ? slotCount : 1];
    }

    public final synchronized void updateProgress(int index, int value) {
        // An index outside the slots is ignored without any report.
        if (index >= 0 && index < this.slots.length) {
            this.slots[index] = MathUtils2.clamp(value, 0, 100);
            // Integer average. For example, slots of 100 and 50 give 150 / 2 = 75, which is
            // reported only if it is above lastReported.
            int average = ArrayUtils.sum(this.slots) / this.slots.length;
            if (average > this.lastReported) {
                this.lastReported = average;
                this.onProgress.invoke(average);
            }
        }
    }
}
