/*
 * Returns a copy of a BoardEditState with a toast made from a localized error string and the
 * general-error key. SaveCompletedHandler applies it after a failed upsert.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowGeneralErrorReducer extends LambdaBase implements Function1<BoardEditState, BoardEditState> {


    public ShowGeneralErrorReducer() {
        super(1);
    }


    // Mask 11 keeps every field except the toast message
    public BoardEditState invoke(BoardEditState boardEditState) {
        // The string is fetched from resources on each invoke, not held in a field.
        String string = ResourceUtils.getString(R.string.pns_boards_alert_creation_failed_retry_6d8c3e);
    

        ToastMessage4 toastMessage = new ToastMessage4(string, "ttlive_boards_live_createBoard_generalErrorToast");
        return BoardEditState.copy(boardEditState, false, null, toastMessage, null, 11);
    }
}
