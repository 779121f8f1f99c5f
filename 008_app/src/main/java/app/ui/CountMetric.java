/*
 * Immutable pair of a name and a kind; countOf fills the kind with the literal "count".
 */
package app.ui;

public final class CountMetric {
    public final String name;
    public final String kind;

    public CountMetric(String name, String kind) {
        this.name = name;
        this.kind = kind;
    }

    public static CountMetric countOf(String name) {
        return new CountMetric(name, "count");
    }
}
