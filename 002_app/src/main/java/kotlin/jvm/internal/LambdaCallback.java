/*
 * Bundles thirty one-argument callbacks for live-broadcast, effect, music, draft and feed screens
 * into one Function1. Each constructor stores up to three captured values in element, element2 and
 * element3, plus a type code, and invoke passes its argument to the static invokeStepN that
 * matches that code. Each step reads its captured values by casting the shared slots, so the
 * constructor used and the type code must agree. Some steps build further LambdaCallback
 * instances: step 19 makes a type 18 button action and step 22 makes types 20 and 21, so one
 * callback hands its captured values on to the next. Every step returns Unit.INSTANCE, and an
 * unknown type makes invoke return null.
 */
package kotlin.jvm.internal;

import X.ApiProvider;
import X.ApiProviderHolder;
import X.AssetDownloader;
import X.BannerCollection;
import X.BannerConfig2;
import X.BannerItem;
import X.BannerPresenter;
import X.BgmEventReporter;
import X.ButtonHolder;
import X.ChannelLogger;
import X.CollectionUtils;
import X.CoroutineLauncher;
import X.DataChannelEvent;
import X.DialogBuilder4;
import X.DraftAnalytics;
import X.DraftContext;
import X.DraftGroup;
import X.DraftItem2;
import X.DraftSortPolicy;
import X.EffectItemPresenter;
import X.EffectListAdapter;
import X.EffectPanelAdapter;
import X.EffectProgressListener;
import X.EffectSelectionState;
import X.EventBuilder3;
import X.EventFactory;
import X.FavoriteAddAction;
import X.FavoriteRemoveAction;
import X.FeatureFlags;
import X.FragmentManagerKey;
import X.FypLiveContext;
import X.GameTopicInfo;
import X.GameTopicResolver;
import X.GuestInteractPresenter;
import X.IntRef;
import X.InteractSession2;
import X.InteractSource;
import X.IoScheduler;
import X.KaraokeMode;
import X.KaraokeState;
import X.KaraokeStateHolder;
import X.KaraokeToolbarItem;
import X.LabelHolder;
import X.LabelListener;
import X.LabeledImage;
import X.LambdaBase;
import X.LazyValue;
import X.ListUtils;
import X.ListUtils3;
import X.LiveLogger;
import X.MixStudioLoadAction;
import X.MusicFavoriteHolder;
import X.MutableLiveData2;
import X.Observable2;
import X.PlaybookViewModel;
import X.PreviewSettingsListener;
import X.RedDotType;
import X.RedDotType2;
import X.RequestConfig;
import X.RequestPriority;
import X.RoomCreateFailureAction;
import X.RoomCreateSuccessAction;
import X.RoomFeatureChecks;
import X.RoomUtils;
import X.SchedulerProvider;
import X.SelectionState;
import X.ServiceLocator7;
import X.SetUtils2;
import X.SettingsRegistrar;
import X.SoundEffectHolder;
import X.SourceKey;
import X.StringBuilderUtils;
import X.StringResolver2;
import X.StyledTextView;
import X.Subscriber;
import X.SwitchView2;
import X.ToastUtils;
import X.ToggleState2;
import X.ToolbarHandle;
import X.TopicClickCallback;
import X.ViewUtils;
import X.ViewUtils4;

import Y.AdminSettingsConsumer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.DismissPreviewSettingDialogEvent;
import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet;
import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;
import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet;
import com.bytedance.android.livesdk.chatroom.model.LatestBanRecordInfo;
import com.bytedance.android.livesdk.dataChannel.BGMDismissVolumeBarEvent;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.interaction.LiveInteractionFeaturesFragment;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import alrelin.api.anchor.ReminderWordUpdateStatusRequest;
import alrelin.api.anchor.ReminderWordUpdateStatusResponse;

import webcast.data.AboveGoLiveButtonComponent;
import webcast.data.AnchorReminderWordStatus;
import webcast.data.MusicSong;

/**
 * Several one-argument lambdas merged into one class; {@link #type} selects the body that {@link #invoke} runs.
 */
public class LambdaCallback extends LambdaBase implements Function1 {
    /**
     * Fixed at construction. invoke maps 0 through 29 to invokeStep0 through invokeStep29 and
     * returns null for any other value, so this number picks the behaviour whichever constructor
     * filled the slots.
     */
    public final int type;
    /**
     * element, element2 and element3 are untyped slots whose meaning depends on type. Each step
     * casts them back, so pairing a type with a constructor that stores a different layout fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public Object element;
    public Object element2;
    public Object element3;

    /**
     * Layout read by types 6 to 9: the presenter that owns the draft selection and draft box
     * fragment, the context whose sourceInfo feeds analytics, and the sort policy passed along
     * with it.
     */
    public LambdaCallback(BannerPresenter bannerPresenter, DraftContext draftContext, DraftSortPolicy draftSortPolicy, int i) {
        super(1);
        this.type = i;
        this.element = bannerPresenter;
        this.element2 = draftContext;
        this.element3 = draftSortPolicy;
    }

    /**
     * Layout for type 0: the holder whose state and target view change, the channel used to look
     * up the room, and the button whose alpha is set.
     */
    public LambdaCallback(KaraokeStateHolder karaokeStateHolder, DataChannel dataChannel, ButtonHolder buttonHolder, int i) {
        super(1);
        this.type = i;
        this.element = karaokeStateHolder;
        this.element2 = dataChannel;
        this.element3 = buttonHolder;
    }

    /**
     * Layout for type 26: the adapter, which step 26 also casts to EffectPanelAdapter, the clicked
     * effect, and the row holder whose itemView is handed to applyEffect.
     */
    public LambdaCallback(EffectListAdapter effectListAdapter, LiveEffect liveEffect, RecyclerView.ViewHolder viewHolder, int i) {
        super(1);
        this.type = i;
        this.element = effectListAdapter;
        this.element2 = liveEffect;
        this.element3 = viewHolder;
    }

    /**
     * Layout for type 16: the selection state to update and the effect just chosen, followed by
     * the presenter.
     */
    public LambdaCallback(EffectSelectionState effectSelectionState, LiveEffect liveEffect, EffectItemPresenter effectItemPresenter, int i) {
        super(1);
        this.type = i;
        this.element = effectSelectionState;
        this.element2 = liveEffect;
        this.element3 = effectItemPresenter;
    }

    /**
     * Shared by types 27 and 28, which expect the adapter and the effect in different slots.
     */
    public LambdaCallback(EffectProgressListener effectProgressListener, EffectListAdapter effectListAdapter, LiveEffect liveEffect, int i) {
        super(1);
        this.type = i;
        // Type 27 reads the effect from element and the adapter from element2. Every other type,
        // including 28, gets the adapter first and the effect second. The listener goes to
        // element3 in both branches.
        if (i != 27) {
            this.element = effectListAdapter;
            this.element2 = liveEffect;
            this.element3 = effectProgressListener;
        } else {
            this.element = liveEffect;
            this.element2 = effectListAdapter;
            this.element3 = effectProgressListener;
        }
    }

