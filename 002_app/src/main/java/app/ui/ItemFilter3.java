/*
 * Pairs a test on a FilterItem with an action to run on it.
 */
package app.ui;

public interface ItemFilter3 {

    boolean accept(FilterItem item);

    void apply(FilterItem item);
}
