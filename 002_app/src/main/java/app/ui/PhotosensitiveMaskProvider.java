/*
 * A TUC mask component for photosensitive content, built like the general provider but with
 * ComplianceDialogProvider as the fallback when TUC is disabled. The compliance service's mask
 * mode picks the layout. Mode 1 gives an informational mask with an icon, a title and a
 * two-paragraph body, and no buttons. Any other mode gives a warning with watch and skip-all
 * buttons, and each button first writes the photosensitive_videos_setting value before acting.
 * Within each mode, RegionUtils.isDomestic chooses which set of string resources is loaded.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData;
import com.ss.android.ugc.tiktok.tuc.mask.photosensitive.SetSettingParamModel;
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData;
import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData;
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData;
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData;
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData;
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotosensitiveMaskProvider implements TucComponent<MaskModel> {
    public final Context context;
    public final Aweme aweme;
    public final String enterFrom;
    public final Function0<Unit> onSkip;
    public final Function0<Unit> onWatch;
    public final Function0<Unit> onDismiss;
    /**
     * Created once with this after all fields are set. getCallback returns the same instance every
     * time.
     */
    public final PhotosensitiveCallback callback;

    public PhotosensitiveMaskProvider(Context context, Aweme aweme, String str, PhotosensitiveSkipAction function0, PhotosensitiveWatchAction function02, PhotosensitiveDismissAction function03) {
        this.context = context;
        this.aweme = aweme;
        this.enterFrom = str;
        this.onSkip = function0;
        this.onWatch = function02;
        this.onDismiss = function03;
        this.callback = new PhotosensitiveCallback(this);
    }

    @Override
    public final ScenarioInfo getScenarioInfo() {
        // Same shape as the general provider's info, with null aid and enterFrom turned into "",
        // but under scenario "photosensitive".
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
        return new ScenarioInfo("mask", "photosensitive", mapOf);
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
        // With TUC disabled, a ComplianceDialogProvider wrapping this provider supplies the model
        // instead.
        if (!TucConfig.isTucEnabled()) {
            return new ComplianceDialogProvider(this);
        }
        // Created before the branch so that both mask modes get the same kind of click listener.
        PhotosensitiveMaskCallback clickCallback = new PhotosensitiveMaskCallback(this);
        int maskMode = ComplianceServiceProvider.getComplianceService().getPhotosensitiveMaskMode();
        TUCMaskData maskData;
        // Only the value 1 selects the informational layout. Any other value, such as 0 or 2,
        // falls to the warning layout with buttons.
        if (maskMode == 1) {
            int titleRes;
            int firstParagraphRes;
            int secondParagraphRes;
            // Both region branches load three strings: a title and two paragraphs. Only the
            // resource set differs.
            if (RegionUtils.isDomestic()) {
                titleRes = 2131841034;
                firstParagraphRes = 2131841032;
                secondParagraphRes = 2131841033;
            } else {
                titleRes = 2131841039;
                firstParagraphRes = 2131841040;
                secondParagraphRes = 2131841041;
            }
            String title = this.context.getString(titleRes);
            String firstParagraph = this.context.getString(firstParagraphRes);
            String secondParagraph = this.context.getString(secondParagraphRes);
            TUCIconData iconData = new TUCIconData(1, "tuc_biz_ic_report_success", null, null, null);
            TUCLinkTextData titleData = new TUCLinkTextData(title, null);
            // The two paragraphs are joined with an HTML blank line. For example, "A" and "B"
            // become "A<br />\n<br />\nB". The pooled builder is recycled when its string is
            // taken, so it must not be used afterwards.
            String body = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(firstParagraph).append("<br />\n<br />\n").append(secondParagraph));
            TUCLinkTextData bodyData = new TUCLinkTextData(body, null);
            // No link button and a null button list, so this mask offers no tap actions.
            maskData = new TUCMaskData(null, iconData, titleData, bodyData, null, null, null, null);
        } else {
            int firstParagraphRes;
            int secondParagraphRes;
            int watchTextRes;
            int skipTextRes;
            // This branch loads four strings per region: two paragraphs plus watch and skip
            // labels.
            if (RegionUtils.isDomestic()) {
                firstParagraphRes = 2131841028;
                secondParagraphRes = 2131841029;
                watchTextRes = 2131841030;
                skipTextRes = 2131841031;
            } else {
                firstParagraphRes = 2131841037;
                secondParagraphRes = 2131841038;
                watchTextRes = 2131841044;
                skipTextRes = 2131841042;
            }
            String firstParagraph = this.context.getString(firstParagraphRes);
            String secondParagraph = this.context.getString(secondParagraphRes);
            String watchText = this.context.getString(watchTextRes);
            String skipText = this.context.getString(skipTextRes);
            TUCIconData iconData = new TUCIconData(1, "tuc_biz_ic_photosensitive_content", null, null, null);
            // Unlike mode 1, the title here comes from a single resource whatever the region.
            TUCLinkTextData titleData = new TUCLinkTextData(this.context.getString(2131841043), null);
            String body = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(firstParagraph).append("<br />\n<br />\n").append(secondParagraph));
            TUCLinkTextData bodyData = new TUCLinkTextData(body, null);
            TUCButtonData[] buttons = new TUCButtonData[2];
            Pair[] watchParams = new Pair[2];
            watchParams[0] = TuplesKt.to("scenario", "photosensitive");
            String watchAid = this.aweme.getAid();
            watchParams[1] = TuplesKt.to("group_id", watchAid == null ? "" : watchAid);
            TUCEventData watchEvent = new TUCEventData(null, "tns_mask_layer_click_watch", MapUtils.mutableMapOf(watchParams), new LinkedHashMap<String, String>());
            // Order matters: the ps_settings action runs first and writes value 2 to the setting,
            // then "watch" runs. Skip below writes value 1 before "skip".
            TUCActionData[] watchActions = new TUCActionData[2];
            watchActions[0] = new TUCActionData("ps_settings", JsonParser.toJson(new SetSettingParamModel("photosensitive_videos_setting", 2)));
            watchActions[1] = new TUCActionData("watch", null);
            List watchActionList = CollectionUtils.listOf(watchActions);
            // Watch comes first here with the primary style, which is the reverse of the general
            // mask, where skip comes first.
            buttons[0] = new TUCButtonData(watchText, "watch_video", "primary", new TUCProcessData(watchEvent, watchActionList), false);
            Pair[] skipParams = new Pair[2];
            skipParams[0] = TuplesKt.to("scenario", "photosensitive");
            String skipAid = this.aweme.getAid();
            skipParams[1] = TuplesKt.to("group_id", skipAid == null ? "" : skipAid);
            TUCEventData skipEvent = new TUCEventData(null, "tns_mask_layer_click_skip", MapUtils.mutableMapOf(skipParams), new LinkedHashMap<String, String>());
            TUCActionData[] skipActions = new TUCActionData[2];
            skipActions[0] = new TUCActionData("ps_settings", JsonParser.toJson(new SetSettingParamModel("photosensitive_videos_setting", 1)));
            skipActions[1] = new TUCActionData("skip", null);
            List skipActionList = CollectionUtils.listOf(skipActions);
            // The skip button's key is "skip_all" rather than "skip_video", and it uses the
            // "constSecondary" style.
            buttons[1] = new TUCButtonData(skipText, "skip_all", "constSecondary", new TUCProcessData(skipEvent, skipActionList), false);
            List buttonList = CollectionUtils.listOf(buttons);
            maskData = new TUCMaskData(null, iconData, titleData, bodyData, null, buttonList, null, null);
        }
        TucMaskMapper mapper = new TucMaskMapper(this.context, this.enterFrom, maskData);
        // A fresh mapper is made on each call, and the listener created above is attached to its
        // handler.
        mapper.handler.clickListener = clickCallback;
        return mapper;
    }

    @Override
    public final ViewBinder createBinder(TucComponent tucComponent, TucUiModel tucUiModel) {
        // This is an unchecked cast: a model that is not a MaskModel throws ClassCastException.
        // The binder is always tied to this provider, not to the tucComponent argument.
        MaskModel maskModel = (MaskModel) tucUiModel;
        return new MaskViewHolder(this.context, maskModel, this);
    }
}
