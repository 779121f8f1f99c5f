package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.bytedance.android.live.slot.IFrameSlot;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.service.IPaidContentNavigatorService;
import com.ss.android.ugc.aweme.service.ISeriesPricingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Frame slot inflated from {@code R.layout.bii}, with lazily resolved
 * paid content services.
 */
public final class MultiGuestToolbarSlot implements IFrameSlot {

    public final Long roomId;
    public final Function2<CollectionDetailModel, Boolean, Unit> onResult;

    /** Display mode from {@link FeatureFlags9}. */
    public final int displayMode;

    /** Lazy: when displayMode < 0 → ISeriesPricingService; else null. */
    public final LazyValue lazySeriesPricingService;
    /** Lazy: when displayMode < 0 → IPaidContentNavigatorService; when displayMode >= 0 → null. */
    public final LazyValue lazyNavigatorService;

    /** Resolved paid content navigator service (lazy). */
    public IPaidContentNavigatorService navigatorService;
    /** Series pricing service. */
    public ISeriesPricingService seriesPricingService;

    /** Root view of the slot inflated in {@link #LJIJI}. */
    public View slotView;

    public ButtonView cachedState;

    public MultiGuestToolbarSlot(Long roomId,
                                  HidePopCardFunction onResult) {
        this.onResult = onResult;
        this.roomId = roomId;

        // The mode is read once. A negative mode selects the lazy services; any other mode leaves
        // both lazy values null and uses the ServiceManager lookup.
        int mode = FeatureFlags9.PAID_CONTENT_MODE;
        this.displayMode = mode;

        this.lazySeriesPricingService = mode < 0
                ? LazyFactory.create(new SeriesPricingServiceGetter())
                : null;
        this.lazyNavigatorService = mode < 0
                ? LazyFactory.create(new PaidContentNavigatorServiceGetter())
                : null;
    }

    // region IFrameSlot implementation

    @Override
    public final Animation LJIILLIIL() {
        // Both the fade-in here and the fade-out in LJIJ run for 300 ms.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(300L);
        set.addAnimation(animation);
        return set;
    }

    @Override
    public final Animation LJIJ() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(300L);
        set.addAnimation(animation);
        return set;
    }

    @Override
    public final FrameSlotConfig LIZJ() {
        return null;
    }

    @Override
    public final String getScheme() {
        return null;
    }

    @Override
    public final View LJIJI(Context context) {
        // The view is inflated without a parent, and each call replaces slotView with a new view.
        slotView = ViewUtils.inflate(
                ViewUtils.layoutInflater(context), R.layout.bii, null, false);
        return slotView;
    }

    @Override
    public final void LJIJJ(String eventDate) {
    }

    @Override
    public final void onHide() {
    }

    // endregion

    // region Getters

    /**
     * Returns the paid content navigator service: from the lazy value when
     * displayMode < 0, otherwise fetched once from the ServiceManager.
     */
    public final IPaidContentNavigatorService getNavigatorService() {
        // The lazy value is non-null only when displayMode < 0, which this branch guarantees.
        if (displayMode < 0) {
            return (IPaidContentNavigatorService) lazyNavigatorService.getValue();
        }
        IPaidContentNavigatorService v = navigatorService;
        // The service is cached after the first non-null lookup. A null result is fetched again on
        // the next call.
        if (v == null) {
            Object raw = ServiceManager.get().getService(IPaidContentNavigatorService.class);
            v = (IPaidContentNavigatorService) raw;
            navigatorService = v;
        }
        return v;
    }

    // endregion
}
