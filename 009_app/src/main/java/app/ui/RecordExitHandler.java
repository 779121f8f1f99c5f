/*
 * Declares a single exit action, the type that RecordExitComponent.getExitAbility returns.
 */
package app.ui;

public interface RecordExitHandler {
    void exit();
}
