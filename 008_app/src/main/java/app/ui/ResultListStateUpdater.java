/*
 * Function1 that updates the store's UI state from a list of suggestion strings. An empty list
 * puts EmptyItemList in the state's list slot. A non-empty list records the ids and shows at most
 * three of them along with anchorKey.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ResultListStateUpdater - Updates UI state from results.
 */
public final class ResultListStateUpdater extends Lambda implements Function1<List<? extends String>, Unit> {
    public final ChatStateHolder2 store;
    public final String anchorKey;
    public ResultListStateUpdater(ChatStateHolder2 store, String anchorKey) {
        super(1);
        this.store = store;
        this.anchorKey = anchorKey;
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        // On empty input suggestionIds is left untouched, and only the state flow changes.
        if (it.isEmpty()) {
            // Each retry rebuilds the copy from the freshly read prev, so a concurrent writer's
            // change is merged rather than overwritten.
            MutableStateFlow2 flow = store.stateFlow;
            Object prev;
            // retry until the state update is applied atomically
            while (!flow.compareAndSet(prev = flow.getValue(),
                    CreateUiState.copy$default((CreateUiState) prev, null, null, null, null, null, null, null, EmptyItemList.INSTANCE, false, null,
                    null, null, null, null, null, null, null, null, false, false, false, 2096255))) {
            }
        } else {
            // suggestionIds keeps the full list, and only the first three go into the state. With
            // five ids, all five are stored but only ids one to three are shown.
            store.suggestionIds = it;
            MutableStateFlow2 flow2 = store.stateFlow;
            Object prev;
            // retry until the state update is applied atomically
            while (!flow2.compareAndSet(prev = flow2.getValue(),
                    CreateUiState.copy$default((CreateUiState) prev, null, null, null, null, null, null, null, CollectionsKt.take(ListFactory.toArrayList(it), 3),
                    false, anchorKey, null, null, null, null, null, null, null, null, false, false, false, 2096255))) {
            }
        }
        return Unit.INSTANCE;
    }
}
