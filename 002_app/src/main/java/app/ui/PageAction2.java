/*
 * Action interface with one run method that takes no arguments, implemented by PageLoadAction.
 */
package app.ui;

public interface PageAction2 {
    public abstract void run();
}
