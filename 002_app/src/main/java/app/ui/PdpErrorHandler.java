/*
 * Four-argument function that routes a message by its first argument. When that argument is false,
 * the message refreshes the item view. When it is true, the message goes to the page view model's
 * handleMessage, anchored to a view inside the footer when one exists.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class PdpErrorHandler extends LambdaBase implements QuadFunction {

    public final View view;
    public final PdpComponents host;

    public PdpErrorHandler(View view, PdpComponents host) {
        super(4);
        this.view = view;
        this.host = host;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object data1, Object data2) {
        // param1 must be a non-null Boolean, or the unboxing throws.
        boolean isError = (Boolean) param1;
        String message = (String) param2;

        if (!isError) {
            ItemViewRefresher.INSTANCE.getClass();
            ItemViewRefresher.refresh(view, message);
            return Unit.LIZ;
        }

        PdpViewModel model = host.viewModel;
        Context context = view.getContext();

        // The footer anchor stays null when there is no footer holder or when its component has no
        // root view yet. In that case handleMessage receives a null anchor.
        PdpFooterHolder footer = host.viewModel.footerHolder;
        View footerView = null;

        if (footer != null) {
            BaseComponent component = footer.component;

            View rootView = component.rootView;

            if (rootView != null) {
                footerView = rootView.findViewById(R.id.ahn);
            }
        }

        // data1 is passed through, while data2 is not used. The final two handleMessage arguments
        // are null, so no coroutine scope is given.
        model.handleMessage(context, footerView, message, data1, null, null);
        return Unit.LIZ;
    }
}
