/*
 * Holds an immutable label, code and count, all set once by the constructor.
 */
package app.ui;

public final class TaskRecord2 {
    public final String label;
    public final int code;
    public final int count;

    public TaskRecord2(String label, int code, int count) {
        this.label = label;
        this.code = code;
        this.count = count;
    }
}
