/*
 * Feed cell trigger that decides whether the under-water bottom banner is active for a video and
 * names UnderWaterBottomBannerAssem as the component it works with. Both onBind overloads pass the
 * item to tryTrigger. The activity check reads the item's slot names and its commerce under-water
 * info. The remaining overrides give fixed answers for the bottom-bar priority protocol: a shared
 * literal for tag and slot name, false for every state flag, and null for cell, tracking, priority
 * and animation info.
 */
package com.ss.android.ugc.aweme.ad.feed.bottombar;

import android.view.View;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AnoleInteractiveSlot;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AwemeTagsExtractor;
import app.ui.BottomBarPriorityBinder;
import common.ClassRefs;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commerce.model.UnderWaterInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;

import java.util.Map;

import kotlin.text.b0;

public final class BottomBannerUnderWaterTrigger extends BaseCellTriggerComponent implements BottomBarPriorityProtocol {

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return ClassRefs.of(UnderWaterBottomBannerAssem.class);
    }

    @Override
    public final void onBind(VideoItemParams data) {
        tryTrigger(data);
    }

    /**
     * The result is true only if every step holds: the b0 check on the anole slot name returns
     * false, the item's slot names contain that name, the item is non-null, and the under-water
     * key maps to a non-empty status. For example, with key "k" and map {"k":"1"} the result is
     * true. With {"k":""}, or with {"j":"1"} where get returns null, it is false.
     */
    @Override
    public final boolean computeActive(VideoItemParams data) {
        Aweme aweme = data.getAweme();
        String slotName = AnoleInteractiveSlot.ANOLE_INTERACTIVE_BOTTOM_BANNER_UNDER_WATER_SLOT.getSlotName();
        boolean slotNameBlank = b0.LJJJJIZL(slotName);
        // Defaults to false, so any failed step below returns inactive without further work.
        boolean active = false;
        if (!slotNameBlank && AwemeTagsExtractor.getSlotNames(aweme).contains(slotName)) {
            if (aweme != null) {
                String underWater = null;
                // Each level of commerce auth info and under-water info may be missing, and any
                // missing link leaves underWater null.
                AwemeCommerceStruct commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
                if (commerceVideoAuthInfo != null) {
                    UnderWaterInfo underWaterInfo = commerceVideoAuthInfo.getUnderWaterInfo();
                    if (underWaterInfo != null) {
                        underWater = underWaterInfo.getUnderWater();
                    }
                }
                // The status map is read through a second lookup of the same chain, so a missing
                // link leaves it null independently of underWater.
                Map<String, String> underwaterStatusMap = null;
                AwemeCommerceStruct commerceVideoAuthInfo2 = aweme.getCommerceVideoAuthInfo();
                if (commerceVideoAuthInfo2 != null) {
                    UnderWaterInfo underWaterInfo2 = commerceVideoAuthInfo2.getUnderWaterInfo();
                    if (underWaterInfo2 != null) {
                        underwaterStatusMap = underWaterInfo2.getProfileVideoUnderWaterStatusMap();
                    }
                }
                // Active only when the under-water key has a non-empty status in the map.
                if (underWater != null && underWater.length() != 0 && underwaterStatusMap != null && !underwaterStatusMap.isEmpty()) {
                    String underwaterStatus = underwaterStatusMap.get(underWater);
                    // A status that is present but empty still counts as inactive.
                    active = underwaterStatus != null && underwaterStatus.length() != 0;
                }
            }
        }
        return active;
    }

    @Override
    public final String getKey() {
        return AssemKeyResolver.resolve(this);
    }

    /**
     * Content view and getView2 both resolve to the container view.
     */
    @Override
    public final View getContentView() {
        return getView2();
    }

    /**
     * Same literal as getSlotName, so tag and slot name never differ.
     */
    @Override
    public final String getTag2() {
        return "bottom_banner_under_water";
    }

    @Override
    public final View getView2() {
        return getContainerView();
    }

    @Override
    public final String getSlotName() {
        return "bottom_banner_under_water";
    }

    /**
     * All four state flags are constant false.
     */
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }

    /**
     * The untyped overload casts to VideoItemParams, so any other argument type throws
     * ClassCastException.
     */
    @Override
    public final void onBind(Object data) {
        tryTrigger((VideoItemParams) data);
    }

    @Override
    public final AbilityConfig getCellInfo() {
        return null;
    }

    @Override
    public final AbilityHolder2 getTrackingInfo() {
        // Each of these three getters passes this to BottomBarPriorityBinder and then returns null
        // whatever the binder does.
        BottomBarPriorityBinder.getTrackingInfo(this);
        return null;
    }

    @Override
    public final AdapterSpec getPriorityInfo() {
        BottomBarPriorityBinder.getPriorityInfo(this);
        return null;
    }

    @Override
    public final AbilityHolder3 getAnimationInfo() {
        BottomBarPriorityBinder.getAnimationInfo(this);
        return null;
    }

    /**
     * Index changes are ignored by the trigger.
     */
    @Override
    public final void onIndexChanged(int i, Aweme aweme) {
    }
}
