/*
 * Function1 that forwards each list of string ids to the store's trackInspirationShow. The same
 * list reference is passed on unchanged, including when it is empty.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ListResultConsumer - Passes the shown ids to the store.
 */
public final class ListResultConsumer extends Lambda implements Function1<List<? extends String>, Unit> {
    public final ChatStateHolder2 store;
    public ListResultConsumer(ChatStateHolder2 store) {
        super(1);
        this.store = store;
    }

    @Override
    public final Object invoke(Object o) {
        List ids = (List) o;
        store.trackInspirationShow(ids);
        return Unit.INSTANCE;
    }


}
