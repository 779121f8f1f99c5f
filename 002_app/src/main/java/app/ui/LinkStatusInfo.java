/*
 * Mutable status record in which duration and offset start at -1 and the other numeric fields at
 * 0.
 */
package app.ui;

public final class LinkStatusInfo {

    public String tag;

    public boolean active;

    public long startTime;

    public long endTime;

    public long duration = -1L;

    public long offset = -1L;
}