    /**
     * Layout for types 20, 21 and 22: the holder whose selectedEffects collection is edited, the
     * effect added or removed, and the callback that receives a negative code after each edit.
     */
    public LambdaCallback(SoundEffectHolder soundEffectHolder, SoundEffect soundEffect, Function1 function1, int i) {
        super(1);
        this.type = i;
        this.element = soundEffectHolder;
        this.element2 = soundEffect;
        this.element3 = function1;
    }

    /**
     * Layout for type 13: the holder with channel, scope, room id and entry source, the song being
     * toggled, and the row view that contains the favourite icon.
     */
    public LambdaCallback(MusicFavoriteHolder musicFavoriteHolder, MusicSong musicSong, View view, int i) {
        super(1);
        this.type = i;
        this.element = musicFavoriteHolder;
        this.element2 = musicSong;
        this.element3 = view;
    }

    /**
     * Layout for type 14: the presenter that shows the ban record, plus the context and lifecycle
     * owner it needs for that.
     */
    public LambdaCallback(GuestInteractPresenter guestInteractPresenter, Context context, LifecycleOwner lifecycleOwner, int i) {
        super(1);
        this.type = i;
        this.element = guestInteractPresenter;
        this.element2 = context;
        this.element3 = lifecycleOwner;
    }

    /**
     * Layout for type 29. The slots do not follow the parameter order: the channel goes to element
     * and the context object to element3.
     */
    public LambdaCallback(FypLiveContext fypLiveContext, PlaybookViewModel playbookViewModel, DataChannel dataChannel, int i) {
        super(1);
        this.type = i;
        this.element = dataChannel;
        this.element2 = playbookViewModel;
        this.element3 = fypLiveContext;
    }

    /**
     * Layout for type 2: the reminder-word switch, the admin guide adapter whose channel tags the
     * event, and the status object whose scene goes into the request.
     */
    public LambdaCallback(SwitchView2 switchView2, LiveAdminSettingGuideAdapter liveAdminSettingGuideAdapter, AnchorReminderWordStatus anchorReminderWordStatus, int i) {
        super(1);
        this.type = i;
        this.element = switchView2;
        this.element2 = liveAdminSettingGuideAdapter;
        this.element3 = anchorReminderWordStatus;
    }

    /**
     * Layout for type 4. It matches type 2, except that the preview settings initializer supplies
     * the channel.
     */
    public LambdaCallback(SwitchView2 switchView2, BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, AnchorReminderWordStatus anchorReminderWordStatus, int i) {
        super(1);
        this.type = i;
        this.element = switchView2;
        this.element2 = basePreviewSettingMainFragmentSheetInitializer;
        this.element3 = anchorReminderWordStatus;
    }

    /**
     * Layout for type 17: a view that may be null (step 17 checks), the toolbar item whose channel
     * is observed, and the owner used for the red dot binding.
     */
    public LambdaCallback(View view, KaraokeToolbarItem karaokeToolbarItem, LifecycleOwner lifecycleOwner, int i) {
        super(1);
        this.type = i;
        this.element = view;
        this.element2 = karaokeToolbarItem;
        this.element3 = lifecycleOwner;
    }

    /**
     * Layout for type 25. The fragment parameter is not stored; the mode, listener and channel
     * fill the three slots.
     */
    public LambdaCallback(Fragment fragment, LiveMode liveMode, PreviewSettingsListener previewSettingsListener, DataChannel dataChannel, int i) {
        super(1);
        this.type = i;
        this.element = liveMode;
        this.element2 = previewSettingsListener;
        this.element3 = dataChannel;
    }

    /**
     * Layout for types 18 and 19. Step 19 copies these same three values into a new type 18
     * instance.
     */
    public LambdaCallback(Fragment fragment, MixStudioResultsBaseAssem mixStudioResultsBaseAssem, Context context, int i) {
        super(1);
        this.type = i;
        this.element = fragment;
        this.element2 = mixStudioResultsBaseAssem;
        this.element3 = context;
    }

    /**
     * Layout for type 1: the owner whose lifecycle decides whether a result is still used, the
     * sheet that receives effects, and the list of requested ids that sets the output order.
     */
    public LambdaCallback(LifecycleOwner lifecycleOwner, LivePreviewableEffectSheet livePreviewableEffectSheet, List list, int i) {
        super(1);
        this.type = i;
        this.element = lifecycleOwner;
        this.element2 = livePreviewableEffectSheet;
        this.element3 = list;
    }

    /**
     * Layout for type 12: the owner whose scope runs the follow-up action, then the success
     * callback, then the failure callback.
     */
    public LambdaCallback(LifecycleOwner lifecycleOwner, Function1 function1, Function1 function12, int i) {
        super(1);
        this.type = i;
        this.element = lifecycleOwner;
        this.element2 = function1;
        this.element3 = function12;
    }

    /**
     * Layout for type 15: the adapter and the two views it binds as toggles.
     */
    public LambdaCallback(LiveAdminSettingGuideAdapter liveAdminSettingGuideAdapter, View view, View view2, int i) {
        super(1);
        this.type = i;
        this.element = liveAdminSettingGuideAdapter;
        this.element2 = view;
        this.element3 = view2;
    }

    /**
     * Layout for types 10 and 11: the initializer, the live mode being shown, and the text view
     * that displays it.
     */
    public LambdaCallback(BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, LiveMode liveMode, StyledTextView styledTextView, int i) {
        super(1);
        this.type = i;
        this.element = basePreviewSettingMainFragmentSheetInitializer;
        this.element2 = liveMode;
        this.element3 = styledTextView;
    }

    /**
     * Layout for type 3: the initializer whose page state opens the sheet, the channel used for
     * logging, and the component whose trackExtra is logged.
     */
    public LambdaCallback(BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, DataChannel dataChannel, AboveGoLiveButtonComponent aboveGoLiveButtonComponent, int i) {
        super(1);
        this.type = i;
        this.element = basePreviewSettingMainFragmentSheetInitializer;
        this.element2 = dataChannel;
        this.element3 = aboveGoLiveButtonComponent;
    }

    /**
     * Layout for type 5: the fragment that logs the panel event, and two lists that are sent as
     * text permission fields.
     */
    public LambdaCallback(LiveInteractionFeaturesFragment liveInteractionFeaturesFragment, ArrayList arrayList, ArrayList arrayList2, int i) {
        super(1);
        this.type = i;
        this.element = liveInteractionFeaturesFragment;
        this.element2 = arrayList;
        this.element3 = arrayList2;
    }

    /**
     * Layout for type 23. The IntRef is read only when the callback runs, so any value stored in
     * it before then is the one reported.
     */
    public LambdaCallback(GameTag gameTag, IntRef intRef, GameTopicListAssem gameTopicListAssem, int i) {
        super(1);
        this.type = i;
        this.element = gameTag;
        this.element2 = intRef;
        this.element3 = gameTopicListAssem;
    }

    /**
     * Layout for type 24: the invited collab cell, the video item and the user, which are passed
     * into the dialog button actions.
     */
    public LambdaCallback(CollabFeedInvitedCell collabFeedInvitedCell, Aweme aweme, User user, int i) {
        super(1);
        this.type = i;
        this.element = collabFeedInvitedCell;
        this.element2 = aweme;
        this.element3 = user;
    }

