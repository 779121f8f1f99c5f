/*
 * Named counter entry; its timestamp starts at -1 until something sets it.
 */
package app.ui;

public final class CounterRecord {
    public final String name;
    public long timestamp = -1;

    public CounterRecord(String name) {
        this.name = name;
    }
}
