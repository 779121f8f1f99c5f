/*
 * Reducer that returns a new CommentCardInfo state built from the old state and an
 * UpdateSearchItemIsBindFromDataUpdateAction.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class UpdateSearchItemStateReducer extends LambdaBase implements Function2 {
    public UpdateSearchItemStateReducer() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object action) {
        // Builds a copy of the state and passes the action's flag as the new value.
        return CommentCardInfo.copy$default((CommentCardInfo) state, null, 0, null, 0, null, 0, false, null, null, false, 0, null, null, 0L, null, 0L, null, false, ((UpdateSearchItemIsBindFromDataUpdateAction) action).isBindFromDataUpdate, 262143);
    }
}
