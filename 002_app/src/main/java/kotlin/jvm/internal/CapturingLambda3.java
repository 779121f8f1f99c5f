/*
 * Bundles an integer variant and two captured references into one Function1 object. Every
 * constructor passes 1 to LambdaBase, records the variant, and places two references into
 * capturedFirst and capturedSecond. The compiler picks the overload from the static types of the
 * arguments. Slot order is not uniform: some overloads store their second parameter first, and a
 * few flip the order only for one variant number or a small set of them. Code that reads the slots
 * later must know both which overload built the instance and which variant it was given, to tell
 * which object sits in which slot.
 */
package kotlin.jvm.internal;

import app.ui.AIRemixConversationService;
import app.AccompanimentHost;
import app.ActionButton2;
import app.AigcHost;
import app.ui.AiRemixDraftBoxEntranceViewHolder;
import app.BadgeView4;
import app.ui.BackgroundEffectState;
import app.ui.BannedInfo;
import app.ui.BannerState3;
import app.ui.BoardCallback2;
import app.ui.BooleanSink;
import app.ui.ConversationChangedEvent;
import app.ui.CoverInfo2;
import app.ui.CustomPollToolbarItem;
import app.DataChannelHolder;
import app.ui.DialogHandle;
import app.ui.DraftBoxNavPresenter;
import app.DrawGuessHost;
import app.ui.EditorState2;
import app.EffectHost;
import app.ui.EffectLoadCallback;
import app.ui.FilterActionListener;
import app.ui.GoalBlockView;
import app.ui.GoalTypeSelector;
import app.ui.HighlightItem2;
import app.HostActivity;
import app.IntRef;
import app.ui.InteractionFeatureHost;
import app.ItemHost;
import app.ui.KaraokePresenter;
import app.LambdaBase;
import app.ui.LiveComposerFilterAdapter;
import app.ui.LiveDialogHost;
import app.ui.LivePopupPreviewState;
import app.ui.LiveRoomViewProvider;
import app.LiveSessionController;
import app.LoginSheetHost;
import app.ui.ModeItem;
import app.ui.MuteListAdapter;
import app.MusicHost;
import app.MusicHost2;
import app.ObjectRef;
import app.ui.PartnershipEntrancePresenter;
import app.ui.PartnershipState;
import app.ui.ProgrammedLiveState;
import app.ui.QuestionPresenter;
import app.SettingCallbacks;
import app.ui.StickerPresenter;
import app.StyledTextView;
import app.ui.SurfaceType;
import app.ui.ToggleFilterViewHolder;
import app.ViewTarget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget;
import com.bytedance.android.live.broadcast.model.NewAnchorIncentiveBannerData;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.music.entity.Accompaniment;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;
import com.bytedance.android.livesdk.adminsetting.LiveAISummaryFragment;
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragment;
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.MuteConfirmDialogFragment;
import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.android.livesdk.broadcast.preview.PreviewPhoneCameraWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveModeWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewNotLOPNewCreatorWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCoverTitleWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSeeMoreDetailWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.GamePreviewLiveProNotifyWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.PreviewLiveProNotifyWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog;
import com.bytedance.android.livesdk.message.proto.LiveProInfo;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.LastUsedStickerCacheModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity;
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility;
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.BotChatRoomViewModel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationItem;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;

import java.lang.ref.WeakReference;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import webcast.api.feed.NoticeItem;
import webcast.api.room.EntranceConditionsPopup;
import webcast.data.AnchorReminderWordStatus;
import webcast.data.MusicSong;
import webcast.data.TopRightBannerContainerComponent;

// One-argument lambda holding two captured values; the variant number selects which
// of them goes into which slot and what the lambda does.
public class CapturingLambda3 extends LambdaBase implements Function1 {
    /**
     * Set once by the creator and fixed for the life of the instance. For several overloads it
     * also decides slot order, so changing a variant number at a call site can swap which object
     * each slot holds without any compile error.
     */
    public final int variant;
    /**
     * Typed as Object so one pair of slots can serve every overload; readers have to cast it back
     * based on the variant. It is public and not final, so it can be reassigned after
     * construction.
     */
    public Object capturedFirst;
    /**
     * Object-typed like the first slot. Which parameter ends up here depends on the overload and,
     * for some overloads, on the variant.
     */
    public Object capturedSecond;

