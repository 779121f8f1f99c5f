/*
 * Abstract read-only record of one pack's name, status, error code, byte counts and progress
 * percentage.
 */
package app.ui;

public abstract class StateRecordBase {
    abstract public int getErrorCode();

    abstract public long getBytesDownloaded();

    abstract public long getTotalBytes();

    abstract public int getProgressPercentage();

    abstract public int getStatus();

    abstract public String getName();
}
