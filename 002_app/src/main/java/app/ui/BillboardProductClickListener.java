/*
 * Opens a product route when a billboard product cell is clicked, then runs the state's click
 * action. The URL comes from the optional urlProvider first. urlResolver is asked for the item's
 * URL only when there is no provider or it returns null.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells.ECBillboardProductCell;

import kotlin.jvm.functions.Function0;

public final class BillboardProductClickListener
        extends DebouncedClickListener3 {

    public final BillboardProductContract state;
    public final ECBillboardProductCell productCell;

    public BillboardProductClickListener(BillboardProductContract state, ECBillboardProductCell cell) {
        super(700L);
        this.state = state;
        this.productCell = cell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) return;

        // If there's a custom URL provider, use it; otherwise fall back to the default URL.
        String url = null;
        Function0<String> provider = state.urlProvider;
        if (provider != null) {
            url = provider.invoke();
        }
        // A non-null value from the provider, even an empty one, is used as is, and urlResolver is
        // not consulted.
        if (url == null) {
            url = state.urlResolver.resolveUrl(state.item);
        }

        if (StringUtils.isNotEmpty(url)) {
            SmartRouter.buildRoute(productCell.itemView.getContext(), url).open();
        }

        // Runs on every non-null click, whether or not a route was opened.
        state.onClickAction.invoke();
    }
}
