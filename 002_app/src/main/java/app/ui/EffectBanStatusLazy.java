/*
 * Function0 that supplies the EffectCreationBanStatusViewModel for a profile effect list fragment.
 * Each invoke first calls getIStickerPropService on the AV service proxy. It then fetches the view
 * model from a ViewModelProvider keyed on the fragment's host activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy;
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

import kotlin.jvm.functions.Function0;

public final class EffectBanStatusLazy extends LambdaBase implements Function0 {
    public final EffectProfileListFragment $this_effectBanStatus;

    @Override
    public final Object invoke() {
        ((IFoundationAVServiceProxy) ServiceManager.get().getService(IAVServiceProxy.class)).getIStickerPropService();
        // Scoping to requireActivity gives every fragment of the same activity the same instance.
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return new ViewModelProvider(this.$this_effectBanStatus.requireActivity()).get(EffectCreationBanStatusViewModel.class);
    }

    public EffectBanStatusLazy(EffectProfileListFragment fragment) {
        super(0);
        this.$this_effectBanStatus = fragment;
    }
}
