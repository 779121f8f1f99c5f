package app.ui;

/** Reads the clock on construction; the value is not kept. */
public final class TimestampHolder2 {

    /**
     * Keeps no fields, so every instance is interchangeable after construction.
     */
    public TimestampHolder2() {
        System.currentTimeMillis();
    }
}
