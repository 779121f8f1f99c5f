/*
 * Wraps the loading flag in a new ValueHolder5 event inside a copied BoardEditState.
 * SaveBoardItemAction passes true before the upload, and SaveCompletedHandler passes false after a
 * failure.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLoadingStateReducer extends LambdaBase implements Function1 {

    public final boolean loading;

    public SetLoadingStateReducer(boolean loading) {
        super(1);
        this.loading = loading;
    }


    // Mask 13 keeps every field except the loading dialog event
    public final Object invoke(Object obj) {
        BoardEditState boardEditState = (  BoardEditState) obj;
        return BoardEditState.copy(boardEditState, false, new ValueHolder5<Boolean>(Boolean.valueOf(loading)), null, null, 13);
    }
}
