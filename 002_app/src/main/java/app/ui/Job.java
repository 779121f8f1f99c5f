/*
 * Contract for one unit of work, run through execute.
 */
package app.ui;

public interface Job {
    void execute();
}
