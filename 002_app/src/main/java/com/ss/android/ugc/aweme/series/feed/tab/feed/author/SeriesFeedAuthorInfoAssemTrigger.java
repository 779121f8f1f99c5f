/*
 * Cell trigger that binds a drama author-info slot, named left_container_drama_info, into a feed
 * cell's interactive info area. On each bind it runs the base trigger and hides its own view. It
 * attaches itself to the InteractInfoAreaAttachAbility found on the host only when the series feed
 * session accepts the item and its event type. Logging and hot-zone abilities are built from the
 * current VideoItemParams, and the slot's UI type is SeriesTabAuthorInfoAssem. Other overrides
 * return fixed values: not half screen, not compact, never hiding the interact area, and
 * triggering for every page.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed.author;

import app.ui.ViewUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.Reflection;
import app.ui.AssemClass;
import app.ui.SeriesFeedSession;
import app.ui.ActualReceiver;
import app.ui.SeriesFeedServiceHolder;
import app.ui.AbilityLocator;
import app.ui.ParamsHolder;
import app.ui.AbilityConfig;
import app.ui.AuthorInfoSlotProvider;
import app.ui.AssemKeyResolver;
import app.ui.AbilityHolder2;
import app.ui.AdapterSpec;
import app.ui.AbilityHolder3;
import app.ui.FeatureFlags52;
import app.ui.HotZoneShowEvent;
import app.ui.SeriesLogExtraMapper2;
import app.ui.PaidLogExtraProvider;
import app.ui.InteractAreaCallback;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.series.feed.ISeriesFeedService;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class SeriesFeedAuthorInfoAssemTrigger extends BaseCellTriggerComponent<SeriesFeedAuthorInfoAssemTrigger> implements ComponentPriorityProtocol {
    public final LazyValue lazyHost;
    public InteractAreaCommonAbility commonAbility;
    /**
     * Field initializers run before the constructor body, so featureValue is already set when the
     * constructor tests it to choose lazyHost.
     */
    public final int featureValue = FeatureFlags52.VALUE;
    public static final int DEFAULT_PRIORITY = 0;

    public SeriesFeedAuthorInfoAssemTrigger() {
        LazyValue lazy;
        // The lazy holder is only created when the flag value is negative
        if (this.featureValue < 0) {
            lazy = LazyFactory.create(new AuthorInfoSlotProvider(this));
        } else {
            lazy = null;
        }
        // For zero or positive flag values lazyHost stays null, so any reader must handle null.
        this.lazyHost = lazy;
    }

    @Override
    public final String getSlotName() {
        return "left_container_drama_info";
    }

    @Override
    public final boolean isHalfScreen() {
        return false;
    }

    @Override
    public final boolean isCompact() {
        return false;
    }

    @Override
    public final String getKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final AbilityHolder2 getCellExtra() {
        return null;
    }

    @Override
    public final AbilityConfig getAbilities() {
        ParamsHolder paramsHolder = this.apiComponent;
        // With no api component the params are null, and each of the three providers is then built
        // with null.
        VideoItemParams videoItemParams = (VideoItemParams) (paramsHolder != null ? paramsHolder.currentParams : null);
        return new AbilityConfig(new PaidLogExtraProvider(videoItemParams), new SeriesLogExtraMapper2(videoItemParams), new HotZoneShowEvent(videoItemParams));
    }

    @Override
    public final View getAnchorView() {
        return getView4();
    }

    @Override
    public final boolean shouldHideInteract() {
        return false;
    }

    @Override
    public final boolean shouldTriggerForPage(BaseFeedPageParams baseFeedPageParams, int index) {
        return true;
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // Inactive when the service or its session is absent; otherwise the session decides from
        // the item and its event type, and videoItemParams is only dereferenced once a session
        // exists.
        ISeriesFeedService service = SeriesFeedServiceHolder.getService();
        boolean active = false;
        if (service != null) {
            SeriesFeedSession session = service.getSession();
            if (session != null && session.accepts(videoItemParams.getAweme(), videoItemParams.mEventType)) {
                active = true;
            }
        }
        return active;
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        InteractAreaAttachAbility interactAreaAttachAbility;
        // The base trigger runs first on every bind, before the active check.
        tryTrigger(videoItemParams);
        // 8 is View.GONE, so the anchor view starts hidden on every bind, whether the item is
        // active or not.
        ViewUtils.setVisibility(8, getView4());
        // Attaching needs both an active item and an ability found from the host; if either is
        // missing, nothing is attached.
        if (computeActive(videoItemParams) && (interactAreaAttachAbility = AbilityLocator.locate(AbilityLocator.host(this), InteractInfoAreaAttachAbility.class, null)) != null) {
            interactAreaAttachAbility.attach(this, new InteractAreaCallback(this));
        }
    }

    @Override
    public final AbilityHolder3 getSlotController() {
        return null;
    }

    @Override
    public final AdapterSpec getSlotInfo() {
        return null;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        // The slot's assem class is resolved through Reflection on each call.
        return Reflection.getOrCreateKotlinClass(SeriesTabAuthorInfoAssem.class);
    }
}
