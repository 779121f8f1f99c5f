/*
 * Receives pages of official icons, appends each page to the fragment's list state and tells the
 * adapter to refresh. Failures are only logged. Any exception in onEmit is rethrown unchanged
 * through sneakyThrow, so checked exceptions leave the method without being declared or wrapped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

import java.util.ArrayList;
import java.util.List;

public final class IconListLoadCallback implements SharedFlowSource<EventPayload6> {

    public final OfficialIconListFragment fragment;

    public IconListLoadCallback(final OfficialIconListFragment fragment) {
        this.fragment = fragment;
    }

    // Appends the loaded page to the items already in the list
    @Override
    public void onEmit(final EventPayload6 value) {
        try {
            // An empty page is thrown out of onEmit as an exception instead of being appended.
            if (value.itemList.isEmpty()) {
                throw new IllegalAccessException("data.itemList is not null!");
            }
            Logger41.log("OfficialIconListFragment",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("success(").append(value).append(')')));
            // The cast expects listState to hold an IconListViewData, and any other value throws.
            IconListViewData state = (IconListViewData) fragment.listState.getValue();
            List list = value.itemList;
            List target = state.items;
            // A new list is built from the old items followed by the page, rather than adding in
            // place. For example, 20 existing items and a page of 10 give a new list of 30 that is
            // passed to setData.
            ArrayList combined = new ArrayList<>(target);
            combined.addAll(list);
            state.setData(combined);
            // The adapter is notified only after setData, so it sees the combined list.
            fragment.getAdapterHolder().notifyChanged();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onFailure(final Integer code, final String msg) {
        Logger41.log("OfficialIconListFragment",
                StringBuilderPool.release(StringBuilderPool.acquire().append("failed(").append(code).append(", ").append(msg).append(')')));
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause at the
        // call site, and the method never returns normally.
        throw (T) thrown;
    }
}
