/*
 * Abstract base for monitors that start and stop sampling. It holds four float thresholds, a
 * current level that begins as UNKNOWN, and a MemoryLevelDispatcher created for each instance.
 */
package app.ui;

@ObsoleteMarker
public abstract class MemoryPressureMonitor {
    public float thresholdLow;
    public float thresholdMedium;
    public float thresholdHigh;
    public float thresholdCritical;

    public MemoryLevel currentLevel = MemoryLevel.UNKNOWN;

    public final MemoryLevelDispatcher dispatcher;

    public abstract void start();

    public abstract void stop();

    public MemoryPressureMonitor() {
        super();
        this.dispatcher = new MemoryLevelDispatcher();
    }
}
