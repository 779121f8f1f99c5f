/*
 * Abstract item with a start time, a duration and a label.
 */
package app.ui;

public abstract class TimedItemBase {
    abstract public long getStartTime();

    abstract public long getDuration();

    abstract public String getLabel();
}
