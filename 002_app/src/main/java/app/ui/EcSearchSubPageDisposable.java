/*
 * Disposable handle tying one page item to the fragment's items list: disposing removes the item,
 * and the handle counts as disposed once the list no longer holds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchMiddleAdapterFragment;

import java.util.ArrayList;
import java.util.List;

public final class EcSearchSubPageDisposable implements Disposable2 {
    public final EcSearchMiddleAdapterFragment fragment;
    public final EcSearchPageItem item;

    public EcSearchSubPageDisposable(EcSearchMiddleAdapterFragment fragment, EcSearchItemImpl item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void dispose() {
        // remove drops only the first matching entry, so an item added twice stays listed and
        // isDisposed keeps returning false.
        List<EcSearchPageItem> items = this.fragment.items;
        EcSearchPageItem pageItem = this.item;
        ((ArrayList) items).remove(pageItem);
    }

    @Override
    public final boolean isDisposed() {
        List<EcSearchPageItem> items = this.fragment.items;
        EcSearchPageItem pageItem = this.item;
        return !((ArrayList) items).contains(pageItem);
    }
}
