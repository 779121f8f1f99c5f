/*
 * Provides hint state for an effect preview: a hint view model and a live-data holder from the
 * service locator. When featureFlag is negative, both come from lazy values built in the
 * constructor. Otherwise, each is looked up on first use and cached in a field. Subclasses attach
 * the hints to a lifecycle through bindHints.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel;

public abstract class EffectHintHost {

    public EffectHintViewModel hintViewModel;
    public CameraConfig2 hintStore;
    public LiveHolder liveHolder;
    public ActivityHost activityHost;
    public final LazyValue hintViewModelLazy;
    /**
     * This field is initialised before the constructor body runs, so the constructor can already
     * branch on it.
     */
    public final int featureFlag = FeatureFlags52.hintMode;
    public final LazyValue hintDataSourceLazy;

    public EffectHintHost() {
        // Lazy values exist only for a negative flag; otherwise they are null and must not be
        // read.
        hintViewModelLazy = (this.featureFlag < 0)
                ? LazyFactory.lazy(new EffectHintViewModelLazy(this))
                : null;
        hintDataSourceLazy = (this.featureFlag < 0)
                ? LazyFactory.lazy(new ViewModelClassProvider())
                : null;
    }

    /**
     * Clears both hint live-data values. LiveData.setValue must run on the main thread.
     */
    public static void clearLiveData() {

        LiveData hintData = ((LiveHolder) ServiceLocator32.get(LiveHolder.class)).getHintLiveData();
        if (hintData != null) {
            hintData.setValue(null);
        }
        LiveData hintDetailData = ((LiveHolder) ServiceLocator32.get(LiveHolder.class)).getHintDetailLiveData();
        if (hintDetailData != null) {
            hintDetailData.setValue(null);
        }
    }

    public final EffectHintViewModel getHintViewModel() {
        if (this.featureFlag < 0) {
            final Object value = hintViewModelLazy.getValue();
            return (EffectHintViewModel) value;
        }
        EffectHintViewModel effectHintViewModel = hintViewModel;
        // When activityHost is null, null is returned and nothing is cached, so a later call can
        // still create the view model.
        if (effectHintViewModel == null) {
            if (activityHost != null) {
                ActivityHost activityCast = activityHost;
                final EffectHintViewModel viewModel = new ViewModelProvider(activityCast).get(EffectHintViewModel.class);
                effectHintViewModel = viewModel;
            } else {
                effectHintViewModel = null;
            }
            hintViewModel = effectHintViewModel;
        }
        return effectHintViewModel;
    }

    public abstract void bindHints(LifecycleOwner lifecycleOwner, EnvironmentConfig enterRoomConfig);

    /**
     * For a non-negative flag, the holder is fetched from the service locator once and then
     * reused.
     */
    public final LiveHolder getLiveHolder() {
        if (this.featureFlag < 0) {
            final Object value = hintDataSourceLazy.getValue();
            return (LiveHolder) value;
        }
        LiveHolder liveHolder = this.liveHolder;
        if (liveHolder == null) {
            liveHolder = (LiveHolder) ServiceLocator32.get(LiveHolder.class);
            this.liveHolder = liveHolder;
        }
        return liveHolder;
    }
}
