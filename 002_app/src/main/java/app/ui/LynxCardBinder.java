/*
 * Creates view holders for Lynx card items. Each holder is built from an owner resolved from the
 * parent, a container callback, the controller and the shared pool of the owning adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.ECLynxCardViewOptHolder;

public final class LynxCardBinder extends BaseItemBinder<LynxCardModel, ECLynxCardViewOptHolder> {
    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, MixController controller) {
        // In verbose mode, the log text names the adapter's hybrid recycler view.
        boolean verbose = PlayerLog2.isVerbose();
        if (verbose) {
            StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("LynxCardItemBinder onCreateViewHolder, ")
                .append(((ECHybridAdapter) this.adapter).hybridRecyclerView);
            StringBuilderUtils.toStr(builder);
            PlayerLog2.flush();
        }
        // This binder's adapter must be an ECHybridAdapter, because it is cast to one here and in
        // the logging above.
        return new ECLynxCardViewOptHolder(
            OwnerResolver2.resolve(parent),
            new ContainerCallbackImpl<>(parent.getContext(), controller),
            controller,
            ((ECHybridAdapter) this.adapter).getSharedPool()
        );
    }
}
