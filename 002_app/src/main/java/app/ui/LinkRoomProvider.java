/*
 * Adds two getters to PlaybookController, each returning a GuestListHolder.
 */
package app.ui;

public interface LinkRoomProvider extends PlaybookController {
    GuestListHolder getGuests();

    GuestListHolder getGuestsSnapshot();
}
