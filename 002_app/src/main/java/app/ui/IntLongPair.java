/*
 * Holder pairing an int resource id with a nullable boxed Long duration.
 */
package app.ui;

public final class IntLongPair {

    public final int resId;
    public final Long duration;

    public IntLongPair(int resId, Long duration) {
        this.resId = resId;
        this.duration = duration;
    }
}
