/*
 * Static action bodies for a two-value capturing function: each takes the instance whose
 * capturedFirst and capturedSecond fields were filled at construction, casts both to the types
 * that action needs, and combines them with the single invoke argument. The actions cover
 * background-music download results and subscriber wiring, playlist remove and play, ban-record
 * display, live-effect result codes, the insert-sticker toolbar button, poll and gift-vote entry
 * toggles, login failure, message-settings binding copies, fusion job cleanup, goody-bag dispatch
 * and room-resume reporting. The methods never call one another; configureCallbacks only builds
 * further captured instances from its own pair and hands them to a subscriber. All but
 * handleMessageSettings return Unit.INSTANCE, and each cast fails with ClassCastException unless
 * the values stored at construction match the order that method reads them in.
 */
package kotlin.jvm.internal;
import app.ViewUtils;
import app.HostActivity;
import app.LocalFile;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.Job;
import app.ui.ServiceLocator7;
import app.ResourceUtils;
import app.ToastBuilder;
import app.ui.Logger13;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.BeautyKey;
import app.ui.ViewUtils4;
import app.ui.EffectMapper;
import app.ui.BanCapability;
import app.ui.TooltipManager;
import app.ui.FragmentManagerKey;
import app.RedDotType;
import app.QuickGiftLogger;
import app.ui.ButtonHolder;
import app.ui.GuideType;
import app.ui.BubbleBuilder;
import app.ui.BubbleTask;
import app.ui.LiveEffectInfo;
import app.ui.LogParams2;
import app.ui.Subscriber;
import app.QaItem;
import app.ui.MusicEvent;
import app.ui.ViewerWishesCreatorInfo;
import app.LiveRoomChecker;
import app.ui.EffectLoadCallback;
import app.ui.InsertStickerManager;
import app.HintPlacement;
import app.ui.DialogUtils3;
import app.ui.AnalyticsSink2;
import app.ui.PushStreamQualityCache;
import app.ui.ToggleState2;
import app.ui.BanRecordNavigator;
import app.ui.ImageLoader12;
import app.EffectListHost;
import app.ui.EffectSource;
import app.ui.EffectItem3;
import app.ui.LiveComposerFilterAdapter;
import app.ui.ToastUtils;
import app.PlaylistHost;
import app.PlaylistPlayTask;
import app.ui.BgmEventReporter;
import app.PlaylistRemoveTask;
import app.ui.BgmPlayerState;
import app.ui.BgmDownloadManager;
import app.ui.ViewerWishesData;
import app.ui.AccountListState;
import app.ui.BindingParams;
import app.ui.LoadingDialog3;
import app.ui.BgmPlayingFlag;

import tasks.CapturingRunnable;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.api.StickerShortcutPanelChannel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.chatroom.model.LatestBanRecordInfo;
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel;
import com.bytedance.android.livesdk.gift.event.LiveSendGoodyBagEvent;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.android.livesdk.interaction.poll.ui.PollManageDialog;
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveInsertStickerEnhanceToolbarShowOutDuration;
import com.bytedance.android.livesdk.livesetting.goodybag.GoodyBagFansClubSetting;
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment;
import com.bytedance.android.livesdk.model.Creator;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.fusion.SaStickerFusionEngineImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webcast.data.MusicSong;

