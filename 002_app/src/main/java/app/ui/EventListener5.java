/*
 * Callback with no arguments that EventRecordTask invokes for records with modes 2 to 5.
 */
package app.ui;

public interface EventListener5 {
    void onEvent();
}
