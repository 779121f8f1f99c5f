/*
 * Maps thermal level changes onto an ActivityTaskScheduler. A drop to a level whose ordinal
 * reaches the scheduler's positive threshold adjusts priority by -100. A rise, while the scheduler
 * is enabled, applies level 9 at EXTREME or above and level 8 at HIGH or above.
 */
package app.ui;

public final class ThermalLevelListener implements MemoryLevelListener {
    public final ActivityTaskScheduler controller;

    public ThermalLevelListener(ActivityTaskScheduler activityTaskController) {
        this.controller = activityTaskController;
    }

    @Override // app.ui.MemoryLevelListener
    public final void onLevelDropped(ThermalLevel thermalLevel) {
        // A threshold of 0 or less turns off the handling of drops.
        if (this.controller.thresholdLevel > 0 && thermalLevel.ordinal() >= this.controller.thresholdLevel) {
            this.controller.adjustPriority(-100);
        }
    }

    @Override // app.ui.MemoryLevelListener
    public final void onLevelRaised(ThermalLevel thermalLevel) {
        if (!this.controller.enabled) {
            return;
        }
        // EXTREME is checked first so that the highest matching level wins.
        if (thermalLevel.compareTo(ThermalLevel.EXTREME) >= 0) {
            this.controller.applyLevel(9, true);
        } else if (thermalLevel.compareTo(ThermalLevel.HIGH) >= 0) {
            this.controller.applyLevel(8, true);
        }
    }
}
