/*
 * Returns a copy of a BoardEditState carrying a toast made from a localized string and the
 * empty-template key. SaveBoardItemAction applies it when the state is not ready.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowEmptyTemplateToastReducer extends LambdaBase implements Function1 {


    public ShowEmptyTemplateToastReducer() {
        super(1);
    }

    public final Object invoke(Object obj) {
        BoardEditState boardEditState = (BoardEditState) obj;
    
    
        String string = ResourceUtils.getString(R.string.pns_boards_alert_temporary_space_48b2fb);
    
    
        ToastMessage4 toastMessage = new ToastMessage4(string, "ttlive_boards_live_createBoard_emptyTmpltToast");
        // The same mask 11 as ShowGeneralErrorReducer is used, so only the toast argument takes
        // effect.
        return BoardEditState.copy(boardEditState, false, null, toastMessage, null, 11);
    }
}