    /**
     * Receives the new toggle state, stores it on the holder, then dims or restores the button.
     */
    public static final Object invokeStep0(LambdaCallback lambdaCallback, Object obj) {
        ToggleState2 toggleState2 = (ToggleState2) obj;
        ((KaraokeStateHolder) lambdaCallback.element).state = toggleState2;
        Room room;
        // The room is looked up only when the state is OFF, because && stops at the first false
        // test. OFF with a room whose cppVersion is 1 leaves the target view alone and dims the
        // button to 0.34. Any other case, including OFF with no room, hides the target view and
        // restores full opacity.
        if (toggleState2 == ToggleState2.OFF && (room = RoomUtils.getRoom((DataChannel) lambdaCallback.element2)) != null && room.cppVersion == 1) {
            ((ButtonHolder) lambdaCallback.element3).setAlpha(0.34f);
        } else {
            ViewUtils4.setViewVisible(((KaraokeStateHolder) lambdaCallback.element).targetView, false);
            ((ButtonHolder) lambdaCallback.element3).setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the effects fetched by id and hands them to the sheet in the order the ids were
     * requested, never appending to it.
     */
    public static final Object invokeStep1(LambdaCallback lambdaCallback, Object obj) {
        List list = (List) obj;
        // A result that arrives after the owner's lifecycle reaches DESTROYED is only logged, so
        // the sheet is not touched once its view is gone.
        if (((LifecycleOwner) lambdaCallback.element).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            String pageId = LivePreviewableEffectSheet._pnsPageId;
            LiveLogger.info("LivePreviewableEffectSheet", "fetchEffectsByIds ignore result after view destroyed");
        } else {
            List list2 = (List) lambdaCallback.element3;
            // Keep the requested order: for each requested id take the first effect matching its resource or effect id.
            List arrayList = new ArrayList();
            for (Object requestedId : list2) {
                for (Object next : list) {
                    LiveEffect liveEffect = (LiveEffect) next;
                    // An id matches when it equals the resource id or the decimal string of the
                    // numeric effect id. For example, requested ["42", "res_b"] against fetched [B
                    // with resource res_b, an effect with id 42] yields [effect 42, B]. Ids that
                    // match nothing are dropped, and a repeated id adds the same effect twice.
                    if (!Intrinsics.areEqual(liveEffect.getResourceId(), requestedId) && !Intrinsics.areEqual(String.valueOf(liveEffect.getEffectId()), requestedId)) {
                        continue;
                    }
                    if (next != null) {
                        arrayList.add(next);
                    }
                    // break keeps only the first fetched match for each requested id, so two
                    // fetched entries for one id contribute one.
                    break;
                }
            }
            String pageId = LivePreviewableEffectSheet._pnsPageId;
            // The log puts the fetched, ordered and requested counts side by side; they differ
            // when ids were dropped or repeated.
            StringBuilder create = StringBuilderUtils.create();
            create.append("fetchEffectsByIds complete, fetchedEffectCount=");
            create.append(list.size());
            create.append(", orderedEffectCount=");
            create.append(arrayList.size());
            create.append(", requestedResourceCount=");
            create.append(((List) lambdaCallback.element3).size());
            LiveLogger.info("LivePreviewableEffectSheet", StringBuilderUtils.build(create));
            ((LivePreviewableEffectSheet) lambdaCallback.element2).setEffects(arrayList, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebinds the captured mode to the text view through the initializer; the argument is ignored.
     */
    public static final Object invokeStep10(LambdaCallback lambdaCallback, Object obj) {
        ((BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element).bindLiveMode((LiveMode) lambdaCallback.element2, (StyledTextView) lambdaCallback.element3);
        return Unit.INSTANCE;
    }

    /**
     * Handles a topic tap. It closes the preview settings dialog, then, if the mode has topic
     * info, opens the topic picker and logs the click.
     */
    public static final Object invokeStep11(LambdaCallback lambdaCallback, Object obj) {
        DataChannel dataChannel = ((BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element).dataChannel;
        if (dataChannel != null) {
            // The dismiss is posted before the topic lookup, so the dialog closes even when no
            // picker follows.
            dataChannel.post(DismissPreviewSettingDialogEvent.class);
        }
        GameTopicResolver gameTopicResolver = GameTopicInfo.Companion;
        LiveMode liveMode = (LiveMode) lambdaCallback.element2;
        // When resolve returns null for this mode, nothing happens beyond the dismiss.
        GameTopicInfo resolve = gameTopicResolver.resolve(liveMode);
        if (resolve != null) {
            DataChannel dataChannel2 = ((BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element).dataChannel;
            // Without a channel there is no way to get a FragmentManager, so the step ends here.
            if (dataChannel2 == null) {
                return Unit.INSTANCE;
            }
            FragmentManager fragmentManager = (FragmentManager) dataChannel2.get(FragmentManagerKey.class);
            // The FragmentManager is read from the channel under FragmentManagerKey. If none is
            // stored, neither the picker nor the event is produced.
            if (fragmentManager != null) {
                LiveMode liveMode2 = (LiveMode) lambdaCallback.element2;
                BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element;
                AssetDownloader.getInstance().showTopicPicker(fragmentManager, new TopicClickCallback(resolve, initializer, liveMode2, (StyledTextView) lambdaCallback.element3), resolve, liveMode2);
                // The click event is built only after the picker has been shown.
                EventBuilder3 event = EventFactory.create("live_topic_click");
                event.put("start", "enter_rom");
                String liveType;
                // VIDEO maps to video_live, SCREEN_RECORD to screen_share, and any other mode to
                // third_party.
                switch (liveMode2) {
                    case VIDEO:
                        liveType = "video_live";
                        break;
                    case SCREEN_RECORD:
                        liveType = "screen_share";
                        break;
                    default:
                        liveType = "third_party";
                        break;
                }
                event.put(liveType, "live_type");
                event.setChannel(initializer.dataChannel);
                event.send();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the room creation result and launches one of two actions in the owner's scope. Each
     * action receives only its own callback: element2 on success, element3 otherwise.
     */
    public static final Object invokeStep12(LambdaCallback lambdaCallback, Object obj) {
        if (((RoomCreateInfo) obj).isSuccess()) {
            ViewUtils4.launchScoped((LifecycleOwner) lambdaCallback.element, null, new RoomCreateSuccessAction((Function1) lambdaCallback.element2, null), 3);
            return Unit.INSTANCE;
        }
        ViewUtils4.launchScoped((LifecycleOwner) lambdaCallback.element, null, new RoomCreateFailureAction((Function1) lambdaCallback.element3, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Toggles a song's favourite state, choosing the direction from its current isFavourite flag.
     */
    public static final Object invokeStep13(LambdaCallback lambdaCallback, Object obj) {
        DataChannel dataChannel = ((MusicFavoriteHolder) lambdaCallback.element).channel;
        if (dataChannel != null) {
            // The volume bar is dismissed first, whichever way the toggle goes.
            dataChannel.post(BGMDismissVolumeBarEvent.class);
        }
        MusicSong musicSong = (MusicSong) lambdaCallback.element2;
        // A song that is not yet a favourite launches the add action, switches the icon and
        // reports favorite. Otherwise the step launches the remove action, sets the other icon and
        // reports cancel_favorite. The icon changes at once, before the launched action finishes,
        // and this step does not change isFavourite itself.
        if (!musicSong.isFavourite) {
            ViewUtils4.launchScoped(((MusicFavoriteHolder) lambdaCallback.element).scope, null, new FavoriteAddAction((MusicFavoriteHolder) lambdaCallback.element, (MusicSong) lambdaCallback.element2, null), 3);
            ((LiveIconView) ((View) lambdaCallback.element3).findViewById(R.id.i72)).setIconAttr(R.attr.c8y);
            BgmEventReporter.report(((MusicFavoriteHolder) lambdaCallback.element).channel, (MusicSong) lambdaCallback.element2, "favorite", ((MusicFavoriteHolder) lambdaCallback.element).roomId, ((MusicFavoriteHolder) lambdaCallback.element).enterFrom);
        } else {
            ViewUtils4.launchScoped(((MusicFavoriteHolder) lambdaCallback.element).scope, null, new FavoriteRemoveAction((MusicFavoriteHolder) lambdaCallback.element, (MusicSong) lambdaCallback.element2, null), 3);
            ((LiveIconView) ((View) lambdaCallback.element3).findViewById(R.id.i72)).setIconAttr(R.attr.c8x);
            BgmEventReporter.report(((MusicFavoriteHolder) lambdaCallback.element).channel, (MusicSong) lambdaCallback.element2, "cancel_favorite", ((MusicFavoriteHolder) lambdaCallback.element).roomId, ((MusicFavoriteHolder) lambdaCallback.element).enterFrom);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the ban record passed as the argument, using the captured context and lifecycle owner.
     */
    public static final Object invokeStep14(LambdaCallback lambdaCallback, Object obj) {
        ((GuestInteractPresenter) lambdaCallback.element).showBanRecord((LatestBanRecordInfo) obj, (Context) lambdaCallback.element2, (LifecycleOwner) lambdaCallback.element3);
        return Unit.INSTANCE;
    }

    /**
     * Rebinds the two toggle views through the adapter; the argument is ignored.
     */
    public static final Object invokeStep15(LambdaCallback lambdaCallback, Object obj) {
        ((LiveAdminSettingGuideAdapter) lambdaCallback.element).bindToggleViews((View) lambdaCallback.element2, (View) lambdaCallback.element3);
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on an effect. It moves the old selected id into previousId, records the new
     * one, updates the selected and applied indexes, and tells the label listener.
     */
    public static final Object invokeStep16(LambdaCallback lambdaCallback, Object obj) {
        EffectSelectionState effectSelectionState = (EffectSelectionState) lambdaCallback.element;
        LiveEffect liveEffect = (LiveEffect) lambdaCallback.element2;
        SelectionState selectionState = effectSelectionState.selection;
        selectionState.previousId = selectionState.selectedId;
        selectionState.selectedId = liveEffect.getResourceId();
        // The first pass finds the position of the previously selected id in effects, or -1 when
        // no effect has that resource id.
        Iterator it = effectSelectionState.effects.iterator();
        int i = 0;
        int i2 = 0;
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(((LiveEffect) it.next()).getResourceId(), effectSelectionState.selection.previousId)) {
                    i = i2;
                    break;
                }
                i2++;
            } else {
                i = -1;
                break;
            }
        }
        // This call runs before the same-effect check, so the old position is reported in both
        // branches.
        effectSelectionState.updateSelectedIndex(i);
        SelectionState selectionState2 = effectSelectionState.selection;
        if (Intrinsics.areEqual(selectionState2.previousId, selectionState2.selectedId)) {
            // Selecting the same effect again clears the selection.
            SelectionState selectionState3 = effectSelectionState.selection;
            selectionState3.previousId = null;
            selectionState3.selectedId = null;
            LabelHolder labelHolder = effectSelectionState.labelHolder;
            if (labelHolder != null) {
                LabelListener labelListener = labelHolder.listener;
                if (labelListener != null) {
                    // A null label tells the listener that nothing is selected.
                    labelListener.onLabelChanged(null);
                }
            }
        } else {
            // The second pass finds the new selection's position, or -1 if it is absent. Example:
            // with effects [A, B, C] and B selected, tapping C sets previousId to B and passes 1
            // to updateSelectedIndex, then passes 2 to updateAppliedIndex. Tapping C again makes
            // previousId and selectedId both C, so both are cleared.
            Iterator it2 = effectSelectionState.effects.iterator();
            int i3 = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (Intrinsics.areEqual(((LiveEffect) it2.next()).getResourceId(), effectSelectionState.selection.selectedId)) {
                        break;
                    }
                    i3++;
                } else {
                    i3 = -1;
                    break;
                }
            }
            effectSelectionState.updateAppliedIndex(i3);
            LabelHolder labelHolder2 = effectSelectionState.labelHolder;
            if (labelHolder2 != null) {
                LabelListener labelListener2 = labelHolder2.listener;
                if (labelListener2 != null) {
                    UrlModel icon = liveEffect.getIcon();
                    // The label carries the resource id and the icon converted to an image model,
                    // or null when the effect has no icon.
                    labelListener2.onLabelChanged(new LabeledImage(liveEffect.getResourceId(), icon != null ? icon.toImageModel() : null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to the karaoke toggle state. OFF only dims the view; any other state wires up
     * observers and a red dot.
     */
    public static Object invokeStep17(LambdaCallback lambdaCallback, Object obj) {
        if (obj == ToggleState2.OFF) {
            View view = (View) lambdaCallback.element;
            if (view != null) {
                // 0.34 is the same dimmed alpha that step 0 uses.
                ViewUtils.setAlpha(view, 0.34f);
            }
        } else {
            KaraokeToolbarItem karaokeToolbarItem = (KaraokeToolbarItem) lambdaCallback.element2;
            DataChannel dataChannel = karaokeToolbarItem.dataChannel;
            if (dataChannel != null) {
                // Observation needs the toolbar item's channel. The toolbar item is passed as the
                // owner argument of observe, and the action is ActionLambda9 variant 966 on the
                // view.
                dataChannel.observe(AigcWallpaperStatus.class, karaokeToolbarItem, new ActionLambda9((View) lambdaCallback.element, 966));
            }
            ConcurrentHashSet<KaraokeMode> concurrentHashSet = KaraokeState.registered;
            // This callback, ActionLambda9 variant 967, is registered even when the view slot is
            // null, because the null check comes only afterwards.
            KaraokeState.registerCallback(KaraokeMode.KARAOKE, new ActionLambda9((View) lambdaCallback.element, 967));
            View view2 = (View) lambdaCallback.element;
            if (view2 != null) {
                View findViewById = view2.findViewById(R.id.u2x);
                if (findViewById != null) {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) lambdaCallback.element3;
                    ToolbarHandle createToolbarItem = ServiceLocator7.getServiceNonNull(IToolbarService.class).createToolbarItem(karaokeToolbarItem.dataChannel);
                    // The red dot type is LIVE_BROADCAST_KARAOKE_MORE when the created toolbar
                    // item exists and has INTERACTION_FEATURES, or when hasCommerceOrPaidContent
                    // is true. Otherwise it is LIVE_BROADCAST_KARAOKE_INTERACT. The commerce check
                    // runs only when the first test is false.
                    RedDotExtensionKt.bindRedDot(findViewById, lifecycleOwner, null, createToolbarItem != null && createToolbarItem.hasFeature(RedDotType2.INTERACTION_FEATURES) || RoomFeatureChecks.hasCommerceOrPaidContent() ? RedDotType.LIVE_BROADCAST_KARAOKE_MORE : RedDotType.LIVE_BROADCAST_KARAOKE_INTERACT, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Launches the mix studio load action in the fragment's lifecycle scope, tying its run to that
     * fragment's lifecycle; the argument is ignored.
     */
    public static final Object invokeStep18(LambdaCallback lambdaCallback, Object obj) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((Fragment) lambdaCallback.element), null, null, new MixStudioLoadAction((MixStudioResultsBaseAssem) lambdaCallback.element2, (Fragment) lambdaCallback.element, (Context) lambdaCallback.element3, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Fills a two-button dialog. Button 0 holds a new type 18 callback with the same three values,
     * so pressing it runs step 18. Button 1 holds a ClickAction on the results assem.
     */
    public static final Object invokeStep19(LambdaCallback lambdaCallback, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.addButton(0, StringResolver2.getString(2131836751), new LambdaCallback((Fragment) lambdaCallback.element, (MixStudioResultsBaseAssem) lambdaCallback.element2, (Context) lambdaCallback.element3, 18));
        dialogBuilder4.addButton(1, StringResolver2.getString(2131836750), new ClickAction((MixStudioResultsBaseAssem) lambdaCallback.element2, 634));
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on the reminder-word switch in the admin guide adapter: it logs the click,
     * then sends the new status to the server.
     */
    public static final Object invokeStep2(LambdaCallback lambdaCallback, Object obj) {
        // The checked state is read before anything changes. Both the logged action_type and the
        // request status come from its negation, so they always agree; a checked switch, for
        // example, yields toFlag(false) for both.
        boolean isChecked = ((SwitchView2) lambdaCallback.element).isChecked();
        EventBuilder3 event = EventFactory.create("livesdk_anchor_manager_cues_switch_click");
        event.setChannel(((LiveAdminSettingGuideAdapter) lambdaCallback.element2).channel);
        event.put("live_take_setting", "event_page");
        event.put(ViewUtils4.toFlag(!isChecked) ? 1 : 0, "action_type");
        event.send();
        IBroadcastService service = ServiceLocator7.getServiceNonNull(IBroadcastService.class);
        ReminderWordUpdateStatusRequest request = new ReminderWordUpdateStatusRequest();
        request.scene = ((AnchorReminderWordStatus) lambdaCallback.element3).scene;
        request.status = ViewUtils4.toFlag(!isChecked) ? 1 : 0;
        // The request goes through the broadcast service, which may return null. In that case
        // nothing is sent, although the click has already been logged.
        Observable2<ReminderWordUpdateStatusResponse> observable = service.updateReminderWordStatus(request);
        if (observable != null) {
            // The request is subscribed on the provider's scheduler and observed on the IO
            // scheduler. AdminSettingsConsumer gets the switch, the status object, the checked
            // value from before the tap, and variant 0.
            observable.subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get()).subscribe(new AdminSettingsConsumer((SwitchView2) lambdaCallback.element, (AnchorReminderWordStatus) lambdaCallback.element3, isChecked, 0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the captured effect to the holder's selectedEffects and then passes -1 to the callback;
     * the argument is ignored.
     */
    public static final Object invokeStep20(LambdaCallback lambdaCallback, Object obj) {
        ((SoundEffectHolder) lambdaCallback.element).selectedEffects.add((SoundEffect) lambdaCallback.element2);
        ((Function1) lambdaCallback.element3).invoke(-1);
        return Unit.INSTANCE;
    }

    /**
     * The mirror of step 20: removes the effect and then passes -2 to the callback.
     */
    public static final Object invokeStep21(LambdaCallback lambdaCallback, Object obj) {
        ((SoundEffectHolder) lambdaCallback.element).selectedEffects.remove((SoundEffect) lambdaCallback.element2);
        ((Function1) lambdaCallback.element3).invoke(-2);
        return Unit.INSTANCE;
    }

    /**
     * Wires four hooks on the argument. Show runs step 20 and dismiss runs step 21 with the same
     * captured values; hide gets a ChooseMediaLambda on the callback, and cancel gets a
     * HighlightSheetContent on all three values.
     */
    public static final Object invokeStep22(LambdaCallback lambdaCallback, Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        subscriber.onShow(new LambdaCallback((SoundEffectHolder) lambdaCallback.element, (SoundEffect) lambdaCallback.element2, (Function1) lambdaCallback.element3, 20));
        subscriber.onHide(new ChooseMediaLambda((Function1) lambdaCallback.element3, 543));
        subscriber.onDismiss(new LambdaCallback((SoundEffectHolder) lambdaCallback.element, (SoundEffect) lambdaCallback.element2, (Function1) lambdaCallback.element3, 21));
        subscriber.onCancel(new HighlightSheetContent((SoundEffectHolder) lambdaCallback.element, (SoundEffect) lambdaCallback.element2, (Function1) lambdaCallback.element3, 12));
        return Unit.INSTANCE;
    }

    /**
     * Logs a game audience control perception event for the captured game tag.
     */
    public static final Object invokeStep23(LambdaCallback lambdaCallback, Object obj) {
        EventBuilder3 event = EventFactory.create("livesdk_game_audience_control_perception");
        event.put(1, "show");
        // The first pass takes the first age rating whose rs is 1 and reports its ar as
        // pegi_rating. The second pass takes the first whose rs is 2 and reports it as
        // esrb_rating. Either value is null when no entry has that rs; for example, gar [(rs 2, ar
        // 18), (rs 1, ar 16)] gives pegi_rating 16 and esrb_rating 18.
        Iterator<GameTag.GameAgeRating> it = ((GameTag) lambdaCallback.element).gar.iterator();
        GameTag.GameAgeRating next;
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (next.rs == 1) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        GameTag.GameAgeRating gameAgeRating = next;
        event.put(gameAgeRating != null ? Integer.valueOf(gameAgeRating.ar) : null, "pegi_rating");
        Iterator<GameTag.GameAgeRating> it2 = ((GameTag) lambdaCallback.element).gar.iterator();
        GameTag.GameAgeRating next2;
        while (true) {
            if (it2.hasNext()) {
                next2 = it2.next();
                if (next2.rs == 2) {
                    break;
                }
            } else {
                next2 = null;
                break;
            }
        }
        GameTag.GameAgeRating gameAgeRating2 = next2;
        event.put(gameAgeRating2 != null ? Integer.valueOf(gameAgeRating2.ar) : null, "esrb_rating");
        // The reason code is whatever was last stored in the shared IntRef when this step runs.
        event.put(((IntRef) lambdaCallback.element2).element, "reason_code");
        event.put(((GameTag) lambdaCallback.element).id, "hashtag_id");
        event.put(((GameTopicListAssem) lambdaCallback.element3).getAnchorId(), "anchor_id");
        event.send();
        return Unit.INSTANCE;
    }

    /**
     * Fills a two-button dialog for the invited collab cell, with labels taken from the cell's
     * context. Button 0 gets a CollabInviteCallback with the cell, video and user; button 1 gets a
     * CapturingLambda3 with only the cell and video.
     */
    public static final Object invokeStep24(LambdaCallback lambdaCallback, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.addButton(0, ((CollabFeedInvitedCell) lambdaCallback.element).itemView.getContext().getString(2131829265), new CollabInviteCallback((CollabFeedInvitedCell) lambdaCallback.element, (Aweme) lambdaCallback.element2, (User) lambdaCallback.element3, 24));
        dialogBuilder4.addButton(1, ((CollabFeedInvitedCell) lambdaCallback.element).itemView.getContext().getString(2131829264), new CapturingLambda3((CollabFeedInvitedCell) lambdaCallback.element, (Aweme) lambdaCallback.element2, 108));
        return Unit.INSTANCE;
    }

    /**
     * Registers six preview setting entries on the argument. Each entry is keyed by a view id and
     * given two callbacks built from the captured mode, listener or channel, and each call passes
     * 24 as its last argument.
     */
    public static final Object invokeStep25(LambdaCallback lambdaCallback, Object obj) {
        SettingsRegistrar settingsRegistrar = (SettingsRegistrar) obj;
        SettingsRegistrar.register(settingsRegistrar, R.id.noj, LiveRoomLambdaDispatcher.getArray(4), new BoardEntranceAction((LiveMode) lambdaCallback.element, 704), 24);
        SettingsRegistrar.register(settingsRegistrar, R.id.nop, new ComposeBlockDispatcher((PreviewSettingsListener) lambdaCallback.element2, 45), new BoardEntranceAction((DataChannel) lambdaCallback.element3, 706), 24);
        SettingsRegistrar.register(settingsRegistrar, R.id.nnr, new ComposeBlockDispatcher((PreviewSettingsListener) lambdaCallback.element2, 47), ListProvider.getArray(351), 24);
        SettingsRegistrar.register(settingsRegistrar, R.id.nnw, new ComposeBlockDispatcher((PreviewSettingsListener) lambdaCallback.element2, 49), new BoardEntranceAction((DataChannel) lambdaCallback.element3, 707), 24);
        SettingsRegistrar.register(settingsRegistrar, R.id.nnp, new ComposeBlockDispatcher((DataChannel) lambdaCallback.element3, 51), ListProvider.getArray(349), 24);
        SettingsRegistrar.register(settingsRegistrar, R.id.no1, new ComposeBlockDispatcher((DataChannel) lambdaCallback.element3, 41), new DraftLoadCallback((LiveMode) lambdaCallback.element, (DataChannel) lambdaCallback.element3, 93), 24);
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on an effect row. The adapter is cast to EffectPanelAdapter, so the element
     * slot must hold one.
     */
    public static final Object invokeStep26(LambdaCallback lambdaCallback, Object obj) {
        View view = (View) obj;
        EffectListAdapter effectListAdapter = (EffectListAdapter) lambdaCallback.element;
        LiveEffect liveEffect = (LiveEffect) lambdaCallback.element2;
        EffectPanelAdapter panelAdapter = (EffectPanelAdapter) effectListAdapter;
        // When clickable is false, the effect is applied at once with no further checks. When it
        // is true, the click does nothing while FeatureFlags.effectsLocked is set; otherwise the
        // effect is checked for unlock and restriction before it is applied.
        if (!panelAdapter.clickable) {
            ((EffectListAdapter) lambdaCallback.element).applyEffect((LiveEffect) lambdaCallback.element2, ((RecyclerView.ViewHolder) lambdaCallback.element3).itemView);
        } else if (!FeatureFlags.effectsLocked) {
            if (panelAdapter.restricted && ViewUtils4.toFlag(liveEffect.requiresUnlock())) {
                DataChannel dataChannel = panelAdapter.channel;
                String str;
                // The unlock message is the channel's SourceKey value. With no channel, or no
                // stored value, the fallback below is shown instead.
                if (dataChannel == null || (str = (String) dataChannel.get(SourceKey.class)) == null) {
                    str = "";
                }
                ToastUtils.showMessage(ViewUtils4.getActivity(view.getContext()), str);
            } else if (panelAdapter.isRestricted(liveEffect)) {
                // A restricted effect that needs no unlock gets a fixed resource message and is
                // not applied.
                ToastUtils.showResMessage(2131842947);
            } else {
                ((EffectListAdapter) lambdaCallback.element).applyEffect((LiveEffect) lambdaCallback.element2, ((RecyclerView.ViewHolder) lambdaCallback.element3).itemView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs when an effect download completes. It clears the downloading flag, sets downloaded,
     * then tells the adapter and the listener, either of which may be null. It reads the effect
     * from element and the adapter from element2, which is the order the type 27 constructor
     * branch stores.
     */
    public static final Object invokeStep27(LambdaCallback lambdaCallback, Object obj) {
        ((LiveEffect) lambdaCallback.element).setDownloading(false);
        ((LiveEffect) lambdaCallback.element).setDownloaded(true);
        EffectListAdapter effectListAdapter = (EffectListAdapter) lambdaCallback.element2;
        if (effectListAdapter != null) {
            effectListAdapter.markDownloaded((LiveEffect) lambdaCallback.element);
        }
        EffectProgressListener effectProgressListener = (EffectProgressListener) lambdaCallback.element3;
        if (effectProgressListener != null) {
            effectProgressListener.onSelectedChanged((LiveEffect) lambdaCallback.element);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards download progress. The adapter gets the effect and the process value from the
     * argument, or 0 when the argument is null; the listener is told only which effect changed.
     */
    public static final Object invokeStep28(LambdaCallback lambdaCallback, Object obj) {
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        EffectListAdapter effectListAdapter = (EffectListAdapter) lambdaCallback.element;
        if (effectListAdapter != null) {
            LiveEffect liveEffect = (LiveEffect) lambdaCallback.element2;
            effectListAdapter.updateProgress(downloadInfo != null ? downloadInfo.getDownloadProcess() : 0, liveEffect);
        }
        EffectProgressListener effectProgressListener = (EffectProgressListener) lambdaCallback.element3;
        if (effectProgressListener != null) {
            LiveEffect liveEffect2 = (LiveEffect) lambdaCallback.element2;
            if (downloadInfo != null) {
                downloadInfo.getDownloadProcess();
            }
            effectProgressListener.onProgressChanged(liveEffect2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Enters an interaction session only when the argument equals 4 and the host context has a
     * session for the channel; any other value does nothing.
     */
    public static final Object invokeStep29(LambdaCallback lambdaCallback, Object obj) {
        InteractSession2 session;
        if (((Number) obj).intValue() == 4 && (session = AssetDownloader.getHostContext().getSession((DataChannel) lambdaCallback.element)) != null) {
            // The view model builds the session params from the captured context and channel.
            // fyp_go_live_button labels the entry both as the source and in the banner config.
            session.enterSession(((PlaybookViewModel) lambdaCallback.element2).buildParams((FypLiveContext) lambdaCallback.element3, (DataChannel) lambdaCallback.element), "fyp_go_live_button", new BannerConfig2("fyp_go_live_button", false, 6), InteractSource.INTERACT, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the location scope sheet, with a back arrow, through the initializer's page state,
     * then logs the component's trackExtra on the captured channel; the argument is ignored.
     */
    public static final Object invokeStep3(LambdaCallback lambdaCallback, Object obj) {
        DataChannelEvent pageState = ((BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element).pageState;
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_back_arrow", true);
        pageState.showFragment(LiveLocationScopeSettingSheet.class, "LiveLocationScopeSettingSheet", null, bundle);
        ChannelLogger.logEvent((DataChannel) lambdaCallback.element2, ((AboveGoLiveButtonComponent) lambdaCallback.element3).trackExtra);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same flow as step 2 for the preview settings initializer. The event uses the
     * initializer's channel, the request goes through BroadcastRoomApi with a tagged request
     * config, and AdminSettingsConsumer gets variant 1.
     */
    public static final Object invokeStep4(LambdaCallback lambdaCallback, Object obj) {
        boolean isChecked = ((SwitchView2) lambdaCallback.element).isChecked();
        EventBuilder3 event = EventFactory.create("livesdk_anchor_manager_cues_switch_click");
        event.setChannel(((BasePreviewSettingMainFragmentSheetInitializer) lambdaCallback.element2).dataChannel);
        event.put("live_take_setting", "event_page");
        event.put(ViewUtils4.toFlag(!isChecked) ? 1 : 0, "action_type");
        event.send();
        LazyValue<ApiProvider> lazyValue = ApiProvider.lazyInstance;
        BroadcastRoomApi api = ApiProviderHolder.get().getBroadcastRoomApi();
        ReminderWordUpdateStatusRequest request = new ReminderWordUpdateStatusRequest();
        request.scene = ((AnchorReminderWordStatus) lambdaCallback.element3).scene;
        request.status = ViewUtils4.toFlag(!isChecked) ? 1 : 0;
        api.updateReminderWordStatus(request).subscribeOn(RequestConfig.create("base_preview_setting_main_fragment_sheet_initializer", 0, RequestPriority.NORMAL, true)).observeOn(IoScheduler.get()).subscribe(new AdminSettingsConsumer((SwitchView2) lambdaCallback.element, (AnchorReminderWordStatus) lambdaCallback.element3, isChecked, 1));
        return Unit.INSTANCE;
    }

    /**
     * Logs the interaction panel show event once per fragment, guarded by panelShown; later calls
     * do nothing for as long as the flag stays set.
     */
    public static final Object invokeStep5(LambdaCallback lambdaCallback, Object obj) {
        boolean booleanValue = (Boolean) obj;
        LiveInteractionFeaturesFragment liveInteractionFeaturesFragment = (LiveInteractionFeaturesFragment) lambdaCallback.element;
        String obj2 = ((ArrayList) lambdaCallback.element2).toString();
        String obj3 = ((ArrayList) lambdaCallback.element3).toString();
        if (!liveInteractionFeaturesFragment.panelShown) {
            liveInteractionFeaturesFragment.panelShown = true;
            EventBuilder3 event = EventFactory.create("livesdk_anchor_interaction_panel_show");
            event.setChannel(liveInteractionFeaturesFragment.dataChannel);
            Object anchorId;
            // With a negative fetchState the anchor id comes from the lazy value. Otherwise the
            // cached field is used and, when still null, filled from the current user id so that
            // later reads reuse it.
            if (liveInteractionFeaturesFragment.fetchState < 0) {
                anchorId = liveInteractionFeaturesFragment.anchorIdLazy.getValue();
            } else {
                anchorId = liveInteractionFeaturesFragment.anchorId;
                if (anchorId == null) {
                    String valueOf = String.valueOf(UserService.getInstance().user().getCurrentUserId());
                    anchorId = valueOf;
                    liveInteractionFeaturesFragment.anchorId = valueOf;
                }
            }
            event.put(anchorId, "anchor_id");
            Long roomId;
            // The room id follows the same rule, filling its cached field from the channel on
            // first use.
            if (liveInteractionFeaturesFragment.fetchState < 0) {
                roomId = (Long) liveInteractionFeaturesFragment.roomIdLazy.getValue();
            } else {
                roomId = liveInteractionFeaturesFragment.roomId;
                if (roomId == null) {
                    roomId = ViewUtils4.resolveRoomId(liveInteractionFeaturesFragment.dataChannel);
                    liveInteractionFeaturesFragment.roomId = roomId;
                }
            }
            event.put(roomId.longValue(), "room_id");
            event.put(liveInteractionFeaturesFragment.entrance, "entrance");
            event.put("anchor", "user_type");
            // status is added only for the more_top entrance: true gives fold and false gives
            // unfold.
            if (Intrinsics.areEqual(liveInteractionFeaturesFragment.entrance, "more_top")) {
                event.put(booleanValue ? "fold" : "unfold", "status");
            }
            // The permission lists are sent as ArrayList.toString text, such as [a, b] for a
            // two-entry list.
            event.put(obj2, "envelope_permission");
            event.put(obj3, "goody_bag_permission");
            DataChannel dataChannel = liveInteractionFeaturesFragment.dataChannel;
            // live_type is null when the fragment has no channel.
            event.put(dataChannel != null ? ViewUtils4.getLiveType(dataChannel) : null, "live_type");
            event.send();
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggles one draft id, the argument, in the presenter's selection and reports the click when
     * the id ends up selected.
     */
    public static final Object invokeStep6(LambdaCallback lambdaCallback, Object obj) {
        // isEmpty is taken before the change, so the report tells whether the selection was empty
        // before this click.
        boolean isEmpty = ((BannerPresenter) lambdaCallback.element).getSelectedIds().isEmpty();
        BannerPresenter bannerPresenter = (BannerPresenter) lambdaCallback.element;
        // An id that is already present is removed, otherwise it is added; the resulting set
        // replaces the selectedLive value.
        Set set = bannerPresenter.getSelectedIds().contains(obj) ? SetUtils2.removeFrom(obj, ((BannerPresenter) lambdaCallback.element).getSelectedIds()) : SetUtils2.addTo(obj, ((BannerPresenter) lambdaCallback.element).getSelectedIds());
        ((MutableLiveData2) bannerPresenter.selectedLive).setValue(set);
        // The selection is read again after the update. The report, with count 1, is sent only
        // when that read contains the id, so a click that drops the id is not reported.
        if (((BannerPresenter) lambdaCallback.element).getSelectedIds().contains(obj)) {
            DraftAnalytics.instance.reportSelect("click_select", 1, isEmpty, ((DraftContext) lambdaCallback.element2).sourceInfo, (DraftSortPolicy) lambdaCallback.element3, ((BannerPresenter) lambdaCallback.element).pageSource);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a batch select on a draft group. It collects the group's draft ids, then either
     * merges them into the selection or takes them out and reports the batch.
     */
    public static final Object invokeStep7(LambdaCallback lambdaCallback, Object obj) {
        List<DraftItem2> list = ((DraftGroup) obj).items;
        ArrayList arrayList = new ArrayList(CollectionUtils.mapSized(list, 10));
        for (DraftItem2 draftItem2 : list) {
            arrayList.add(draftItem2.draftId);
        }
        Iterable iterable = ListUtils3.asIterable(arrayList);
        BannerPresenter bannerPresenter = (BannerPresenter) lambdaCallback.element;
        boolean z2 = iterable instanceof Collection;
        int i = 0;
        boolean z = true;
        // z stays true when every group id is already selected, including when the group is empty.
        if (!z2 || !((Collection) iterable).isEmpty()) {
            for (Object draftId : iterable) {
                if (!bannerPresenter.getSelectedIds().contains(draftId)) {
                    z = false;
                    break;
                }
            }
        }
        boolean isEmpty = ((BannerPresenter) lambdaCallback.element).getSelectedIds().isEmpty();
        // In that case the selection is replaced by its union with the group ids, and nothing is
        // reported.
        if (z) {
            BannerPresenter bannerPresenter2 = (BannerPresenter) lambdaCallback.element;
            Set union = SetUtils2.union(bannerPresenter2.getSelectedIds(), iterable);
            ((MutableLiveData2) bannerPresenter2.selectedLive).setValue(union);
            return Unit.INSTANCE;
        }
        BannerPresenter bannerPresenter3 = (BannerPresenter) lambdaCallback.element;
        // Otherwise i counts the group ids not yet selected. ++i < 0 throws through
        // throwIndexOverflow if the count ever wraps past Integer.MAX_VALUE.
        if (!z2 || !((Collection) iterable).isEmpty()) {
            for (Object draftId : iterable) {
                if (!bannerPresenter3.getSelectedIds().contains(draftId) && ++i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
            }
        }
        BannerPresenter bannerPresenter4 = (BannerPresenter) lambdaCallback.element;
        // Example: a group [a, b, c] with only a selected gives i = 2. The selection then becomes
        // SetUtils2.subtract of the current ids and the group ids, and select_batch is reported
        // with i and the earlier isEmpty.
        Set subtract = SetUtils2.subtract(bannerPresenter4.getSelectedIds(), iterable);
        ((MutableLiveData2) bannerPresenter4.selectedLive).setValue(subtract);
        DraftAnalytics.instance.reportSelect("select_batch", i, isEmpty, ((DraftContext) lambdaCallback.element2).sourceInfo, (DraftSortPolicy) lambdaCallback.element3, ((BannerPresenter) lambdaCallback.element).pageSource);
        return Unit.INSTANCE;
    }

    /**
     * Opens the draft passed in through the presenter's draft box fragment, with 0 as the first
     * argument and popup as the source. Nothing happens if the fragment is null.
     */
    public static final Object invokeStep8(LambdaCallback lambdaCallback, Object obj) {
        DraftItem2 draftItem2 = (DraftItem2) obj;
        DraftBoxFragment draftBoxFragment = ((BannerPresenter) lambdaCallback.element).draftFragment;
        if (draftBoxFragment != null) {
            draftBoxFragment.openDraft(0, draftItem2, "popup", BannerPresenter.buildTrackParams(((DraftContext) lambdaCallback.element2).sourceInfo, (DraftSortPolicy) lambdaCallback.element3));
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a draft by id. It filters the presenter's banner items down to DraftItem2, takes the
     * first whose draftId equals the argument, and opens it with -1 where step 8 passes 0.
     */
    public static final Object invokeStep9(LambdaCallback lambdaCallback, Object obj) {
        BannerCollection bannerCollection = ((BannerPresenter) lambdaCallback.element).collection;
        // A null collection, a null item list, no matching id or a null fragment each end the step
        // without any effect.
        if (bannerCollection != null) {
            List<BannerItem> list = bannerCollection.items;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (BannerItem bannerItem : list) {
                    // Other kinds of banner item are skipped, so only drafts can match the id.
                    if (bannerItem instanceof DraftItem2) {
                        arrayList.add(bannerItem);
                    }
                }
                Iterator it = arrayList.iterator();
                Object obj2;
                while (true) {
                    if (it.hasNext()) {
                        obj2 = it.next();
                        if (Intrinsics.areEqual(((DraftItem2) obj2).draftId, obj)) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                DraftItem2 draftItem2 = (DraftItem2) obj2;
                if (draftItem2 != null) {
                    DraftBoxFragment draftBoxFragment = ((BannerPresenter) lambdaCallback.element).draftFragment;
                    if (draftBoxFragment != null) {
                        draftBoxFragment.openDraft(-1, draftItem2, "popup", BannerPresenter.buildTrackParams(((DraftContext) lambdaCallback.element2).sourceInfo, (DraftSortPolicy) lambdaCallback.element3));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes this and the argument to the static step chosen by type, so the step can read the
     * captured slots. Values outside 0 to 29 reach the default branch.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return invokeStep0(this, obj);
            case 1:
                return invokeStep1(this, obj);
            case 2:
                return invokeStep2(this, obj);
            case 3:
                return invokeStep3(this, obj);
            case 4:
                return invokeStep4(this, obj);
            case 5:
                return invokeStep5(this, obj);
            case 6:
                return invokeStep6(this, obj);
            case 7:
                return invokeStep7(this, obj);
            case 8:
                return invokeStep8(this, obj);
            case 9:
                return invokeStep9(this, obj);
            case 10:
                return invokeStep10(this, obj);
            case 11:
                return invokeStep11(this, obj);
            case 12:
                return invokeStep12(this, obj);
            case 13:
                return invokeStep13(this, obj);
            case 14:
                return invokeStep14(this, obj);
            case 15:
                return invokeStep15(this, obj);
            case 16:
                return invokeStep16(this, obj);
            case 17:
                return invokeStep17(this, obj);
            case 18:
                return invokeStep18(this, obj);
            case 19:
                return invokeStep19(this, obj);
            case 20:
                return invokeStep20(this, obj);
            case 21:
                return invokeStep21(this, obj);
            case 22:
                return invokeStep22(this, obj);
            case 23:
                return invokeStep23(this, obj);
            case 24:
                return invokeStep24(this, obj);
            case 25:
                return invokeStep25(this, obj);
            case 26:
                return invokeStep26(this, obj);
            case 27:
                return invokeStep27(this, obj);
            case 28:
                return invokeStep28(this, obj);
            case 29:
                return invokeStep29(this, obj);
            default:
                return null;
        }
    }
}
