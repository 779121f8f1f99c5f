/*
 * Network quality levels, each with a fixed integer code from -1 for Offline to 3 for Bad.
 */
package app.ui;

public enum NetworkQuality2 {
    Offline(-1),
    Unknown(0),
    Good(1),
    Poor(2),
    Bad(3);

    public static final Companion Companion = new Companion();
    public final int code;

    NetworkQuality2(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
