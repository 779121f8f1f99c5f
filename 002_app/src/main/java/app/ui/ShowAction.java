/*
 * One no-argument action, run by ShowActionAdapter each time a guide bubble reports onShow.
 */
package app.ui;

public interface ShowAction {
    void execute();
}
