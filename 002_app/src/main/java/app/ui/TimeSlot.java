/*
 * Serializable weekly time window holding a day, start and end hour and minute, and a status code.
 * Values are stored unchecked, so nothing stops an end earlier than its start.
 */
package app.ui;

import java.io.Serializable;

public final class TimeSlot implements Serializable {
    public final int weekDay;
    public final int endMinute;
    public final int startMinute;
    public final int endHour;
    public final int startHour;
    public final int status;

    public TimeSlot() {
        // All six values are zero here.
        this(0, 0, 0, 0, 0, 0);
    }

    /**
     * Parameter order is weekDay, startHour, startMinute, endHour, endMinute, status, which
     * differs from the field declaration order.
     */
    public TimeSlot(int weekDay, int startHour, int startMinute, int endHour, int endMinute, int status) {
        this.weekDay = weekDay;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.status = status;
    }
}
