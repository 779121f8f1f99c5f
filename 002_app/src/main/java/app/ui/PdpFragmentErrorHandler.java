/*
 * Four-argument function for the fragment page that routes a message by its first argument. When
 * that argument is false, the message refreshes the item view. When it is true, the message goes
 * to the fragment's view model, with the view itself as anchor and, when available, the lifecycle
 * scope of the owner found from that view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;

import kotlin.Unit;

public final class PdpFragmentErrorHandler extends LambdaBase implements QuadFunction {

    public final View view;
    public final PdpFragment fragment;

    public PdpFragmentErrorHandler(View view, PdpFragment fragment) {
        super(4);

        this.view = view;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object data1, Object data2) {
        // param1 must be a non-null Boolean, or the unboxing throws NullPointerException.
        boolean isError = (Boolean) param1;

        String message = (String) param2;

        if (!isError) {
            ItemViewRefresher.INSTANCE.getClass();
            ItemViewRefresher.refresh(view,
                    message);

        } else {
            PdpViewModel model = fragment.getViewModel();
            Context context = view.getContext();

            LifecycleCoroutineScope scope = null;

            View anchor = view;

            // When no lifecycle owner is found from the view, the scope stays null and
            // handleMessage runs without one.
            LifecycleOwner owner = CoroutineLauncher2.findLifecycleOwner(anchor);

            if (owner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);

                scope = lifecycleScope;
            }

            // data1 is forwarded and data2 is not used, in the same way as in PdpErrorHandler.
            model.handleMessage(context, anchor, message, data1, scope, null);

        }
        // Both branches return the same Unit value.
        return Unit.LIZ;
    }
}
