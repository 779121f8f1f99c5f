/*
 * Callback that turns a successful list of conversation members into their uid strings. It then
 * launches UidListCoroutine with those strings in a scope built from the stored context plus an
 * error logger. Failures are ignored.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UidListCallback implements ResultCallback {
    public final CoroutineContext2 scope;

    public UidListCallback(CoroutineContext2 coroutineContext2) {
        this.scope = coroutineContext2;
    }

    @Override
    public final void onFailure(ErrorInfo2 errorInfo2) {
    }

    @Override
    public final void onSuccess(Object o) {
        List list = (List) o;
        // A null result launches nothing, while an empty list still launches with an empty uid
        // list.
        if (list != null) {
            ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (ConversationMember conversationMember : (List<ConversationMember>) list) {
                // Each uid is turned into its decimal text, for example 42 becomes "42", keeping
                // the members' order.
                arrayList.add(String.valueOf(conversationMember.getUid()));
            }
            CoroutineLauncher.launch(CoroutineScopeFactory.create(this.scope.plus(new CoroutineErrorLogger(CoroutineExceptionHandler.Key, 13))), null, null, new UidListCoroutine(arrayList, null), 3);
        }
    }
}
