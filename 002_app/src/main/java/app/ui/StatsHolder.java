/*
 * Creates one shared StatsCounter during class initialization, exposed as a static final field
 * beside INSTANCE.
 */
package app.ui;

// Static stats counter holder
public final class StatsHolder {

    public static final StatsHolder INSTANCE = new StatsHolder();

    public static final StatsCounter counter;

    static {
        counter = new StatsCounter();
    }
}
