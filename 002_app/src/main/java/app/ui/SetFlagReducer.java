/*
 * Returns a copy of a BoardEditState with its ready flag set to the given value.
 * SaveBoardItemAction checks that flag to decide between saving and showing the empty-template
 * toast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFlagReducer extends LambdaBase implements Function1 {
    public final boolean value;

    public SetFlagReducer(boolean value) {
        super(1);
        this.value = value;
    }


    // Mask 14 keeps every field except the ready flag
    public final Object invoke(Object obj) {
        BoardEditState boardEditState = (  BoardEditState) obj;
        return BoardEditState.copy(boardEditState, value, null, null, null, 14);
    }
}
