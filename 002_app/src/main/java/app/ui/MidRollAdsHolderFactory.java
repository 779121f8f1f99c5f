/*
 * Creates a MidRollAdsVideoViewHolder for the FragmentHolder and binds it with the holder's
 * binding key and flags before returning it. Callers therefore always receive a holder that is
 * already bound.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.MidRollAdsVideoViewHolder;

import kotlin.jvm.functions.Function1;

public final class MidRollAdsHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        MidRollAdsVideoViewHolder holder = new MidRollAdsVideoViewHolder(fragmentHolder);
        ComponentBinder2.bind(holder, fragmentHolder.bindingKey, fragmentHolder.bindingFlags);
        return holder;
    }

    public MidRollAdsHolderFactory() {
        super(1);
    }
}
