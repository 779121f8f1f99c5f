/*
 * Triggers the paid-partnership label, which shows when the item has bc toggle text.
 * refreshBcToggle, called from both shouldShow and onBind, recomputes bcToggleShown from the
 * item's anchors, its bc-hidden state and its toggle text. getAbilityHolder3 reads that flag to
 * decide whether to declare four game anchor keys with GameAnchorMode.WITHOUT, and it logs either
 * branch. getType pairs this trigger with PaidPartnershipBottomLabelUIAssem, which hides its
 * layout when the item is bc-hidden.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.AdFeedManager;
import app.ui.AdapterSpec;
import app.ui.AnchorType;
import app.ui.ArrayUtils;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AwemeAdUtils;
import app.ui.BottomBarPriorityBinder;
import app.ChatContentType;
import app.ui.FeatureFlags52;
import app.GameAnchorMode;
import app.LabelViewFactory;
import app.LazyFactory;
import app.LazyValue;
import app.ui.ListUtils;
import app.ui.LogConfig2;
import app.ui.Logger14;
import app.ui.Logger30;
import app.ui.LongParser;
import app.PaidPartnershipLabelViewFactory;
import app.PaidPartnershipLazyInit;
import app.Reflection;
import app.ViewUtils;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.appdiff.ICommonFeedAppDiffProtocol;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.BottomLabelTriggerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PaidPartnershipBottomLabelTriggerAssem
        extends BottomLabelTriggerComponent<PaidPartnershipBottomLabelUIAssem>
        implements VideoBottomLabelProtocol, ComponentPriorityProtocol {
    // Set only when the flag value is negative
    public final LazyValue abilityLazy =
            FeatureFlags52.flagValue < 0
                    ? LazyFactory.create(new PaidPartnershipLazyInit(this))
                    : null;
    /**
     * Holds the result of the latest refreshBcToggle call, so it describes whichever item was
     * refreshed last; getAbilityHolder3 reads it.
     */
    public boolean bcToggleShown;

    @Override
    public final AbilityHolder2 getAbilityHolder2() {
        BottomBarPriorityBinder.bindHolder2(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final View getBottomView() {
        return getView4();
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.bindAdapterSpec(this);
        return null;
    }

    @Override
    public final LabelViewFactory createLabelFactory() {
        return new PaidPartnershipLabelViewFactory();
    }

    @Override
    public final AbilityHolder3 getAbilityHolder3() {
        // If the flag is off, the method logs and returns null, so no anchor exclusion is
        // declared.
        if (!this.bcToggleShown) {
            // If LogConfig2 reports the experiment as shown, Logger30 logs at level 3 only when
            // that logger or this tag is enabled. Otherwise Logger14 logs the message
            // unconditionally. The second branch below uses the same scheme.
            if (LogConfig2.isExperimentShown()) {
                boolean isTagEnabled = LogConfig2.isTagEnabled("PaidPartnershipBottomLabelTriggerAssem");
                if (Logger30.isEnabled() || isTagEnabled) {
                    Logger30.log(3, "PaidPartnershipBottomLabelTriggerAssem", "[globalRelation] experiment not SHOW, no mutual exclusion", isTagEnabled);
                }
            } else {
                Logger14.log("PaidPartnershipBottomLabelTriggerAssem", "[globalRelation] experiment not SHOW, no mutual exclusion");
            }
            return null;
        }
        if (LogConfig2.isExperimentShown()) {
            boolean isTagEnabled2 = LogConfig2.isTagEnabled("PaidPartnershipBottomLabelTriggerAssem");
            if (Logger30.isEnabled() || isTagEnabled2) {
                Logger30.log(3, "PaidPartnershipBottomLabelTriggerAssem", "[globalRelation] experiment SHOW, declare WITHOUT game anchors", isTagEnabled2);
            }
        } else {
            Logger14.log("PaidPartnershipBottomLabelTriggerAssem", "[globalRelation] experiment SHOW, declare WITHOUT game anchors");
        }
        // Lists the four anchor keys together with GameAnchorMode.WITHOUT; a new list and holder
        // are built on every call.
        return new AbilityHolder3(ListUtils.listOf(new String[]{"anchor_tiktok_game", "anchor_tiktok_game_creator", "anchor_minigame", "anchor_vertical_solution"}), GameAnchorMode.WITHOUT);
    }

    @Override
    public final View getLabelView() {
        return getView4();
    }

    @Override
    public final void onBind(VideoItemParams videoItemParam) {
        // The refresh runs after prepareLabel and before bindLabel, so bcToggleShown describes
        // this item by the time the label is bound.
        prepareLabel(videoItemParam);
        refreshBcToggle(videoItemParam);
        // 8 is View.GONE; the UI assem later sets its own layout's visibility from the bc-hidden
        // state.
        ViewUtils.setVisibility(8, getView4());
        bindLabel(this, null, null);
    }

    @Override
    public final boolean shouldShow(VideoItemParams videoItemParam) {
        // The flag is refreshed even when the item is rejected. The decision itself depends only
        // on non-empty toggle text, not on bcToggleShown. For example, an item with toggle text
        // but no matching anchor returns true while bcToggleShown becomes false.
        refreshBcToggle(videoItemParam);
        if (TextUtils.isEmpty(AwemeAdUtils.getBcToggleText(videoItemParam.getAweme()))) {
            return false;
        }
        ICommonFeedAppDiffProtocol.LIZ.getClass();
        AdFeedManager.getInstance().onAdBound();
        return true;
    }

    public final void refreshBcToggle(VideoItemParams videoItemParams) {
        AnchorCommonStruct anchorCommonStruct;
        // The set holds the anchor types that count for the lookup and is rebuilt on each call.
        Set set = ArrayUtils.toSet(new Integer[]{AnchorType.VERTICAL_SOLUTION_GAME.getTYPE(), AnchorType.GAME_LIVE_PARTNER_ANCHOR.getTYPE(), AnchorType.GAME_LIVE_PARTNER_ANCHOR_2.getTYPE(), AnchorType.GAME_LIVE_PARTNER_ANCHOR_3.getTYPE()});
        List<AnchorCommonStruct> anchors = videoItemParams.getAweme().getAnchors();
        Integer parse = null;
        // A null anchor list leaves parse null, so bcToggleShown ends up false.
        if (anchors != null) {
            Iterator<AnchorCommonStruct> iterator = anchors.iterator();
            // Takes the first anchor whose type is in the set and ignores later matches. If none
            // matches, anchorCommonStruct stays null and parse stays null.
            while (true) {
                if (!iterator.hasNext()) {
                    anchorCommonStruct = null;
                    break;
                }
                AnchorCommonStruct next = iterator.next();
                if (set.contains(next.getType())) {
                    anchorCommonStruct = next;
                    break;
                }
            }
            if (anchorCommonStruct != null) {
                // Reads the bc_toggle_style_type extra with an empty default, and parses it only
                // when the result is non-null.
                String dataFromExtra = anchorCommonStruct.getDataFromExtra("bc_toggle_style_type", "");
                if (dataFromExtra != null) {
                    parse = LongParser.parse(dataFromExtra);
                }
            }
        }
        int value = AnchorCommonStruct.BCToggleABTestMode.SHOW.getValue();
        // All three conditions must hold: the parsed style equals SHOW's value, the item is not
        // bc-hidden, and the toggle text is non-empty. For example, a matching anchor with the
        // SHOW value but empty toggle text still gives false.
        boolean shown = parse != null && parse.intValue() == value && !AwemeAdUtils.isBcHidden(videoItemParams.getAweme()) && !TextUtils.isEmpty(AwemeAdUtils.getBcToggleText(videoItemParams.getAweme()));
        this.bcToggleShown = shown;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void setExpanded(boolean value) {
    }

    @Override
    public final String getLabelTag() {
        // The same string as getTagContainerName; the two values match.
        return "bottom_tag_container_paid_partnership_label";
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final ReusedUIAssem<? extends ChatContentType> asReusedAssem() {
        return this;
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final String getTagContainerName() {
        return "bottom_tag_container_paid_partnership_label";
    }

    @Override
    public final AbilityConfig getConfig() {
        return null;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        return Reflection.of(PaidPartnershipBottomLabelUIAssem.class);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final AbilityConfig getFallbackConfig() {
        return null;
    }

    @Override
    public final boolean isPreloaded() {
        return false;
    }
}
