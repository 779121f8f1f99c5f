/*
 * Holds one guest's values, fixed through the constructor's seven arguments.
 */
package app.ui;

public final class GuestSnapshot {
    public final String title;
    public final long timestamp;
    public final int type;
    public final int count;
    public final int index;
    public final int flags;
    /**
     * The constructor sets neither rank nor guestInfo, so they start as 0f and null and can be
     * assigned later.
     */
    public float rank;
    public final String name;
    public Disposable guestInfo;

    public GuestSnapshot(int type, String title, String name, int count, long timestamp, int index, int flags) {
        this.title = title;
        this.name = name;
        this.timestamp = timestamp;
        this.type = type;
        this.count = count;
        this.index = index;
        this.flags = flags;
    }
}