    /**
     * Both slots hold IntRef holders, so a reader cannot tell them apart by type; only their
     * position distinguishes them.
     */
    public CapturingLambda3(IntRef intRef, IntRef intRef2, int i) {
        // Passes 1 to LambdaBase, matching the single parameter of Function1. Every overload
        // passes this same value whatever the variant.
        super(1);
        this.variant = i;
        this.capturedFirst = intRef;
        this.capturedSecond = intRef2;
    }

    public CapturingLambda3(ObjectRef objectRef, LiveStickerDonationDialog liveStickerDonationDialog, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = objectRef;
        this.capturedSecond = liveStickerDonationDialog;
    }

    public CapturingLambda3(StyledTextView styledTextView, BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, int i) {
        super(1);
        this.variant = i;
        // The subtraction is zero only when i is exactly 36, even if it wraps around for extreme
        // values, so this is an equality test. For every other variant the initializer goes first
        // and the text view second; variant 35, for example, yields capturedFirst = initializer,
        // capturedSecond = text view.
        if (36 - i != 0) {
            this.capturedFirst = basePreviewSettingMainFragmentSheetInitializer;
            this.capturedSecond = styledTextView;
            return;
        }
        // Reached only with variant 36, which keeps parameter order: text view in capturedFirst,
        // initializer in capturedSecond.
        this.capturedFirst = styledTextView;
        this.capturedSecond = basePreviewSettingMainFragmentSheetInitializer;
    }

    /**
     * Reverses parameter order, with the data channel first and the item host second, whatever the
     * variant. Across every overload that takes an ItemHost, the host ends up in capturedSecond,
     * and this overload swaps its parameters to keep that true.
     */
    public CapturingLambda3(ItemHost itemHost, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannel;
        this.capturedSecond = itemHost;
    }

