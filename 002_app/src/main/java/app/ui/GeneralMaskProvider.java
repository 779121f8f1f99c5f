/*
 * A TUC mask component for the general content mask, holding the video, its entry source and three
 * user-action functions. Its scenario info tags the mask with the item id and entry source. When
 * TUC is disabled, getModelSupplier hands over the direct fallback state. Otherwise it builds
 * TUCMaskData with an icon, title, content, an optional learn-more button and skip/watch buttons.
 * It wraps that data in a TucMaskMapper whose handler gets a fresh click listener. createBinder
 * turns the resulting MaskModel into a MaskViewHolder bound back to this provider.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.MaskPopText;
import com.ss.android.ugc.aweme.feed.model.MaskPopWindow;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData;
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData;
import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData;
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData;
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData;
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData;
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData;
import com.ss.android.ugc.tiktok.tuc.platform.handler.MaskPopupWindowData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeneralMaskProvider implements TucComponent<MaskModel> {
    public final Context context;
    public final Aweme aweme;
    public final Fragment fragment;
    public final String enterFrom;
    public final Function0<Unit> onSkip;
    public final Function0<Unit> onWatch;
    public final Function0<Unit> onDismiss;
    public final GeneralMaskCallback callback;

    public GeneralMaskProvider(Context context, Aweme aweme, Fragment fragment, String str, GeneralMaskSkipAction function0, GeneralMaskWatchAction function02, GeneralMaskDismissAction function03) {
        this.context = context;
        this.aweme = aweme;
        this.fragment = fragment;
        this.enterFrom = str;
        this.onSkip = function0;
        this.onWatch = function02;
        this.onDismiss = function03;
        // Created last, so every field is already assigned when the callback receives this.
        // getCallback returns this same instance on every call.
        this.callback = new GeneralMaskCallback(this);
    }

    @Override
    public final ScenarioInfo getScenarioInfo() {
        // Null values are swapped for "" so the map never holds null. For example, a null aid with
        // enterFrom "homepage" gives {item_id="", enter_from="homepage"} under scenario
        // mask/general.
        Pair[] pairArr = new Pair[2];
        String aid = this.aweme.getAid();
        if (aid == null) {
            aid = "";
        }
        pairArr[0] = TuplesKt.to("item_id", aid);
        String enterFrom2 = this.enterFrom;
        if (enterFrom2 == null) {
            enterFrom2 = "";
        }
        pairArr[1] = TuplesKt.to("enter_from", enterFrom2);
        Map mapOf = MapUtils.mapOf(pairArr);
        return new ScenarioInfo("mask", "general", mapOf);
    }

    @Override
    public final Class<? extends ViewBinder<MaskModel>> getViewBinderClass() {
        return MaskViewHolder.class;
    }

    @Override
    public final TucCallback getCallback() {
        return this.callback;
    }

    @Override
    public final ModelSupplier<MaskModel> getModelSupplier() {
        // The TUC setting is checked on every call, so the supplier type can differ between calls.
        if (!TucConfig.isTucEnabled()) {
            return new GeneralMaskFallbackState(this);
        }
        TUCButtonData linkButton = null;
        TUCIconData iconData = new TUCIconData(1, "tuc_ic_not_suit_content", null, null, null);
        VideoMaskInfo titleInfo = this.aweme.getGeneralMaskInfo();
        // Unlike the fallback state, a missing title or content is passed on as null rather than
        // "".
        TUCLinkTextData titleData = new TUCLinkTextData(titleInfo != null ? titleInfo.title : null, null);
        VideoMaskInfo contentInfo = this.aweme.getGeneralMaskInfo();
        TUCLinkTextData contentData = new TUCLinkTextData(contentInfo != null ? contentInfo.content : null, null);
        VideoMaskInfo popInfo = this.aweme.getGeneralMaskInfo();
        // linkButton stays null unless both the info and its pop-window module exist.
        if (popInfo != null) {
            MaskExtraModule maskExtraModule = popInfo.popWindow;
            if (maskExtraModule != null) {
                String btnText = maskExtraModule.btnText;
                Pair[] learnMoreParams = new Pair[2];
                learnMoreParams[0] = TuplesKt.to("scenario", "general");
                String learnMoreAid = this.aweme.getAid();
                learnMoreParams[1] = TuplesKt.to("group_id", learnMoreAid == null ? "" : learnMoreAid);
                // The learn-more event carries scenario=general and group_id, the aid or "" when
                // null. It starts with an empty second map.
                TUCEventData learnMoreEvent = new TUCEventData(null, "tns_mask_layer_click_learnmore", MapUtils.mutableMapOf(learnMoreParams), new LinkedHashMap<String, String>());
                MaskPopWindow popWindow = maskExtraModule.popWindow;
                String popTitle;
                List<MaskPopText> popContent;
                // The nested popWindow can be null, in which case the popup gets a null title and
                // null content.
                if (popWindow != null) {
                    popTitle = popWindow.title;
                    popContent = popWindow.content;
                } else {
                    popTitle = null;
                    popContent = null;
                }
                Pair[] popupParams = new Pair[2];
                popupParams[0] = TuplesKt.to("scenario", "general");
                String popupAid = this.aweme.getAid();
                popupParams[1] = TuplesKt.to("group_id", popupAid == null ? "" : popupAid);
                MaskPopupWindowData popupWindowData = new MaskPopupWindowData(popTitle, popContent, "tns_show_mask_layer_popup", MapUtils.mutableMapOf(popupParams));
                // The popup's title, content, show-event name and params are serialized to JSON.
                // That JSON becomes the argument of the single "popup" action, run as part of the
                // button's process together with the learn-more event.
                String popupJson = JsonParser.toJson(popupWindowData);
                List popupActions = Collections.singletonList(new TUCActionData("popup", popupJson));
                // btnText is passed on as is and may be null.
                linkButton = new TUCButtonData(btnText, "general_mask_link", null, new TUCProcessData(learnMoreEvent, popupActions), true);
            }
        }
        // Skip comes first with "primary", then watch with "constSecondary". This matches the
        // order and styles of the fallback state.
        TUCButtonData[] buttons = new TUCButtonData[2];
        String skipText = this.context.getString(2131838081);
        Pair[] skipParams = new Pair[2];
        skipParams[0] = TuplesKt.to("scenario", "general");
        String skipAid = this.aweme.getAid();
        skipParams[1] = TuplesKt.to("group_id", skipAid == null ? "" : skipAid);
        // Skip and watch each log their own event with the same scenario and group_id params. Each
        // runs one action named "skip" or "watch" that takes no argument.
        TUCEventData skipEvent = new TUCEventData(null, "tns_mask_layer_click_skip", MapUtils.mutableMapOf(skipParams), new LinkedHashMap<String, String>());
        List skipActions = Collections.singletonList(new TUCActionData("skip", null));
        buttons[0] = new TUCButtonData(skipText, "skip_video", "primary", new TUCProcessData(skipEvent, skipActions), false);
        String watchText = this.context.getString(2131838082);
        Pair[] watchParams = new Pair[2];
        watchParams[0] = TuplesKt.to("scenario", "general");
        String watchAid = this.aweme.getAid();
        watchParams[1] = TuplesKt.to("group_id", watchAid == null ? "" : watchAid);
        TUCEventData watchEvent = new TUCEventData(null, "tns_mask_layer_click_watch", MapUtils.mutableMapOf(watchParams), new LinkedHashMap<String, String>());
        List watchActions = Collections.singletonList(new TUCActionData("watch", null));
        buttons[1] = new TUCButtonData(watchText, "watch_video", "constSecondary", new TUCProcessData(watchEvent, watchActions), false);
        List buttonList = CollectionUtils.listOf(buttons);
        // The link button may be null here. The list always holds exactly two buttons.
        TUCMaskData maskData = new TUCMaskData(null, iconData, titleData, contentData, linkButton, buttonList, null, null);
        TucMaskMapper mapper = new TucMaskMapper(this.context, this.enterFrom, maskData);
        // The listener goes on the mapper's handler after the mapper is built, so a new mapper and
        // a new listener are made on each call.
        mapper.handler.clickListener = new GeneralMaskClickCallback(this);
        return mapper;
    }

    @Override
    public final ViewBinder createBinder(TucComponent tucComponent, TucUiModel tucUiModel) {
        // This is an unchecked cast: a model that is not a MaskModel throws ClassCastException.
        // The tucComponent argument is ignored and this provider is bound instead.
        MaskModel maskModel = (MaskModel) tucUiModel;
        return new MaskViewHolder(this.context, maskModel, this);
    }
}
