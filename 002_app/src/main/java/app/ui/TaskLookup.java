/*
 * Looks up a single stored task by its identifier, without suspending.
 */
package app.ui;

public interface TaskLookup {
    AigcTask getTaskById(String str);
}
