/*
 * Named log category whose toString returns its label. Three shared instances cover the general,
 * business and performance categories, and the public constructor can build others.
 */
package app.ui;

public final class LogCategory8 {
    public final String label;

    public static final LogCategory8 GENERAL = new LogCategory8("general");
    public static final LogCategory8 BUSINESS = new LogCategory8("business");
    public static final LogCategory8 PERFORMANCE = new LogCategory8("performance");

    public LogCategory8(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
