/*
 * Receiver for countdown user changes and fan-ticket progress; CountdownViewModelActions forwards
 * each call to a view model.
 */
package app.ui;

public interface CountdownActions {
    void addCountdownUser(CountdownUserState countdownUserState);

    void finishCountdownUser(CountdownUserState countdownUserState);

    void removeCountdownUser(CountdownUserState countdownUserState);

    void updateFanTicketData(CountdownFanTicketData countdownFanTicketData);
}