// Part of the capturing lambda class: the static bodies that run the captured
// download, playlist, effect, poll, login, message, fusion, gift and room-resume actions.
public class AwS382S0200000_17_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value; its type depends on the action, for example the MusicSong in the
     * download handlers but the PlaylistHost in the playlist handlers.
     */
    public Object capturedFirst;
    /**
     * Second captured value; for the download handlers it is the BgmDownloadManager whose
     * in-progress set, path map and callback get updated.
     */
    public Object capturedSecond;

    /**
     * Runs when a song download reports success; the value argument is ignored. The song is
     * removed from the in-progress set first, so it no longer counts as downloading whichever way
     * the file check below goes.
     */
    public static final Object onDownloadSucceeded(AwS382S0200000_17_I1 captured, Object value) {
        Logger13.info("BGMDownloadManager",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("FileDownload-onSucceed, songId: ").append(((MusicSong) captured.capturedFirst).id)));
        ((BgmDownloadManager) captured.capturedSecond).downloadingSongs.remove((MusicSong) captured.capturedFirst);
        long id = ((MusicSong) captured.capturedFirst).id;
        // The song id is appended to the directory path string with no separator added here, so
        // for id 42 the path is the directory string followed directly by 42.
        String path = StringBuilderUtils.release(StringBuilderUtils.obtain().append(EffectMapper.toPath(BgmDownloadManager.getDownloadDirectory(null))).append(id));
        // The success signal alone does not count: if no file exists at that path, the failure
        // branch runs instead.
        if (new LocalFile(path).exists()) {
            ((BgmDownloadManager) captured.capturedSecond).downloadedPaths.put(((MusicSong) captured.capturedFirst).id, path);
            BgmDownloadManager managerForCache = (BgmDownloadManager) captured.capturedSecond;
            // The whole id-to-path map is written into the shared cache key after each new entry,
            // so the cache holds the same entries as downloadedPaths.
            BeautyKey.bgmDownloadCache.set(managerForCache.downloadedPaths);
            BgmDownloadManager managerForEvent = (BgmDownloadManager) captured.capturedSecond;
            // Success is reported with the manager's download scene as it stands when this runs,
            // not as it was when the download started.
            managerForEvent.callback.onDownloadSuccess((MusicSong) captured.capturedFirst, managerForEvent.downloadScene);
        } else {
            // Missing file: a toast is shown by resource id and the callback's failure path runs,
            // while downloadedPaths is left unchanged.
            ToastUtils.show(2131845956);
            ((BgmDownloadManager) captured.capturedSecond).callback.onDownloadFailed((MusicSong) captured.capturedFirst);
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives a download Subscriber and registers start, success and failure handlers, each a new
     * captured instance holding this same song and manager plus an integer selector; the failure
     * handler comes from a different captured class with its own selector.
     */
    public static final Object configureCallbacks(AwS382S0200000_17_I1 captured, Object value) {
        Subscriber subscriber = (Subscriber) value;
        subscriber.onStart(new AwS382S0200000_17_I1((MusicSong) captured.capturedFirst, (BgmDownloadManager) captured.capturedSecond, 62));
        subscriber.onSucceed(new AwS382S0200000_17_I1((MusicSong) captured.capturedFirst, (BgmDownloadManager) captured.capturedSecond, 63));
        subscriber.onFailed(new AwS444S0200000_17_I1((MusicSong) captured.capturedFirst, (BgmDownloadManager) captured.capturedSecond, 16));
        return Unit.INSTANCE;
    }

    /**
     * The remove action is reported with the host's report parameters before removal is launched,
     * so the event is sent whatever the task later does.
     */
    public static final Object removePlaylistItem(AwS382S0200000_17_I1 captured, Object value) {
        BgmEventReporter.reportSongAction(((PlaylistHost) captured.capturedFirst).reportParams, "remove", (MusicSong) captured.capturedSecond);
        PlaylistHost playlist = (PlaylistHost) captured.capturedFirst;
        // The removal itself is handed to ViewUtils4.launch with the host's scope, so the list
        // change happens there rather than inside this method.
        ViewUtils4.launch(playlist.scope, null, new PlaylistRemoveTask(playlist, (MusicSong) captured.capturedSecond, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object playPlaylistItem(AwS382S0200000_17_I1 captured, Object value) {
        // The song the player holds now; it may be null, which the check below treats as a
        // different song.
        MusicSong song = ((PlaylistHost) captured.capturedFirst).bgmViewModel.playerState.currentSong;
        // Tapping the song that is already current does nothing: playback starts only for a null
        // current song or a different id, so current id 7 with tapped id 7 skips the block.
        if (song == null || song.id != ((MusicSong) captured.capturedSecond).id) {
            // The global playing flag is cleared and the playlist origin marked before the task is
            // launched, so both are already set when the play task can run.
            DataChannelGlobal.instance.put(BgmPlayingFlag.class, Boolean.FALSE);
            BgmPlayerState.playTriggeredFromPlaylist = true;
            BgmEventReporter.reportAction(((PlaylistHost) captured.capturedFirst).reportParams, "playlist", "play");
            PlaylistHost playlist = (PlaylistHost) captured.capturedFirst;
            ViewUtils4.launch(playlist.scope, null, new PlaylistPlayTask(playlist, (MusicSong) captured.capturedSecond, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * The invoke argument is the ban record; the context and lifecycle owner come from the
     * captured pair.
     */
    public static final Object showBanRecord(AwS382S0200000_17_I1 captured, Object value) {
        BanRecordNavigator.show((LatestBanRecordInfo) value, (Context) captured.capturedFirst, (LifecycleOwner) captured.capturedSecond);
        return Unit.INSTANCE;
    }

    /**
     * Maps a numeric effect result to an adapter callback: -3 means unavailable, -2 removed, -1
     * failed; any other code calls nothing.
     */
    public static final Object handleEffectAction(AwS382S0200000_17_I1 captured, Object value) {
        int actionCode = ((Number) value).intValue();
        if (actionCode != -3) {
            if (actionCode != -2) {
                if (actionCode == -1) {
                    ((LiveComposerFilterAdapter) captured.capturedFirst).onEffectFailed((LiveEffect) captured.capturedSecond);
                }
            } else {
                ((LiveComposerFilterAdapter) captured.capturedFirst).onEffectRemoved((LiveEffect) captured.capturedSecond);
            }
        } else {
            ((LiveComposerFilterAdapter) captured.capturedFirst).onEffectUnavailable((LiveEffect) captured.capturedSecond);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the removed code -2 matters here; it deselects the panel when the removed effect sits
     * at the index stored as selected.
     */
    public static final Object handleEffectRemoved(AwS382S0200000_17_I1 captured, Object value) {
        if (((Number) value).intValue() == -2) {
            List<LiveEffect> list = ((EffectListHost) captured.capturedFirst).effects;
            LiveEffect effect = (LiveEffect) captured.capturedSecond;
            // indexOf returns -1 when the effect is absent, so deselection then happens only if
            // the stored index is also -1.
            int indexOf = ((ArrayList) list).indexOf(effect);
            Integer integer = BeautyKey.selectedEffectIndex.get();
            // With no stored index, the panel is left as it is.
            if (integer != null && indexOf == integer.intValue()) {
                ((EffectListHost) captured.capturedFirst).getPanel().setSelected(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a new insert-sticker item for the toolbar button: it may show a one-time co-host
     * effect hint, then either opens the shortcut panel or resizes and animates the button,
     * reschedules its dismissal and, for stickers, logs an icon-show event.
     */
    public static final Object handleInsertSticker(AwS382S0200000_17_I1 captured, Object value) {
        EffectItem3 item = (EffectItem3) value;
        Logger13.debug("InsertStickerManager#Tool", "NewInsertStickerEvent");
        EffectLoadCallback callback = (EffectLoadCallback) captured.capturedFirst;
        View view = ((ButtonHolder) captured.capturedSecond).getView();
        InsertStickerManager manager = callback.stickerManager;
        // The hint is shown only outside the same-effect scene, where a missing manager counts as
        // not same, and only while the hint flag is still false.
        if (!ViewUtils4.orFalse(manager != null ? Boolean.valueOf(manager.isSameEffectScene()) : null)
                && !BeautyKey.coHostEffectHintShown.get().booleanValue()) {
            TooltipManager tooltipManager = TooltipManager.INSTANCE;
            TooltipManager.markShown(GuideType.ANCHOR_COHOST_EFFECT_HINT);
            Object[] args = new Object[1];
            InsertStickerManager hintManager = callback.stickerManager;
            String text;
            // A missing manager or hint name falls back to an empty string, so the formatted
            // resource always gets its one argument.
            if (hintManager == null || (text = hintManager.getHintName()) == null) {
                text = "";
            }
            args[0] = text;
            String hintText = ResourceUtils.getString(2131844937, args);
            BubbleBuilder bubbleBuilder = new BubbleBuilder(view);
            bubbleBuilder.text = hintText;
            // The bubble stays 5000 ms and then dismisses itself.
            bubbleBuilder.durationMs = 5000L;
            bubbleBuilder.autoDismiss = true;
            bubbleBuilder.placement = HintPlacement.INSTANCE;
            BubbleTask bubbleTask = new BubbleTask(bubbleBuilder);
            TooltipManager tooltipManagerAgain = TooltipManager.INSTANCE;
            GuideType guideType = GuideType.ANCHOR_COHOST_EFFECT_HINT;
            DataChannel channel = callback.dataChannel;
            tooltipManagerAgain.show(bubbleTask, guideType, channel == null ? null : channel);
        }
        EffectLoadCallback callbackAgain = (EffectLoadCallback) captured.capturedFirst;
        DataChannel channel = callbackAgain.dataChannel;
        EffectSource source;
        // The shortcut panel path is taken only when the channel flag is exactly TRUE and the
        // item's source is neither co-host-same nor background-insert; items from those two
        // sources take the button path even with the flag set.
        if (Intrinsics.areEqual((channel == null ? null : channel).get(StickerShortcutPanelChannel.class), Boolean.TRUE)
                && (source = item.source) != EffectSource.CO_HOST_SAME && source != EffectSource.BACKGROUND_INSERT) {
            Logger13.debug("InsertStickerManager#Tool", "ShortCutPanel");
            InsertStickerManager panelManager = callbackAgain.stickerManager;
            if (panelManager != null) {
                panelManager.openPanel("all");
                // The background option follows the background phase-2 setting each time the panel
                // opens.
                panelManager.setBackgroundEnabled(LiveBroadcastBackgroundPhase2.enable());
            }
        } else {
            // When toolbar buttons show no text, the icon is sized to its parent before the
            // animation.
            if (!ToolBarButtonWithTextExperiment.hasText()) {
                LiveIconView iconView = callbackAgain.iconView;
                // Icon width and height are cached only while they are not above zero, so once a
                // positive value is stored, later view sizes do not replace it.
                if (callbackAgain.iconWidth <= 0 && iconView != null) {
                    callbackAgain.iconWidth = iconView.getWidth();
                }
                ViewParent parent;
                if (callbackAgain.iconHeight <= 0) {
                    if (iconView == null) {
                        parent = null;
                    } else {
                        callbackAgain.iconHeight = iconView.getHeight();
                        parent = iconView.getParent();
                    }
                } else if (iconView == null) {
                    parent = null;
                } else {
                    parent = iconView.getParent();
                }
                // The target size is the parent's measured size, falling back to 36 dp per side
                // when the parent is not a View or has zero size.
                int width = parent instanceof View && ((View) (iconView != null ? iconView.getParent() : null)).getWidth() > 0
                        ? ((View) (iconView != null ? iconView.getParent() : null)).getWidth() : (int) ResourceUtils.dp2px(36.0F);
                int height = (iconView != null ? iconView.getParent() : null) instanceof View
                        && ((View) (iconView != null ? iconView.getParent() : null)).getHeight() > 0
                        ? ((View) (iconView != null ? iconView.getParent() : null)).getHeight() : (int) ResourceUtils.dp2px(36.0F);
                if (iconView != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    // Without existing layout params nothing is resized, and null is passed on to
                    // setLayoutParams.
                    if (layoutParams != null) {
                        layoutParams.width = width;
                        layoutParams.height = height;
                    } else {
                        layoutParams = null;
                    }
                    ViewUtils.setLayoutParams(iconView, layoutParams);
                }
                View backgroundView = callbackAgain.iconBackground;
                if (backgroundView != null) {
                    backgroundView.setBackground(null);
                }
            }
            // A further captured instance holding the callback and this item is passed to the
            // scale animation.
            AwS413S0200000_17_I1 clickLambda = new AwS413S0200000_17_I1(callbackAgain, item, 3);
            // The scale target is 1.4167 when buttons show text and 1.0 otherwise.
            ImageLoader12.animateScale(callbackAgain.iconView, ToolBarButtonWithTextExperiment.hasText() ? 1.4167F : 1.0F, clickLambda, 2);
            // With phase 2 on, only the dismiss and delayed runnables are removed and the shared
            // dismissRunnable is posted again, leaving other queued work alone; otherwise every
            // pending callback and message on the main handler is cleared and a fresh runnable is
            // posted.
            if (LiveBroadcastBackgroundPhase2.enable()) {
                callbackAgain.getMainHandler().removeCallbacks(callbackAgain.dismissRunnable);
                callbackAgain.getMainHandler().removeCallbacks(callbackAgain.delayedRunnable);
                Handler handler = callbackAgain.getMainHandler();
                CapturingRunnable dismissRunnable = callbackAgain.dismissRunnable;
                // The delay comes from the setting, with 30000 ms passed as its default; because
                // the old runnable is removed first, each new item restarts the countdown.
                ViewUtils.postDelayed(LiveInsertStickerEnhanceToolbarShowOutDuration.getDuration(30000L), handler, dismissRunnable);
            } else {
                callbackAgain.getMainHandler().removeCallbacksAndMessages(null);
                Handler handler = callbackAgain.getMainHandler();
                CapturingRunnable dismissRunnable = new CapturingRunnable(callbackAgain, 16);
                ViewUtils.postDelayed(LiveInsertStickerEnhanceToolbarShowOutDuration.getDuration(30000L), handler, dismissRunnable);
            }
            // Only sticker sources store the current item and scene and send the show event.
            if (item.source.isSticker()) {
                callbackAgain.currentItem = item;
                // The scene is read from the broadcast service now, stored on the callback, and
                // logged below as scene.
                callbackAgain.broadcastScene = ServiceLocator7.getService(IBroadcastService.class).getBroadcastScene();
                LiveEffectInfo effectInfo = item.effect;
                InsertStickerManager stickerManager = callbackAgain.stickerManager;
                // The same-effect flag is logged as 1 or 0, and a missing manager logs 0.
                int isSameEffect = ViewUtils4.isTrue(stickerManager != null ? Boolean.valueOf(stickerManager.isSameEffectScene()) : null) ? 1 : 0;
                EventBuilder3 builder = EventFactory.create("livesdk_live_take_effect_icon_show");
                DataChannel effectChannel = callbackAgain.dataChannel;
                builder.withDataChannel(effectChannel == null ? null : effectChannel);
                // The event's put takes the value first and the key second; is_animation is always
                // 1 here.
                builder.put(1, "is_animation");
                builder.put(effectInfo != null ? effectInfo.getResourceId() : null, "resource_id");
                builder.put(effectInfo != null ? Long.valueOf(effectInfo.getEffectId()) : null, "effect_id");
                builder.put(effectInfo != null ? effectInfo.getName() : null, "effect_name");
                builder.put(isSameEffect, "is_same_effect_scene");
                builder.put(callbackAgain.broadcastScene, "scene");
                LogParams2 logParams;
                Boolean recPin;
                // is_rec_pin becomes 1 only when the effect and its log params exist and isRecPin
                // is true.
                if (effectInfo != null && (logParams = effectInfo.getLogParams()) != null) {
                    recPin = logParams.isRecPin;
                } else {
                    recPin = null;
                }
                builder.put(ViewUtils4.isTrue(recPin) ? 1 : 0, "is_rec_pin");
                builder.put(null, "link_id");
                // Battle and multi-guest ids are added only while those states are active, so
                // otherwise the event has no pk_id or channel_id.
                if (ServiceLocator7.getService(IInteractService.class).isInBattle()) {
                    builder.put(ServiceLocator7.getService(IInteractService.class).getBattleId(), "pk_id");
                }
                if (ServiceLocator7.getService(IInteractService.class).isInMultiGuest()) {
                    builder.put(ServiceLocator7.getService(IInteractService.class).getChannelId(), "channel_id");
                }
                builder.send();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on a toggle change for the gift-vote entry; any value other than ON does nothing.
     */
    public static final Object handlePollGiftVote(AwS382S0200000_17_I1 captured, Object value) {
        View view = (View) captured.capturedFirst;
        PollAndGiftVoteDialog dialog = (PollAndGiftVoteDialog) captured.capturedSecond;
        if (value == ToggleState2.ON) {
            RedDotType redDot = RedDotType.RED_DOT_LIVE_BROADCAST_QUICK_GIFT_VOTE;
            // Whether the red dot should show is read once and reused for both the binding and the
            // click log.
            boolean redDotShown = RedDotExtensionKt.shouldShow(redDot);
            RedDotExtensionKt.bindRedDot(redDot, view.findViewById(online.lihon.tiktok.R.id.u2x), redDotShown);
            boolean isLive = LiveRoomChecker.isLiveRoom(dialog.room);
            String logType = null;
            // The entry click is logged only for a live room, and logType stays null if the room
            // or its stream type is missing.
            if (isLive) {
                DataChannel dataChannel = dialog.dataChannel;
                String roomId = dialog.enterFrom;
                Room room = dialog.room;
                if (room != null) {
                    LiveMode streamType = room.getStreamType();
                    if (streamType != null) {
                        logType = streamType.logStreamingType;
                    }
                }
                QuickGiftLogger.logEntryClick(dataChannel, roomId, logType, "quick_gift_poll", redDotShown);
            }
            DataChannel dataChannel = dialog.dataChannel;
            ViewerWishesData wishesData;
            ViewerWishesCreatorInfo info;
            // The checks run in order and the first hit shows its toast and stops: viewer wishes
            // active, then another interaction running, then a ban. Only when all pass is the dot
            // cleared and gift vote opened.
            if (dataChannel != null && (wishesData = (ViewerWishesData) dataChannel.get(ViewerWishesStatus.class)) != null
                    && (info = wishesData.creatorInfo) != null && info.isViewerWishes()) {
                ToastUtils.show(2131854415);
            } else {
                int count = dialog.ongoingInteractionType;
                // An ongoingInteractionType of -1 or 4 lets gift vote go on and any other value
                // blocks it; 0 blocks here but is allowed by handlePollManage.
                if (count != -1 && count != 4) {
                    ToastUtils.show(2131854401);
                } else {
                    DataChannel banChannel = dialog.dataChannel;
                    BanCapability banCapability;
                    if (banChannel != null && (banCapability = (BanCapability) banChannel.get(LiveBanCapabilityChannel.class)) != null
                            && banCapability.isBanned) {
                        ToastUtils.show(2131845502);
                    } else {
                        RedDotExtensionKt.markRead(redDot);
                        RedDotExtensionKt.bindRedDot(redDot, view.findViewById(online.lihon.tiktok.R.id.u2x), false);
                        // The dialog is dismissed before the gift-vote screen opens, so without a
                        // context or activity it still closes but nothing opens.
                        dialog.dismiss();
                        Context context = view.getContext();
                        if (context != null) {
                            HostActivity hostActivity = ViewUtils4.findActivity(context);
                            if (hostActivity != null) {
                                ServiceLocator7.getService(IRoomFunctionService.class).openGiftVote(hostActivity, dialog.dataChannel);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Poll counterpart of handlePollGiftVote: it allows types -1 and 0, then checks the ban, and
     * shows PollManageDialog through the FragmentManager held in the data channel; capturedFirst
     * is not read here.
     */
    public static final Object handlePollManage(AwS382S0200000_17_I1 captured, Object value) {
        PollAndGiftVoteDialog dialog = (PollAndGiftVoteDialog) captured.capturedSecond;
        if (value == ToggleState2.ON) {
            int count = dialog.ongoingInteractionType;
            if (count != -1 && count != 0) {
                ToastUtils.show(2131854401);
            } else {
                DataChannel dataChannel = dialog.dataChannel;
                BanCapability banCapability;
                if (dataChannel != null && (banCapability = (BanCapability) dataChannel.get(LiveBanCapabilityChannel.class)) != null
                        && banCapability.isBanned) {
                    ToastUtils.show(2131845502);
                } else {
                    dialog.dismiss();
                    DialogFragment fragment = new PollManageDialog();
                    DataChannel dataChannel1 = dialog.dataChannel;
                    // If the channel or its fragment manager is missing, the first dialog is
                    // already dismissed and no poll dialog appears.
                    if (dataChannel1 != null) {
                        FragmentManager manager = (FragmentManager) dataChannel1.get(FragmentManagerKey.class);
                        if (manager != null) {
                            fragment.show(manager, "PollAndGiftVoteDialog");
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object handleLoginFailure(AwS382S0200000_17_I1 captured, Object value) {
        int errorCode = ((Number) value).intValue();
        AccountListState loginHost = (AccountListState) captured.capturedFirst;
        BaseLoginMethod loginMethod = (BaseLoginMethod) captured.capturedSecond;
        // The loading dialog is dismissed for every error code, before any other check.
        LoadingDialog3 loadingDialog = loginHost.loadingDialog;
        if (loadingDialog != null) {
            DialogUtils3.dismiss(loadingDialog);
        }
        // The toast and onLoginFailed run only while the activity is neither finishing nor
        // destroyed and the code is neither 2046 nor 2135; those two codes end with just the
        // loading dialog closed.
        if (!loginHost.activity.isFinishing() && !loginHost.activity.isDestroyed() && errorCode != 2046 && errorCode != 2135) {
            ToastBuilder toastBuilder = new ToastBuilder(loginHost.activity);
            toastBuilder.setMessage(2131839917);
            toastBuilder.setCancelable(true);
            toastBuilder.show();
            loginHost.onLoginFailed(loginMethod);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other methods, this returns a new BindingParams rather than Unit, built from the
     * given params with the formatted count of the captured QA item as the first copy argument.
     */
    public static final Object handleMessageSettings(AwS382S0200000_17_I1 captured, Object value) {
        return BindingParams.copy$default((BindingParams) value, ((BaMessageSettingActivity) captured.capturedFirst).formatQaCount((QaItem) captured.capturedSecond), null, false, null, null,
                false, null, false, false, null, false, false, 16777214);
    }

    /**
     * Drops the captured job from the engine's running-job collection; the value argument is
     * ignored.
     */
    public static final Object handleFusionRemoval(AwS382S0200000_17_I1 captured, Object value) {
        ((SaStickerFusionEngineImpl) captured.capturedFirst).runningJobs.remove((Job) captured.capturedSecond);
        return Unit.INSTANCE;
    }

    /**
     * Only for ON: the goody-bag red dot is marked read when the fans-club setting is on, the
     * toolbar popup is dismissed, and then the send event goes out with a MusicEvent wrapping the
     * captured weak reference; a null channel skips both dispatches.
     */
    public static final Object handleGoodyBag(AwS382S0200000_17_I1 captured, Object value) {
        if (value == ToggleState2.ON) {
            if (GoodyBagFansClubSetting.INSTANCE.getValue()) {
                RedDotExtensionKt.markRead(RedDotType.LIVE_BROADCAST_INTERACT_GOODYBAG);
            }
            DataChannel channel = (DataChannel) captured.capturedFirst;
            if (channel != null) {
                channel.dispatch(DismissToolbarPopEvent.class);
            }
            DataChannel channel2 = (DataChannel) captured.capturedFirst;
            if (channel2 != null) {
                channel2.dispatchWith(LiveSendGoodyBagEvent.class, new MusicEvent((WeakReference) captured.capturedSecond, 12));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Resume success is reported only while the static resumeReported flag is false: with creator
     * roomContinue equal to 2, monitoring starts, resumeState becomes 2 and the success event is
     * logged. A missing creator or any other roomContinue stops monitoring instead.
     */
    public static final Object handleRoomResume(AwS382S0200000_17_I1 captured, Object value) {
        AnalyticsSink2 sink = (AnalyticsSink2) value;
        Creator creator = ((Room) captured.capturedFirst).creator;
        if (creator != null && creator.roomContinue == 2) {
            if (!PushStreamQualityCache.resumeReported) {
                sink.startMonitoring();
                PushStreamQualityCache.resumeState = 2;
                sink.logEvent("system_event_resume_room_succeeded", "");
                // The flag is set last, after logging, so later calls with roomContinue 2 do
                // nothing at all, not even stop monitoring.
                PushStreamQualityCache.resumeReported = true;
            }
        } else {
            sink.stopMonitoring();
        }
        return Unit.INSTANCE;
    }
}