    /**
     * The presenter stays first and the channel second, the opposite of the ItemHost overload
     * above. Where a DataChannel sits therefore depends on which overload built the instance, not
     * on the channel's type.
     */
    public CapturingLambda3(QuestionPresenter questionPresenter, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = questionPresenter;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(ActionButton2 actionButton2, PreviewSeeMoreDetailWidget previewSeeMoreDetailWidget, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = actionButton2;
        this.capturedSecond = previewSeeMoreDetailWidget;
    }

    public CapturingLambda3(ProgrammedLiveState programmedLiveState, Fragment fragment, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = programmedLiveState;
        this.capturedSecond = fragment;
    }

    public CapturingLambda3(AigcHost aigcHost, AIGCGenerationComponent aIGCGenerationComponent, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = aigcHost;
        this.capturedSecond = aIGCGenerationComponent;
    }

    public CapturingLambda3(AiRemixDraftBoxEntranceViewHolder aiRemixDraftBoxEntranceViewHolder, AIRemixConversationService aIRemixConversationService, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = aiRemixDraftBoxEntranceViewHolder;
        this.capturedSecond = aIRemixConversationService;
    }

    public CapturingLambda3(DataChannelHolder dataChannelHolder, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannelHolder;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(BannedInfo bannedInfo, ActionLambda9 actionLambda9, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = bannedInfo;
        this.capturedSecond = actionLambda9;
    }

    /**
     * ItemHost goes into capturedSecond here, as in the other ItemHost overloads, so a reader can
     * find the host in the same slot for all of them.
     */
    public CapturingLambda3(LiveSessionController liveSessionController, ItemHost itemHost, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveSessionController;
        this.capturedSecond = itemHost;
    }

    public CapturingLambda3(InteractionFeatureHost interactionFeatureHost, ItemHost itemHost, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = interactionFeatureHost;
        this.capturedSecond = itemHost;
    }

    public CapturingLambda3(EffectLoadCallback effectLoadCallback, ItemHost itemHost, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = effectLoadCallback;
        this.capturedSecond = itemHost;
    }

    public CapturingLambda3(ModeItem modeItem, PreviewLiveModeWidget previewLiveModeWidget, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = modeItem;
        this.capturedSecond = previewLiveModeWidget;
    }

    public CapturingLambda3(BackgroundEffectState backgroundEffectState, View view, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = backgroundEffectState;
        this.capturedSecond = view;
    }

    public CapturingLambda3(GoalBlockView goalBlockView, GoalTypeSelector goalTypeSelector, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = goalBlockView;
        this.capturedSecond = goalTypeSelector;
    }

    public CapturingLambda3(PartnershipState partnershipState, BooleanSink booleanSink, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = partnershipState;
        this.capturedSecond = booleanSink;
    }

    public CapturingLambda3(PartnershipEntrancePresenter partnershipEntrancePresenter, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = partnershipEntrancePresenter;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(DrawGuessHost drawGuessHost, DrawGuessToolbarWidget drawGuessToolbarWidget, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = drawGuessHost;
        this.capturedSecond = drawGuessToolbarWidget;
    }

    /**
     * LiveEffect sits in capturedSecond for the host, presenter and adapter overloads here. The
     * LiveEffect/DialogHandle overload further down puts it in capturedFirst instead.
     */
    public CapturingLambda3(EffectHost effectHost, LiveEffect liveEffect, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = effectHost;
        this.capturedSecond = liveEffect;
    }

    public CapturingLambda3(KaraokePresenter karaokePresenter, LiveEffect liveEffect, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = karaokePresenter;
        this.capturedSecond = liveEffect;
    }

    public CapturingLambda3(LiveComposerFilterAdapter liveComposerFilterAdapter, LiveEffect liveEffect, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveComposerFilterAdapter;
        this.capturedSecond = liveEffect;
    }

    public CapturingLambda3(ToggleFilterViewHolder toggleFilterViewHolder, FilterActionListener filterActionListener, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = toggleFilterViewHolder;
        this.capturedSecond = filterActionListener;
    }

    public CapturingLambda3(LiveDialogHost liveDialogHost, LivePopupPreviewState livePopupPreviewState, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveDialogHost;
        this.capturedSecond = livePopupPreviewState;
    }

    /**
     * The two music-host overloads keep the song in capturedSecond. Because the slots are
     * Object-typed, only the variant tells a reader which host type to cast capturedFirst to.
     */
    public CapturingLambda3(MusicHost musicHost, MusicSong musicSong, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = musicHost;
        this.capturedSecond = musicSong;
    }

    public CapturingLambda3(MusicHost2 musicHost2, MusicSong musicSong, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = musicHost2;
        this.capturedSecond = musicSong;
    }

    public CapturingLambda3(AccompanimentHost accompanimentHost, Accompaniment accompaniment, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = accompanimentHost;
        this.capturedSecond = accompaniment;
    }

    public CapturingLambda3(EditorState2 editorState2, BoardCallback2 boardCallback2, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = editorState2;
        this.capturedSecond = boardCallback2;
    }

    public CapturingLambda3(LoginSheetHost loginSheetHost, BaseLoginMethod baseLoginMethod, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = loginSheetHost;
        this.capturedSecond = baseLoginMethod;
    }

    public CapturingLambda3(BadgeView4 badgeView4, LiveAISummaryFragment liveAISummaryFragment, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = badgeView4;
        this.capturedSecond = liveAISummaryFragment;
    }

    /**
     * The activity is first and the function second. The View/Function0 overload further down
     * stores the function first, so Function0 changes slot depending on its partner type.
     */
    public CapturingLambda3(Activity activity, Function0 function0, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = activity;
        this.capturedSecond = function0;
    }

    /**
     * The Context overloads that follow differ only by the type of the second parameter, and each
     * keeps the context in capturedFirst. A caller passing a bare null as that second argument
     * would not compile, because several overloads match equally well.
     */
    public CapturingLambda3(Context context, DraftBoxNavPresenter draftBoxNavPresenter, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = draftBoxNavPresenter;
    }

    public CapturingLambda3(Context context, LifecycleOwner lifecycleOwner, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = lifecycleOwner;
    }

    public CapturingLambda3(Context context, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(Context context, DraftBoxFragment draftBoxFragment, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = draftBoxFragment;
    }

    /**
     * The map is kept by reference as the raw Map type. No copy is made here, so later changes by
     * the caller are visible through capturedSecond.
     */
    public CapturingLambda3(Context context, Map map, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = map;
    }

    public CapturingLambda3(Context context, ListProvider listProvider, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = listProvider;
    }

    public CapturingLambda3(Context context, BoardEntranceAction boardEntranceAction, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = context;
        this.capturedSecond = boardEntranceAction;
    }

    public CapturingLambda3(View.OnClickListener onClickListener, BannerState3 bannerState3, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = onClickListener;
        this.capturedSecond = bannerState3;
    }

    /**
     * Only variant 90 flips the order, putting the target first and the view second; every other
     * variant keeps the view first. This is the opposite sense of the text-view/initializer
     * overload above, where the one special variant is the one that keeps parameter order.
     */
    public CapturingLambda3(View view, ViewTarget viewTarget, int i) {
        super(1);
        this.variant = i;
        if (90 - i != 0) {
            this.capturedFirst = view;
            this.capturedSecond = viewTarget;
            return;
        }
        // Variant 90 path: the target is in capturedFirst and the view in capturedSecond.
        this.capturedFirst = viewTarget;
        this.capturedSecond = view;
    }

    /**
     * SurfaceType stays in capturedSecond, as it does in the chat-wallpaper overload further down.
     */
    public CapturingLambda3(View view, SurfaceType surfaceType, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = view;
        this.capturedSecond = surfaceType;
    }

    /**
     * Variant 20 alone keeps the view first. All other variants, such as 19 or 21, put the adapter
     * in capturedFirst and the view in capturedSecond.
     */
    public CapturingLambda3(View view, LiveAdminSettingGuideAdapter liveAdminSettingGuideAdapter, int i) {
        super(1);
        this.variant = i;
        if (20 - i != 0) {
            this.capturedFirst = liveAdminSettingGuideAdapter;
            this.capturedSecond = view;
            return;
        }
        this.capturedFirst = view;
        this.capturedSecond = liveAdminSettingGuideAdapter;
    }

    /**
     * Variants 32 and 33 share the sheet-first order because case 32 falls through into case 33.
     * Any other value, including a negative one, takes the default view-first order.
     */
    public CapturingLambda3(View view, PreviewInteractSheet previewInteractSheet, int i) {
        super(1);
        this.variant = i;
        switch (i) {
            case 32:
            case 33:
                this.capturedFirst = previewInteractSheet;
                this.capturedSecond = view;
                return;
            default:
                this.capturedFirst = view;
                this.capturedSecond = previewInteractSheet;
                return;
        }
    }

    /**
     * Unlike the View/PreviewInteractSheet overload just above, the order here never depends on
     * the variant.
     */
    public CapturingLambda3(View view, BasePreviewSettingMainFragmentSheet basePreviewSettingMainFragmentSheet, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = view;
        this.capturedSecond = basePreviewSettingMainFragmentSheet;
    }

    public CapturingLambda3(View view, PollAndGiftVoteDialog pollAndGiftVoteDialog, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = view;
        this.capturedSecond = pollAndGiftVoteDialog;
    }

    /**
     * Stores the function first and the view second. That is the reverse of its own parameter list
     * and of the Activity/Function0 overload.
     */
    public CapturingLambda3(View view, Function0 function0, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = function0;
        this.capturedSecond = view;
    }

    public CapturingLambda3(Fragment fragment, PreviewSettingsConfigBridge previewSettingsConfigBridge, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewSettingsConfigBridge;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(Fragment fragment, DataChannel dataChannel, LiveMode liveMode, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannel;
        this.capturedSecond = liveMode;
    }

    /**
     * The widget goes first and the view provider second, with no variant check.
     */
    public CapturingLambda3(ExtendedScreenWidget extendedScreenWidget, LiveRoomViewProvider liveRoomViewProvider, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = extendedScreenWidget;
        this.capturedSecond = liveRoomViewProvider;
    }

    public CapturingLambda3(SoundEffectViewModel soundEffectViewModel, SoundEffect soundEffect, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = soundEffectViewModel;
        this.capturedSecond = soundEffect;
    }

    /**
     * Only variant 21 keeps the fragment first; any other variant reverses the order, putting the
     * adapter first. The sheet overload below follows the same pattern keyed on 23, and the
     * confirm-dialog overload always puts the adapter first. So in all three mute overloads the
     * adapter sits in capturedFirst unless the variant equals the special value.
     */
    public CapturingLambda3(LiveMuteDurationSettingFragment liveMuteDurationSettingFragment, MuteListAdapter muteListAdapter, int i) {
        super(1);
        this.variant = i;
        if (21 - i != 0) {
            this.capturedFirst = muteListAdapter;
            this.capturedSecond = liveMuteDurationSettingFragment;
            return;
        }
        this.capturedFirst = liveMuteDurationSettingFragment;
        this.capturedSecond = muteListAdapter;
    }

    /**
     * Special value 23. Variant 22, for example, gives capturedFirst = adapter and capturedSecond
     * = sheet, while variant 23 gives sheet then adapter.
     */
    public CapturingLambda3(LiveMuteDurationSettingFragmentSheet liveMuteDurationSettingFragmentSheet, MuteListAdapter muteListAdapter, int i) {
        super(1);
        this.variant = i;
        if (23 - i != 0) {
            this.capturedFirst = muteListAdapter;
            this.capturedSecond = liveMuteDurationSettingFragmentSheet;
            return;
        }
        this.capturedFirst = liveMuteDurationSettingFragmentSheet;
        this.capturedSecond = muteListAdapter;
    }

    /**
     * Always reversed: the adapter goes in capturedFirst and the dialog in capturedSecond, with no
     * variant check.
     */
    public CapturingLambda3(MuteConfirmDialogFragment muteConfirmDialogFragment, MuteListAdapter muteListAdapter, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = muteListAdapter;
        this.capturedSecond = muteConfirmDialogFragment;
    }

    public CapturingLambda3(MockImageVideoWidget mockImageVideoWidget, StyledTextView styledTextView, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = mockImageVideoWidget;
        this.capturedSecond = styledTextView;
    }

    /**
     * This overload and the next both keep the preview fragment first. What sits second, a
     * LiveMode or a DataChannel, can be told apart only by the variant, because both slots are
     * Object.
     */
    public CapturingLambda3(LiveBroadcastPreviewFragment liveBroadcastPreviewFragment, LiveMode liveMode, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveBroadcastPreviewFragment;
        this.capturedSecond = liveMode;
    }

    public CapturingLambda3(LiveBroadcastPreviewFragment liveBroadcastPreviewFragment, DataChannel dataChannel, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveBroadcastPreviewFragment;
        this.capturedSecond = dataChannel;
    }

    /**
     * As in the mock widget overload above, the StyledTextView lands in capturedSecond, behind the
     * widget that owns it.
     */
    public CapturingLambda3(PreviewPhoneCameraWidget previewPhoneCameraWidget, StyledTextView styledTextView, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewPhoneCameraWidget;
        this.capturedSecond = styledTextView;
    }

    public CapturingLambda3(PreviewNotLOPNewCreatorWidget previewNotLOPNewCreatorWidget, NewAnchorIncentiveBannerData newAnchorIncentiveBannerData, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewNotLOPNewCreatorWidget;
        this.capturedSecond = newAnchorIncentiveBannerData;
    }

    /**
     * Both cover-widget overloads keep CoverInfo2 in capturedSecond. Only the variant says which
     * widget class capturedFirst holds.
     */
    public CapturingLambda3(PreviewRevisionCoverTitleWidget previewRevisionCoverTitleWidget, CoverInfo2 coverInfo2, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewRevisionCoverTitleWidget;
        this.capturedSecond = coverInfo2;
    }

    public CapturingLambda3(PreviewCoverWidget previewCoverWidget, CoverInfo2 coverInfo2, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewCoverWidget;
        this.capturedSecond = coverInfo2;
    }

    /**
     * Both live-pro notify overloads keep the LiveProInfo second, in parameter order.
     */
    public CapturingLambda3(GamePreviewLiveProNotifyWidget gamePreviewLiveProNotifyWidget, LiveProInfo liveProInfo, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = gamePreviewLiveProNotifyWidget;
        this.capturedSecond = liveProInfo;
    }

    public CapturingLambda3(PreviewLiveProNotifyWidget previewLiveProNotifyWidget, LiveProInfo liveProInfo, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = previewLiveProNotifyWidget;
        this.capturedSecond = liveProInfo;
    }

    /**
     * Reversed: the banner component data goes first and the banner widget second.
     */
    public CapturingLambda3(PreviewBannerWidget previewBannerWidget, TopRightBannerContainerComponent topRightBannerContainerComponent, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = topRightBannerContainerComponent;
        this.capturedSecond = previewBannerWidget;
    }

    public CapturingLambda3(BasePreviewSettingMainFragment basePreviewSettingMainFragment, AnchorReminderWordStatus anchorReminderWordStatus, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = basePreviewSettingMainFragment;
        this.capturedSecond = anchorReminderWordStatus;
    }

    /**
     * Here the initializer is first for every variant. In the StyledTextView/initializer overload
     * near the top, the initializer is first for every variant except 36.
     */
    public CapturingLambda3(BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, View view, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = basePreviewSettingMainFragmentSheetInitializer;
        this.capturedSecond = view;
    }

    /**
     * Reversed: the room goes first and the start-live widget second.
     */
    public CapturingLambda3(PreviewStartLiveWidget previewStartLiveWidget, Room room, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = room;
        this.capturedSecond = previewStartLiveWidget;
    }

    public CapturingLambda3(GameTopicListAssem gameTopicListAssem, GameTag gameTag, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = gameTopicListAssem;
        this.capturedSecond = gameTag;
    }

    public CapturingLambda3(LastUsedStickerCacheModel lastUsedStickerCacheModel, StickerPresenter stickerPresenter, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = lastUsedStickerCacheModel;
        this.capturedSecond = stickerPresenter;
    }

    /**
     * LiveEffect is first here, unlike the host, presenter and adapter overloads above that put it
     * second.
     */
    public CapturingLambda3(LiveEffect liveEffect, DialogHandle dialogHandle, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveEffect;
        this.capturedSecond = dialogHandle;
    }

    /**
     * The DataChannel goes first and the toolbar item second, in parameter order.
     */
    public CapturingLambda3(DataChannel dataChannel, CustomPollToolbarItem customPollToolbarItem, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannel;
        this.capturedSecond = customPollToolbarItem;
    }

    public CapturingLambda3(DataChannel dataChannel, String str, WeakReference weakReference, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannel;
        this.capturedSecond = weakReference;
    }

    /**
     * Reversed: the callback function goes first and the channel second. The neighbouring
     * DataChannel overloads all put the channel in capturedFirst, so a reader expecting that here
     * would get the function instead.
     */
    public CapturingLambda3(DataChannel dataChannel, Function1 function1, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = function1;
        this.capturedSecond = dataChannel;
    }

    public CapturingLambda3(DataChannel dataChannel, EntranceConditionsPopup entranceConditionsPopup, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = dataChannel;
        this.capturedSecond = entranceConditionsPopup;
    }

    /**
     * The activity goes first and its callbacks second, with no variant check.
     */
    public CapturingLambda3(BaMessageSettingActivity baMessageSettingActivity, SettingCallbacks settingCallbacks, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = baMessageSettingActivity;
        this.capturedSecond = settingCallbacks;
    }

    /**
     * The wallpaper ability goes first and SurfaceType second, matching the View/SurfaceType
     * overload's placement of SurfaceType.
     */
    public CapturingLambda3(IChatWallpaperAbility iChatWallpaperAbility, SurfaceType surfaceType, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = iChatWallpaperAbility;
        this.capturedSecond = surfaceType;
    }

    public CapturingLambda3(BotChatRoomViewModel botChatRoomViewModel, ConversationChangedEvent conversationChangedEvent, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = botChatRoomViewModel;
        this.capturedSecond = conversationChangedEvent;
    }

    /**
     * The fragment stays first for every variant, unlike the HighlightItem2 overload right after,
     * which usually reverses.
     */
    public CapturingLambda3(LiveHighLightPageFragment liveHighLightPageFragment, HostActivity hostActivity, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveHighLightPageFragment;
        this.capturedSecond = hostActivity;
    }

    public CapturingLambda3(LiveHighLightPageFragment liveHighLightPageFragment, HighlightItem2 highlightItem2, int i) {
        super(1);
        this.variant = i;
        // Only variant 45 keeps the fragment first. For any other variant, say 44, the highlight
        // item is in capturedFirst and the fragment in capturedSecond.
        if (45 - i != 0) {
            this.capturedFirst = highlightItem2;
            this.capturedSecond = liveHighLightPageFragment;
            return;
        }
        this.capturedFirst = liveHighLightPageFragment;
        this.capturedSecond = highlightItem2;
    }

    /**
     * Keeps both notification objects in parameter order, with no variant check, so the item from
     * the notifications list is in capturedFirst and the feed notice in capturedSecond.
     */
    public CapturingLambda3(LiveNotificationItem liveNotificationItem, NoticeItem noticeItem, int i) {
        super(1);
        this.variant = i;
        this.capturedFirst = liveNotificationItem;
        this.capturedSecond = noticeItem;
    }

}
