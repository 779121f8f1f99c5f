/*
 * Decides whether the personalized sticker recommendation popup may show and records when it has,
 * finds sticker sets through a repository created on first use, binds and opens the emoji panel,
 * and opens detail bottom sheets for stickers tapped in chat messages, comments or templates.
 * Popup gating uses a frequency controller when frequency control is on for the scene, and
 * otherwise a per-user boolean in the store returned by getPopupKeva. The message and comment
 * entry points pick a sheet by the numeric sticker type; comment stickers of other types become a
 * StickerTemplate and go to showStickerTemplateDetail, which builds the sheet model and shows it.
 * showUnifiedStickerDetail passes its arguments to the fragment through a static map keyed by a
 * random UUID, not through the Bundle.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.keva.Keva;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.services.ICommentSaasService;
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlSyncService;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.UserInfoComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssemPanelAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerActionHandler implements StickerActionHost {
    /**
     * Single-element array filled in the static block with a handle for the stickersRepository
     * property and its getter signature.
     */
    public static final ReflectedProperty<Object>[] delegatedProperties;
    public static final String sceneName;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[1];
        properties[0] = new PropertyHandle(StickerActionHandler.class, "stickersRepository",
                "getStickersRepository()Lcom/ss/android/ugc/aweme/im/sticker/api/repo/IMStickerRepository;", 0);
        delegatedProperties = properties;
        // Computed once at class load and used only to ask whether frequency control is on; the
        // controller lookups call getSceneName again.
        sceneName = TaskId.PERSONALIZED_STICKER_RECOMMEND.getSceneName();
    }

    /**
     * Per-user store cached by getPopupKeva on its first call when featureFlag is zero or more; it
     * is never rebuilt afterwards.
     */
    public Keva kevaRepo;
    /**
     * Volatile so the double-checked lazy creation in searchStickerSets sees a fully published
     * repository from other threads.
     */
    public volatile StickerRepository stickerRepository;
    /**
     * Read once per instance from KevaInitConfig.mode; a negative value makes getPopupKeva use
     * kevaLazy, and any other value uses kevaRepo.
     */
    public final int featureFlag = KevaInitConfig.mode;
    // A negative mode loads the popup Keva lazily instead of on first use
    public final LazyValue kevaLazy = featureFlag < 0 ? LazyFactory.create(new StickerInputKevaProvider()) : null;

    /**
     * Returns false at once when the config string is empty or the typing recommend switch is off.
     * With frequency control on, it returns true only if the service and controller both exist and
     * the SHOW limit for the current user at server time is not reached; a missing service or
     * controller gives false, and the stored flag is not read. With frequency control off, it
     * returns true until markRecommendPopupShown has stored the flag.
     */
    public final boolean shouldShowRecommendPopup() {
        if (((String) StickerRecommendConfig.configValue.getValue()).length() == 0 || !TypingRecommendSwitch.isEnabled()) {
            return false;
        }
        if (FrequencyControlSwitch.isEnabled(sceneName)) {
            IFrequencyControlSyncService service = FrequencyControlSyncServiceFactory.getService();
            if (service != null) {
                FrequencyController controller = service.getController(TaskId.PERSONALIZED_STICKER_RECOMMEND.getSceneName(), new RecommendPopupFrequencyConfig(this));
                if (controller != null) {
                    FrequencyAction frequencyAction = FrequencyAction.SHOW;
                    String curUserId = AnalyticsParams.userService().getCurUserId();
                    // A null user id becomes an empty string, so the controller always gets a
                    // non-null key.
                    if (!controller.isLimitReached(frequencyAction, curUserId == null ? "" : curUserId, AnalyticsParams.timeService().getServerTimeMills())) {
                        return true;
                    }
                }
            }
        } else if (!getPopupKeva().getBoolean("personalized_sticker_recommend_popup_showed", false)) {
            return true;
        }
        return false;
    }

    public final List<EmojiType> getEmojiTypes() {
        return StickerDefaults.emojiTypes();
    }

    public final ChatSessionState getStickerPanelConfig() {
        // Returns static state shared by every caller, not state held by this instance.
        return EmojiPanelStore.sessionState;
    }

    /**
     * Records a SHOW in the frequency controller only when frequency control is on and the service
     * and controller exist. It then stores the boolean flag on every call, so turning frequency
     * control off later still finds the popup marked as shown.
     */
    public final void markRecommendPopupShown() {
        if (FrequencyControlSwitch.isEnabled(sceneName)) {
            IFrequencyControlSyncService service = FrequencyControlSyncServiceFactory.getService();
            if (service != null) {
                FrequencyController controller = service.getController(TaskId.PERSONALIZED_STICKER_RECOMMEND.getSceneName(), new RecommendPopupFrequencyConfig(this));
                if (controller != null) {
                    FrequencyAction frequencyAction = FrequencyAction.SHOW;
                    String curUserId = AnalyticsParams.userService().getCurUserId();
                    // Server time is read twice for the two timestamp arguments; these are
                    // separate calls and can differ slightly.
                    controller.record(frequencyAction, curUserId == null ? "" : curUserId, AnalyticsParams.timeService().getServerTimeMills(), AnalyticsParams.timeService().getServerTimeMills());
                }
            }
        }
        getPopupKeva().storeBoolean("personalized_sticker_recommend_popup_showed", true);
    }

    @Override
    public final PanelTab createGiphyTab(Long l) {
        return new NamedPanelTab("giphy", l);
    }

    /**
     * Creates the repository on first use with double-checked locking, then searches it. A null
     * search result is replaced by EmptyItems.INSTANCE.
     */
    public final List<SetSticker> searchStickerSets(String str) {
        StickerRepository repository = this.stickerRepository;
        if (repository == null) {
            // The second read inside the lock stops a thread that waited on the lock from creating
            // a second repository.
            synchronized (this) {
                repository = this.stickerRepository;
                if (repository == null) {
                    repository = (StickerRepository) AiMojiSyncFactory.getRepository();
                    this.stickerRepository = repository;
                }
            }
        }
        List searchSetStickers = repository.searchSetStickers(str);
        return searchSetStickers == null ? EmptyItems.INSTANCE : searchSetStickers;
    }

    @Override
    public final Long getStickerSetId(EmojiPanelSource emojiPanelSource) {
        if (StreakFeature.isEnabled()) {
            if (emojiPanelSource instanceof StickerSetTabItem) {
                StickerSetInfo stickerSetInfo = ((StickerSetTabItem) emojiPanelSource).setInfo;
                return stickerSetInfo != null ? stickerSetInfo.setId : null;
            }
            if (emojiPanelSource instanceof StreakStickerItem) {
                return ((StreakStickerItem) emojiPanelSource).setId;
            }
            return null;
        }
        if (emojiPanelSource instanceof StickerSetTabItem) {
            StickerSetInfo stickerSetInfo2 = ((StickerSetTabItem) emojiPanelSource).setInfo;
            return stickerSetInfo2 != null ? stickerSetInfo2.setId : null;
        }
        return null;
    }

    /**
     * Builds a panel config keyed on EmojiAllowed with StickerPanelAssemPanelAssem as its
     * container in PANEL mode, and binds it to the given container's lifecycle.
     */
    public final void bindStickerPanel(BasePanelContainerAssem basePanelContainerAssem) {
        PanelConfig panelConfig = new PanelConfig((ClassHandle) ReflectionSupport.classOf(EmojiAllowed.class));
        panelConfig.containerClass = (ClassHandle) ReflectionSupport.classOf(StickerPanelAssemPanelAssem.class);
        panelConfig.mode = ComponentMode.PANEL;
        LifecycleBinder.bind(basePanelContainerAssem, new PanelAssemBinder(basePanelContainerAssem, panelConfig));
    }

    @Override
    public final PanelParams createStickerPanelParams(Integer num, Long l) {
        return new StickerPanelParams(num, l);
    }

    /**
     * Starts duration monitoring and the perf mark before binding the open action, so the measured
     * time covers opening the panel. When no PerfFeature is available, only the duration monitor
     * runs.
     */
    public final void openEmojiPanel(int i, ComponentMode componentMode, UIAssem uIAssem, StickerPanelConfig stickerPanelConfig) {
        DurationPerfMon.Companion.begin(new PerfToken(), true);
        PerfFeature feature = PerfFeature.Companion.get();
        if (feature != null) {
            feature.markStart("aweme_im_open_emoji_panel");
        }
        LifecycleBinder.bind(uIAssem, new EmojiPanelOpenAction(uIAssem, uIAssem, stickerPanelConfig, i, componentMode));
    }

    @Override
    public final void showUnifiedStickerDetail(HostActivity hostActivity, ClickTracker clickTracker, StickerPageInfo stickerPageInfo, Function1 function1) {
        // Drop pending arguments whose host activity is already gone
        Iterator it = UnifiedStickerDetailFragment.pendingArgs.entrySet().iterator();
        while (it.hasNext()) {
            if (((PendingDetailArgs) ((Map.Entry) it.next()).getValue()).activityRef.get() == null) {
                it.remove();
            }
        }
        // A fresh random key per call keeps two open detail sheets from overwriting each other's
        // arguments.
        String uuid = UUID.randomUUID().toString();
        UnifiedStickerDetailFragment.pendingArgs.put(uuid, new PendingDetailArgs(clickTracker, stickerPageInfo, function1, new WeakReference<>(hostActivity)));
        UnifiedStickerDetailFragment unifiedStickerDetailFragment = new UnifiedStickerDetailFragment();
        Bundle bundle = new Bundle();
        BundleHelper.putString("pending_args_key", uuid, bundle);
        unifiedStickerDetailFragment.setArguments(bundle);
        // The unified sheet opens at full height, cannot be dragged and does not expand on show.
        TuxSheet sheet = new SheetBuilder(false).sheet;
        sheet.contentFragment = unifiedStickerDetailFragment;
        sheet.enableDrag = false;
        sheet.expandOnShow = false;
        sheet.fullHeight = true;
        sheet.sheetListener = new UnifiedDetailSheetListener(uuid, unifiedStickerDetailFragment);
        sheet.show(hostActivity.getSupportFragmentManager(), "UnifiedStickerDetailFragment");
    }

    public final void showStickerDetail(View view, SetSticker setSticker, String str, String str2, String str3, Integer num, Map<String, String> map, Integer num2, Function0<Unit> function0) {
        // A null view passes a null context to prepare, and the view is still forwarded to
        // openStickerSet.
        StickerEnvironment.prepare(view != null ? view.getContext() : null);
        StickerSheets.openStickerSet(view, setSticker, str, str2, str3, num, map, num2, function0);
    }

    /**
     * Picks one sheet by messageItem.stickerType, always with "chat" as the source label. Static
     * and animated types open the set sheet, the two video types open the video sheet, the static
     * AI emoji type opens its own sheet, and the three Giphy or Tenor types open the Giphy sheet,
     * which alone receives giphyOptions. A null or unknown type, or a branch whose payload field
     * is null, shows nothing. Each branch returns, so at most one sheet opens.
     */
    public final void showStickerMessageDetail(View view, StickerMessageItem messageItem, String str, Integer num, GiphyOptions giphyOptions, Map map, Integer num2, boolean z, Function0 function0, Function0 function02, Function0 function03, SessionInfo sessionInfo) {
        StickerEnvironment.prepare(view != null ? view.getContext() : null);
        Integer num3 = messageItem.stickerType;
        if ((num3 != null && num3.intValue() == StickerType.STATIC.getType()) || (num3 != null && num3.intValue() == StickerType.ANIMATED.getType())) {
            SetSticker setSticker = messageItem.setSticker;
            if (setSticker != null) {
                // Only function02 is forwarded to the set sheet, and the first string slot is
                // always empty here.
                StickerSheets.openStickerSet(view, setSticker, "", "chat", str, num, map, num2, function02);
            }
            return;
        }
        if ((num3 != null && num3.intValue() == StickerType.VIDEO_STICKER_STATIC.getType()) || (num3 != null && num3.intValue() == StickerType.VIDEO_STICKER_ANIMATED.getType())) {
            VideoSticker videoSticker = messageItem.videoSticker;
            if (videoSticker != null) {
                StickerSheets.showVideoStickerSheet(view, videoSticker, "chat", str, map, function0, function02, "", sessionInfo);
            }
            return;
        }
        if (num3 != null && num3.intValue() == StickerType.AIMOJI_STICKER_STATIC.getType()) {
            SetSticker setSticker = messageItem.setSticker;
            if (setSticker != null) {
                StickerSheets.showAimojiSheet(view, setSticker, "chat", str, map, null, null, "", z, function0, function02, function03);
            }
            return;
        }
        if ((num3 != null && num3.intValue() == StickerType.GIPHY.getType()) || (num3 != null && num3.intValue() == StickerType.THIRD_PARTY_GIPHY.getType()) || (num3 != null && num3.intValue() == StickerType.THIRD_PARTY_TENOR.getType())) {
            IMGiphyInfo iMGiphyInfo = messageItem.giphyInfo;
            if (iMGiphyInfo != null) {
                StickerSheets.showGiphySheet(view, iMGiphyInfo, "chat", str, giphyOptions, map, "", z, function0, function02, function03);
            }
        }
    }

    /**
     * Same kind of dispatch as the message path, but with "video_comment" as the source label. The
     * payload is converted from the StickerItem, and a null conversion ends the call. view must be
     * non-null because getContext is called on it directly. AISELF and every other type, including
     * a null type, fall through to showStickerTemplateDetail.
     */
    public final void showStickerCommentDetail(View view, StickerItem stickerItem, String str, String str2, Integer num, String str3, boolean z, String str4, Function1 function1, Map map, Integer num2, boolean z2, Function0 function0, Function0 function02, Function0 function03) {
        StickerEnvironment.prepare(view.getContext());
        StickerBase stickerBase = stickerItem.stickerBase;
        // A null stickerBase gives a null type, which matches none of the checks and reaches the
        // template fallback at the end.
        Integer num3 = stickerBase != null ? stickerBase.stickerType : null;
        if ((num3 != null && num3.intValue() == StickerType.STATIC.getType()) || (num3 != null && num3.intValue() == StickerType.ANIMATED.getType())) {
            SetSticker setSticker = StickerConverter.toSetSticker(stickerItem);
            if (setSticker == null) {
                return;
            }
            // Goes through showStickerDetail, so openStickerSet gets str2 in its first string slot
            // and "video_comment" in its third, unlike the message path.
            showStickerDetail(view, setSticker, str2, str, "video_comment", num, map, num2, function02);
            return;
        }
        if ((num3 != null && num3.intValue() == StickerType.VIDEO_STICKER_STATIC.getType()) || (num3 != null && num3.intValue() == StickerType.VIDEO_STICKER_ANIMATED.getType())) {
            VideoSticker videoSticker = StickerConverter.toVideoSticker(stickerItem);
            if (videoSticker == null) {
                return;
            }
            StickerSheets.showVideoStickerSheet(view, videoSticker, str, "video_comment", map, function0, function02, str2, null);
            return;
        }
        if (num3 != null && num3.intValue() == StickerType.AIMOJI_STICKER_STATIC.getType()) {
            SetSticker setSticker = StickerConverter.toSetSticker(stickerItem);
            if (setSticker == null) {
                return;
            }
            StickerSheets.showAimojiSheet(view, setSticker, str, "video_comment", map, null, null, str2, z2, function0, function02, function03);
            return;
        }
        if ((num3 != null && num3.intValue() == StickerType.GIPHY.getType()) || (num3 != null && num3.intValue() == StickerType.THIRD_PARTY_TENOR.getType()) || (num3 != null && num3.intValue() == StickerType.THIRD_PARTY_GIPHY.getType())) {
            IMGiphyInfo giphyInfo = StickerConverter.toGiphyInfo(stickerItem);
            if (giphyInfo == null) {
                return;
            }
            StickerSheets.showGiphySheet(view, giphyInfo, str, "video_comment", null, map, str2, z2, function0, function02, function03);
            return;
        }
        // This branch passes exactly the same arguments as the fallback below.
        if (num3 != null && num3.intValue() == StickerType.AISELF_STICKER.getType()) {
            Context context = view.getContext();
            StickerTemplateExtras extras = new StickerTemplateExtras(null);
            StickerTemplate template = StickerStoreHelper.toStickerTemplate(stickerItem, context, null, null, null, extras);
            showStickerTemplateDetail(view, template, str, "video_comment", str3, z, str4, function1, map, null, str2, z2, function0, function02, function03, null);
            return;
        }
        Context context2 = view.getContext();
        StickerTemplateExtras extras2 = new StickerTemplateExtras(null);
        StickerTemplate template2 = StickerStoreHelper.toStickerTemplate(stickerItem, context2, null, null, null, extras2);
        showStickerTemplateDetail(view, template2, str, "video_comment", str3, z, str4, function1, map, null, str2, z2, function0, function02, function03, null);
    }

    /**
     * Returns without showing anything when the template has no sticker type or id, when the
     * view's context does not resolve to an activity that is a Context, or when the image has no
     * URLs. It builds either a three-button model (use, mix, share) or a primary action with an
     * optional secondary one. It then attaches the listener and content, sizes the sheet for Giphy
     * sources, shows it and logs the detail show.
     */
    public final void showStickerTemplateDetail(View view, StickerTemplate stickerTemplate, String str, String str2, String str3, boolean z, String str4, Function1<? super ResultContinuation<? super String>, ? extends Object> function1, Map<String, String> map, GiphyOptions giphyOptions, String str5, boolean z2, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, SessionInfo sessionInfo) {
        StickerEnvironment.prepare(view != null ? view.getContext() : null);
        Integer stickerTypeValue = StickerTemplateUtils.getStickerType(stickerTemplate);
        if (stickerTypeValue == null) {
            return;
        }
        int intValue = stickerTypeValue;
        StickerType stickerType = null;
        // A linear scan of the enum; a type value with no matching constant leaves stickerType
        // null, and that null is what createPrimaryAction receives.
        for (StickerType candidate : StickerType.values()) {
            if (candidate.getType() == intValue) {
                stickerType = candidate;
                break;
            }
        }
        Long stickerId = StickerTemplateUtils.getStickerId(stickerTemplate);
        if (stickerId == null) {
            return;
        }
        long longValue = stickerId;
        HostActivity hostActivity = ActivityResolver.resolve(view.getContext());
        // The instanceof check also rejects a null activity.
        if (!(hostActivity instanceof Context)) {
            return;
        }
        StickerSheetContext stickerSheetContext = new StickerSheetContext(hostActivity);
        UrlModel urlModel = ImageComponentConverter.toUrlModel(stickerTemplate.imageComponent);
        List urlList = urlModel.getUrlList();
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        StickerSheetModel stickerSheetModel;
        // These sticker types get the three-button action bar when it is enabled
        if (MultiActionSheetSwitch.isEnabled() && (intValue == StickerType.PHOTO_STICKER.getType() || intValue == StickerType.INHOUSE_TENOR.getType() || intValue == StickerType.AISELF_STICKER.getType())) {
            List blockedActions = stickerTemplate.blockedActions;
            // Reporting needs both a report callback and no REPORT block. For example,
            // blockedActions [REPORT] gives false even with function02 set, while a null list with
            // function02 set gives true.
            boolean canReport = (blockedActions == null || !blockedActions.contains(BlockedAction.REPORT)) && function02 != null;
            StickerActionItem useAction = new StickerActionItem(1, null, new UseActionContent(intValue, longValue, null), DimenUtils.roundToInt(DpConverter.toPx(20)), DimenUtils.roundToInt(DpConverter.toPx(20)), null, null, null, null, SaveAction.INSTANCE, StickerActionMode.USE, new ButtonStartIconSetter(), 482);
            int mixWidth = DimenUtils.roundToInt(DpConverter.toPx(20));
            int mixHeight = DimenUtils.roundToInt(DpConverter.toPx(20));
            String mixText = view.getResources().getString(2131836744);
            Integer startColor = ColorResolver.resolveColor(2131099692, view.getContext());
            Integer endColor = ColorResolver.resolveColor(2131099694, view.getContext());
            GradientDrawable drawable = null;
            // The mix button gets a gradient background only when both colors resolve; otherwise
            // its drawable stays null.
            if (startColor != null && endColor != null) {
                drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                // setCornerRadius takes pixels, so this 16 is not scaled by density the way the 20
                // dp icon sizes are.
                drawable.setCornerRadius(16.0F);
            }
            StickerActionItem mixAction = new StickerActionItem(1, mixText, new MixActionContent(null), mixWidth, mixHeight, 2131099767, 2131099767, null, drawable, MixStudioAction.INSTANCE, null, null, 3200);
            UserInfoComponent userInfo = stickerTemplate.userInfo;
            // The share slot switches to the mix-studio share action when the template author's
            // userId equals the current user's id.
            StickerActionItem shareAction = new StickerActionItem(1, null, new MoreActionContent(null), DimenUtils.roundToInt(DpConverter.toPx(20)), DimenUtils.roundToInt(DpConverter.toPx(20)), null, null, null, null, userInfo != null && userInfo.userId == CurrentUserProvider.getUserId() ? MixStudioShareAction.INSTANCE : ShareAction.INSTANCE, null, null, 3554);
            stickerSheetModel = new StickerSheetModel(urlModel, z, null, null, canReport, false, str4, 1, useAction, mixAction, shareAction, function1, false, 12328);
        } else {
            List blockedActions = stickerTemplate.blockedActions;
            boolean canReport = (blockedActions == null || !blockedActions.contains(BlockedAction.REPORT)) && function02 != null;
            StickerActionItem primaryAction = StickerSheets.createPrimaryAction(function0, view, stickerType, StickerTemplateUtils.getPrimaryActionInfo(stickerTemplate));
            boolean secondaryHidden = StickerTemplateUtils.isSecondaryActionHidden(stickerTemplate);
            StickerActionItem secondaryAction = null;
            // For AISELF stickers the secondary action is dropped entirely when the sticker API
            // disables it, even if the template does not hide it.
            boolean aiSelfDisabled = stickerType == StickerType.AISELF_STICKER && AiStickerApiProvider.get().isAiSelfActionDisabled();
            if (!aiSelfDisabled && !secondaryHidden) {
                // The comment service is consulted only when the comment sticker switch is on;
                // otherwise the default secondary action below is used.
                ICommentSaasService commentService = CommentStickerSwitch.isEnabled() ? CommentSaasServiceProvider.get() : null;
                if (commentService != null && commentService.isSaveEnabled(str5)) {
                    // When save is enabled for str5, z2 chooses a use button that runs function03,
                    // and false chooses a save button whose handler receives the sheet context,
                    // template and labels.
                    if (z2) {
                        String useText = view.getContext().getString(2131850483);
                        secondaryAction = new StickerActionItem(1, useText, null, null, null, null, null, null, null, SecondaryAction.INSTANCE, StickerActionMode.USE, new UseActionHandler(function03), 508);
                    } else {
                        String saveText = view.getContext().getString(2131832847);
                        secondaryAction = new StickerActionItem(0, saveText, null, null, null, null, null, null, null, SaveAction.INSTANCE, StickerActionMode.SAVE, new SaveActionHandler(stickerSheetContext, stickerTemplate, str5, str, view, function03), 508);
                    }
                } else {
                    // Fallback secondary action with default text and no click handler.
                    String defaultText = view.getContext().getString(2131836859);
                    secondaryAction = new StickerActionItem(0, defaultText, null, null, null, null, null, null, null, SaveAction.INSTANCE, null, null, 3580);
                }
            }
            stickerSheetModel = new StickerSheetModel(urlModel, z, null, null, canReport, false, str4, 0, primaryAction, secondaryAction, null, function1, false, 13480);
        }
        SheetBuilder sheetBuilder = new SheetBuilder(false);
        StickerDetailSheetListener sheetListener = new StickerDetailSheetListener(str, str2, longValue, str3, map, function0, stickerTemplate, view, function02, sessionInfo);
        sheetBuilder.sheet.sheetListener = sheetListener;
        // The model is bound to the context before the context becomes the sheet's content
        // provider.
        stickerSheetContext.bind(stickerSheetModel, giphyOptions);
        TuxSheet sheet = sheetBuilder.sheet;
        sheet.contentProvider = stickerSheetContext;
        // Giphy-sourced sheets use height mode 2, bounded by 73% and 95% of the screen height. For
        // a 2000 px screen that is 1460 to 1900, and the casts truncate fractional pixels. If no
        // activity resolves here, the method returns before showing the sheet.
        if (giphyOptions != null && giphyOptions.source != null) {
            HostActivity giphyActivity = ActivityResolver.resolve(view.getContext());
            if (giphyActivity == null) {
                return;
            }
            float screenHeight = ScreenMetrics.getScreenHeight(giphyActivity);
            sheetBuilder.setHeightMode(2);
            sheetBuilder.setHeightRange((int) (0.73F * screenHeight), (int) (screenHeight * 0.95F));
            sheet = sheetBuilder.sheet;
            sheet.enableDrag = false;
            sheet.expandOnShow = true;
        }
        // The activity is resolved again for showing; a null result means the sheet is never shown
        // and nothing is logged.
        HostActivity showActivity = ActivityResolver.resolve(view.getContext());
        if (showActivity == null) {
            return;
        }
        FragmentManager supportFragmentManager = showActivity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            sheet.show(supportFragmentManager, "StickerOnClickDetailSheet");
            // The show is logged only after show is called, with the sticker id turned into a
            // string.
            IMStickerApi.Companion.get().getImStickerAnalytics().logStickerDetailShow(str, str2, String.valueOf(longValue), str3, map, AnalyticsParams.commonParams());
        }
    }

    /**
     * With a negative featureFlag the store comes from the lazy provider. Otherwise it opens the
     * repo named "im_sticker_input_service_" followed by the current user key and caches it in
     * kevaRepo. The cache is not keyed by user, so once it is set, later calls keep the first
     * user's repo.
     */
    public final Keva getPopupKeva() {
        if (this.featureFlag < 0) {
            return (Keva) this.kevaLazy.getValue();
        }
        Keva keva = this.kevaRepo;
        if (keva == null) {
            // The builder comes from a pool and is released when it is turned into the repo name.
            keva = Keva.getRepo(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("im_sticker_input_service_").append(CurrentUserProvider.getUserKey())));
            this.kevaRepo = keva;
        }
        return keva;
    }
}
