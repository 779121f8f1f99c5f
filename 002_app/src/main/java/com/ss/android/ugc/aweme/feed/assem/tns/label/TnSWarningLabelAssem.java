/*
 * Feed cell slot component that decides on each bind whether a video item gets a warning label,
 * and if so builds the label through ITUCBizService and shows it in its content view. onBind first
 * sorts the item into locationState (RISK, DATE_LOCATION or NONE). It then either rebuilds the
 * label and attaches this slot to the interact area ability, or hides the view. locationState is
 * shared state: getCellSlot reads it afterwards and returns a slot config with show and hide
 * handlers only while it is DATE_LOCATION, so it reflects the most recent bind. The interact
 * ability comes either from a lazy value or from a cached lookup, chosen once by the sign of
 * slotFlag.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.label;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AnchorTypeResolver;
import app.ui.AssemKeyResolver;
import app.ui.CardBinder2;
import app.ui.DeclarationDataSourceImpl;
import app.ui.DeclarationServiceHolder;
import helpers.FeatureFlags9;
import helpers.InteractInitializer;
import helpers.LabelHideHandler;
import helpers.LabelShowHandler;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.TextChecker;
import app.ui.TucComponent;
import helpers.ViewUtils;
import helpers.WarningChecker;
import helpers.WarningType;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

import online.lihon.tiktok.R;

public class TnSWarningLabelAssem extends BaseCellSlotComponent implements ComponentPriorityProtocol {

    /**
     * Result of the last onBind classification; it starts as NONE, so getCellSlot returns null
     * before any bind.
     */
    public WarningType locationState = WarningType.NONE;

    /**
     * Params of the most recently bound item, stored by onBind.
     */
    public VideoItemParams videoParams;

    /**
     * Cached interact area ability for the non-negative slotFlag path; once found, later binds
     * reuse it without another lookup.
     */
    public InteractAreaCommonAbility interactAbility;

    // A negative flag resolves the interact ability lazily instead of looking it up on bind
    public final int slotFlag = FeatureFlags9.value;
    /**
     * The field is null when slotFlag is non-negative, so it may only be read on the slotFlag < 0
     * branch, as onBind does.
     */
    public final LazyValue lazyInteractAbility = slotFlag < 0 ? LazyFactory.lazy(new InteractInitializer(this)) : null;

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final AbilityConfig getCellSlot() {
        // Only DATE_LOCATION exposes a slot config; a RISK label is still shown by onBind but gets
        // no handlers here, and NONE yields null.
        if (locationState == WarningType.DATE_LOCATION) {
            return new AbilityConfig(new LabelShowHandler(this), new LabelHideHandler(this), null, 4);
        }
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bc_;
    }

    @Override
    public final View getView3() {
        return getView4();
    }

    @Override
    public final void onViewCreated(View view) {

    }

    @Override
    public final void onBind(Object o) {
        final VideoItemParams params = (VideoItemParams) o;
        videoParams = params;

        //  1. 是否跳过
        if (WarningChecker.isSkipped((VideoItemParams) o)) {
            locationState = WarningType.NONE;
        } else {
            final Aweme aweme = params.getAweme();
            // The city code only gates the declaration check; a blank code means no DATE_LOCATION
            // label, even for a declared item.
            final String tiktokCityCode = AnchorTypeResolver.resolve(getHierarchyData());

            if (aweme != null) {
                // Risk takes precedence: a risky item becomes RISK without consulting the city
                // code or the declaration service.
                if (WarningChecker.hasRisk(aweme)) {
                    locationState = WarningType.RISK;
                } else if (!TextChecker.isBlank(tiktokCityCode)) {
                    IDeclarationService declarationService = DeclarationServiceHolder.getService();
                    // DATE_LOCATION needs all three: a service, a non-null consumer, and the item
                    // marked as declared; if any is missing the state falls back to NONE.
                    if (declarationService != null && declarationService.getConsumer() != null
                            && DeclarationDataSourceImpl.isDeclaredAweme(aweme)) {
                        locationState = WarningType.DATE_LOCATION;
                    } else {
                        locationState = WarningType.NONE;
                    }
                } else {
                    locationState = WarningType.NONE;
                }
            } else {
                locationState = WarningType.NONE;
            }
        }
        // 2. 是否展示标签
        if (locationState != WarningType.NONE) {

            // Existing child views are cleared before the new component is bound, so a view bound
            // again does not keep the previous bind's label next to the new one.
            View v = getContentView();
            if (v instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) v;
                if (parentView != null) {
                    ViewUtils.removeAllViews(parentView);
                }
            }


            // A fresh label component is created on every bind from the current state, the aweme
            // and the event type, then bound into the content view.
            final TucComponent component = ServiceManager.get()
                    .getService(ITUCBizService.class)
                    .createWarningLabel(
                            getContentView().getContext(),
                            locationState,
                            params.getAweme(),
                            params.mEventType

                    );
            CardBinder2.bindSimple(
                    CardBinder2.INSTANCE,
                    component,
                    this.getContentView()
            );

            // view的设置
            View contentView = this.getContentView();
            // Height -2 (WRAP_CONTENT) and width -1 (MATCH_PARENT) make the label fill the width
            // and size to its content; visibility 0 is VISIBLE.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -1;
            ViewUtils.setLayoutParams(contentView, layoutParams);
            ViewUtils.setVisibility(0, contentView);

            InteractAreaCommonAbility localInteractAbility;
            // A negative slotFlag takes the ability from the lazy field initializer instead of
            // doing a lookup here.
            if (slotFlag < 0) {
                localInteractAbility = (InteractAreaCommonAbility) lazyInteractAbility.getValue();
            } else {
                // An ability that is already cached is simply reattached, and the method returns
                // early, skipping the lookup below.
                if (interactAbility != null) {
                    interactAbility.attachSlot(this);
                    ViewUtils.setVisibility(0, this.getView4());
                    return;
                }
                // The lookup result is cached; if nothing is found, the field stays null and the
                // lookup is repeated on the next bind.
                interactAbility = AbilityLocator.find(AbilityLocator.forAssem(this), InteractAreaCommonAbility.class, null);
                localInteractAbility = interactAbility;
            }

            // A missing ability only skips the attach; the view is still made visible.
            if (localInteractAbility != null) {
                localInteractAbility.attachSlot(this);
            }
            ViewUtils.setVisibility(0, this.getView4());
        } else {
            // NONE hides the whole view with visibility 8 (GONE); any earlier label stays in the
            // content view but is not displayed.
            ViewUtils.setVisibility(8, this.getView4());
        }
    }

    /**
     * The slot hooks from here down are inert: they return null or false, and setSlotVisible
     * ignores its argument. Only getSlotName carries a value.
     */
    @Override
    public final AdapterSpec getSlotListener() {
        return null;
    }

    @Override
    public final AbilityHolder2 getSlotExtra() {
        return null;
    }

    @Override
    public final boolean isSlotAttached() {
        return false;
    }

    @Override
    public final boolean isSlotEnabled() {
        return false;
    }

    @Override
    public final String getSlotName() {
        return "left_container_warning";
    }

    @Override
    public final boolean isSlotDismissable() {
        return false;
    }

    @Override
    public final AbilityHolder3 getSlotCallback() {
        return null;
    }

    @Override
    public final void setSlotVisible(final boolean b) {

    }
}
