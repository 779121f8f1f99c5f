/*
 * Drives the top caution strip of a feed video cell. The constructor wires up lazy providers: a
 * private VideoTopCautionVM, plus a VideoViewModel and a VideoPlayViewModel that are shared and
 * found through selectors. When the view is created, the icon gets a click listener and observers
 * subscribe to item, page, play state and the caution's visibility and text. The UI is updated
 * through those observers, not through onBind. The cell is blocked for any item whose aweme
 * reports a top caution.
 */
package com.ss.android.ugc.aweme.feed.assem.caution;

import app.ui.AssemLazyConfig;
import app.ui.AssemLazyConfigs;
import app.ui.AssemViewModelFactory;
import app.ui.AwemeStateUtils;
import app.ui.CategoryEntranceAbilityProvider;
import app.ui.CautionIconClickListener;
import app.ui.CautionTextObserver;
import app.ui.CautionTextSelector;
import app.ui.CautionVisibleObserver;
import app.ui.CautionVisibleSelector;
import app.ui.FeatureFlags9;
import app.ui.FeedLogger;
import app.ui.FollowFeedAbilityProvider;
import app.ui.KClass;
import app.ui.KProperty;
import app.ui.LazyDelegate;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PlayStateObserver;
import app.ui.PlayStateSelector;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.SubscribeHelper;
import app.ui.TopCautionVmInitializer;
import app.ui.VideoItemObserver;
import app.ui.VideoItemSelector;
import app.ui.VideoPageObserver;
import app.ui.VideoPageSelector;
import app.ui.VideoPlayViewModelSelector;
import app.ui.VideoViewModelSelector;
import app.ui.ViewModelCreator;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelScope;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.placediscovery.ui.CategoryEntranceAbility;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.feed.platform.fragment.IFollowFeedFragmentAbility;

import online.lihon.tiktok.R;

public final class VideoTopCautionAssem extends BaseCellSlotComponent {
    /**
     * Holds the property references that key the lazy delegates. Index 0 is the "topCautionVM"
     * reference built in the static block, and getTopCautionVM2 reads it.
     */
    public static final KProperty<Object>[] PROPERTIES;
    /**
     * A delegate, not a LazyValue, so each read passes this owner and the property reference from
     * PROPERTIES.
     */
    public final LazyDelegate topCautionVmProvider;
    public final LazyValue lazyAbilityTwo;
    public final LazyValue videoPlayViewModelProvider;
    public final LazyValue videoViewModelProvider;
    /**
     * Read once per instance from FeatureFlags9.mode. Field initializers run before the
     * constructor body, so this value is already set when the constructor tests flag < 0.
     */
    public final int flag = FeatureFlags9.mode;
    public IFollowFeedFragmentAbility followFeedAbility;
    public CategoryEntranceAbility categoryAbility;
    public final LazyValue lazyAbilityOne;

    @Override
    public final void bindContent() {
        super.bindContent();
        FeedLogger.INSTANCE.info("common_feed", "VideoTopCautionAssem", "onInActive");
    }

    public final VideoTopCautionVM getTopCautionVM2() {
        // The first call creates the VM through the ViewModelCreator and TopCautionVmInitializer
        // given in the constructor. Later calls return the same instance.
        return (VideoTopCautionVM) topCautionVmProvider.getValue(this, PROPERTIES[0]);
    }

    @Override
    public final boolean shouldBlock(VideoItemParams videoItemParams) {
        // Delegates entirely to AwemeStateUtils.hasTopCaution on the item's aweme. computeActive
        // in VideoTopCautionTrigger runs the same check.
        return AwemeStateUtils.hasTopCaution(videoItemParams.getAweme());
    }

    @Override
    public final boolean shouldBlock(Object obj) {
        // The untyped overload casts blindly, so passing anything other than VideoItemParams
        // throws ClassCastException.
        return shouldBlock((VideoItemParams) obj);
    }

    @Override
    public final void onViewCreated(View view) {
        // The icon lookup is null-checked, so a layout without this id just gets no click handling
        // instead of failing.
        TuxIconView iconView = (TuxIconView) getContentView().findViewById(R.id.dr4);
        if (iconView != null) {
            ViewUtils.setClickListener(iconView, new CautionIconClickListener(this));
        }
        // Each getValue call resolves the shared VideoViewModel on first use. That requires the
        // host to provide one that matches VideoViewModelSelector by the time the view is created.
        SubscribeHelper.subscribe(this, (AssemViewModel) videoViewModelProvider.getValue(),
                VideoItemSelector.INSTANCE, null, new VideoItemObserver(), 6);
        SubscribeHelper.subscribe(this, (AssemViewModel) videoViewModelProvider.getValue(),
                VideoPageSelector.INSTANCE, null, new VideoPageObserver(), 6);
        SubscribeHelper.subscribe(this, (AssemViewModel) videoPlayViewModelProvider.getValue(),
                PlayStateSelector.INSTANCE, null, new PlayStateObserver(), 6);
        // This is the first read of the caution VM on this path, so the private VM is created here
        // if nothing earlier asked for it.
        SubscribeHelper.subscribe(this, getTopCautionVM2(), CautionVisibleSelector.INSTANCE, null, new CautionVisibleObserver(), 6);
        SubscribeHelper.subscribe(this, getTopCautionVM2(), CautionTextSelector.INSTANCE, null, new CautionTextObserver(), 6);
    }

    /**
     * Left empty because state reaches the view through the subscriptions set up in onViewCreated.
     */
    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bck;
    }

    public VideoTopCautionAssem() {
        ViewModelScope viewModelScope = ViewModelScope.DEFAULT;
        KClass kClass = Reflection.getKClass(VideoTopCautionVM.class);
        AssemLazyConfig assemLazyConfig = AssemLazyConfigs.DEFAULT;
        // The key combines this assem with the VM class, so each assem instance gets its own
        // VideoTopCautionVM in the default scope.
        this.topCautionVmProvider = ViewModelLazyFactory.create(this,
                AssemViewModelFactory.createKey(this, kClass), viewModelScope, assemLazyConfig,
                new ViewModelCreator(kClass), null, TopCautionVmInitializer.INSTANCE);
        // The two shared VMs are resolved through selectors rather than created, so they come from
        // whatever owns them higher up.
        this.videoViewModelProvider =
                ViewModelLazyFactory.createShared(this, Reflection.getKClass(VideoViewModel.class), VideoViewModelSelector.INSTANCE);
        this.videoPlayViewModelProvider = ViewModelLazyFactory.createShared(this,
                Reflection.getKClass(VideoPlayViewModel.class), VideoPlayViewModelSelector.INSTANCE);
        // A negative mode resolves the abilities through lazy providers
        this.lazyAbilityOne =
                this.flag < 0 ? LazyFactory.lazy(new FollowFeedAbilityProvider(this)) : null;
        this.lazyAbilityTwo =
                this.flag < 0 ? LazyFactory.lazy(new CategoryEntranceAbilityProvider(this)) : null;
    }

    static {
        // The name and getter signature describe the "topCautionVM" property, used as the lookup
        // key by topCautionVmProvider.
        PropertyReference propertyReference = new PropertyReference(
                VideoTopCautionAssem.class, "topCautionVM",
                "getTopCautionVM()Lcom/ss/android/ugc/aweme/feed/assem/caution/VideoTopCautionVM;",
                0);
        Reflection.INSTANCE.getClass();
        PROPERTIES = new KProperty[] {propertyReference};
    }
}
