/*
 * Turns single-argument callbacks into work on the object held in target. Every method casts
 * target to the type it expects, and most methods also cast the incoming value. Game score and
 * competition callbacks build a score or competition event, dispatch it, and hand the dispatcher
 * to a presenter on the main thread. Vibe-check dialog callbacks turn user choices into intents
 * for one shared view model. Text-header callbacks update an editor or view model, or publish or
 * remove a "header" map on the current link session. All methods return Unit except
 * containsViewId, fillStoryResponse and withBattleAction, which return computed values.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.ValueHolder;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EmptyEntries;
import app.ui.Disposable3;
import app.ui.IoScheduler;
import app.ui.AppCoroutineScope;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.AppContext;
import app.ui.ViewUtils4;
import app.ui.JsonUtils5;
import app.ui.BooleanUtils3;
import app.ui.RequestConfig;
import app.ui.RequestPriority;
import app.ui.ServiceLocator18;
import app.ui.CompetitionType;
import app.ui.CurrentUserProvider2;
import app.ui.CoHostUser;
import app.ui.RoomContext;
import app.ui.LinkSession;
import app.ui.FeatureGate23;
import app.ui.HeaderStatus;
import app.ui.PlaybookHandler;
import app.ui.CoroutineLauncher3;
import app.ui.ClickTracker3;
import app.ui.TextHeaderStateHolder;
import app.ui.DefaultErrorHandler;
import app.ui.ForwardIntent;
import app.ui.PickerSelectionAction;
import app.ui.GuestSlot;
import app.ui.SetupToggleAction;
import app.ui.GiftVotingIntent;
import app.ui.SetTimeIntent;
import app.ui.ChooseTimeIntent;
import app.ui.TextHeaderSource;
import app.ui.MessageFactory;
import app.ui.ScoreEventType;
import app.ui.ScoreEventDispatcher;
import app.ui.ScoreEventHeader;
import app.ui.CompetitionMessage2;
import app.ui.EventMessageBase;
import app.ui.MainThreadExecutor5;
import app.ui.ScoreEventMessage;
import app.ui.IntEventDispatcher;
import app.ui.CompetitionEventMessage;
import app.ui.EventSourceRegistry;
import app.ui.CompetitionPerformer;
import app.ui.GameScorePresenter;
import app.ui.FlagEvent;
import app.ui.ScoreEntry2;
import app.ui.ChannelInfoHolder;
import app.ui.FollowButtonController;
import app.ui.PlugGamesRemovalContinuation;
import app.ui.StoryOnThisDayState;
import app.ui.MatchItemState;
import app.ui.UserBattleAction;
import app.ui.TextHeaderEditor;
import app.ui.GamePartnershipPresenter;
import app.ui.ScoreSourceType;
import lambdas.RunnableTask108;
import lambdas.RunnableTask3;
import lambdas.RunnableTask63;
import Y.CallbackDispatcher5;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.View;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.guest.VibeCheckGuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.BaseVibeCheckSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckPickerSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckResultSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSettingsSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSetupSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderCreationSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.GetMemoryInfoResponse;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.sei.SeiTextHeaderExtra;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.TextHeaderPlayContent;
import webcast.im.WallpaperReviewMessage;

// Lambda bodies merged into one class, one static method per body; target holds the captured object.
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    /**
     * Captured object shared by every method. Its runtime type must match the cast in whichever
     * method this instance is routed to, or that cast throws ClassCastException.
     */
    public Object target;

    /**
     * Builds one score entry per team in the current channel and dispatches a SCORE_CHANGE event.
     * Because value is cast before the instanceof test, the else branch is reached only when value
     * is null.
     */
    public static final Object onGameScoreMessage(AwS546S0100000_12_I1 callback, Object value) {
        FlagEvent scoreMessage = (FlagEvent) value;
        CompetitionMessage2 dispatcher;
        if (scoreMessage instanceof FlagEvent) {
            Logger13.warn("CompetitionModelConvertorAdapter",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("game score message = ").append(scoreMessage)));
            long currentUserId = CurrentUserProvider2.getCurrentUserId();
            long otherUserId = 0L;
            for (CoHostUser user : ServiceLocator18.getRoomSession().getCoHostUsers()) {
                long userId = user.userId;
                if (userId != currentUserId) {
                    otherUserId = userId;
                }
            }
            // A null channel info leaves scoreEntries empty and makes the header use a session id
            // of -10000.
            ChannelInfoHolder channelInfo = ServiceLocator18.getGameService().getChannelInfo(false);
            ArrayList scoreEntries = new ArrayList<>();
            if (channelInfo != null) {
                List<CompetitionPerformer> teams = channelInfo.teams;
                if (teams != null) {
                    for (CompetitionPerformer team : teams) {
                        Logger13.debug("CompetitionModelConvertorAdapter",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("teams = ").append(team)));
                        // The team matching currentTeamId takes the message's current-team score.
                        // Every other team takes the other-team score.
                        if (team.id == channelInfo.currentTeamId) {
                            // A score above -10000 counts as present in the message, and that
                            // entry gets the message's updateTime. Otherwise the method falls back
                            // to the stored entry for the current user, and then to a zero entry
                            // with time 0.
                            if (scoreMessage.currentTeamScore > -10000) {
                                scoreEntries.add(new ScoreEntry2(team.id, scoreMessage.currentTeamScore, -1L, scoreMessage.updateTime, ScoreSourceType.UNKNOWN, EmptyEntries.INSTANCE,
                                        team.name));
                                continue;
                            }
                            // entriesByUser is keyed by user id. A stored entry is added as it is,
                            // not rebuilt with the team name.
                            Object entry = channelInfo.entriesByUser.get(currentUserId);
                            if (entry == null) {
                                scoreEntries.add(new ScoreEntry2(team.id, 0L, -1L, 0L, ScoreSourceType.UNKNOWN, EmptyEntries.INSTANCE, team.name));
                                continue;
                            }
                            scoreEntries.add(entry);
                            continue;
                        }
                        // Same rule as the current team, applied to otherTeamScore. For example,
                        // otherTeamScore = 120 gives an entry of 120, while -10000 falls back to
                        // the stored entry of otherUserId.
                        if (scoreMessage.otherTeamScore > -10000) {
                            scoreEntries.add(new ScoreEntry2(team.id, scoreMessage.otherTeamScore, -1L, scoreMessage.updateTime, ScoreSourceType.UNKNOWN, EmptyEntries.INSTANCE, team.name));
                            continue;
                        }
                        Object entry = channelInfo.entriesByUser.get(otherUserId);
                        if (entry == null) {
                            scoreEntries.add(new ScoreEntry2(team.id, 0L, -1L, 0L, ScoreSourceType.UNKNOWN, EmptyEntries.INSTANCE, team.name));
                            continue;
                        }
                        scoreEntries.add(entry);
                    }
                }
            }
            // Logging only; the entries are not changed here.
            for (Object entry : scoreEntries) {
                Logger13.debug("CompetitionModelConvertorAdapter",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updated team score info = ").append(entry)));
            }
            ScoreEventMessage event = new ScoreEventMessage();
            // The header carries a fixed competition type, the room's channel id and the channel
            // session id, or -10000 when no channel info exists.
            event.header = new ScoreEventHeader(CompetitionType.CATCH_BEANS, ServiceLocator18.getRoomSession().getChannelId(), channelInfo != null ? channelInfo.sessionId : -10000L);
            event.type = ScoreEventType.SCORE_CHANGE;
            event.entries = scoreEntries;
            EventSourceRegistry.INSTANCE.getClass();
            event.source = EventSourceRegistry.DEFAULT_SOURCE;
            dispatcher = new ScoreEventDispatcher(event);
            dispatcher.dispatch(event);
        } else {
            // Null path: an empty CompetitionMessage is filled into a fresh event message, which
            // is dispatched through an int-based dispatcher created with 0.
            EventMessageBase message = new CompetitionEventMessage();
            MessageFactory.fill(new CompetitionMessage(), message);
            EventSourceRegistry.INSTANCE.getClass();
            message.source = EventSourceRegistry.DEFAULT_SOURCE;
            dispatcher = new IntEventDispatcher(0);
            dispatcher.dispatch(message);
        }
        // Both branches end here. The presenter receives whichever dispatcher was built, and the
        // runnable runs through the main-thread executor.
        MainThreadExecutor5.execute(new RunnableTask63((GameScorePresenter) callback.target, dispatcher, 38));
        return Unit.INSTANCE;
    }

    /**
     * Logs the content and hands it to the presenter on the main thread only when
     * ViewUtils4.isValidContent accepts it. Rejected content is logged but goes no further.
     */
    public static final Object onCompetitionContent(AwS546S0100000_12_I1 callback, Object value) {
        String content = (String) value;
        Logger13.info("CompetitionMessageManagerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("content = ").append(content)));
        if (ViewUtils4.isValidContent(content)) {
            MainThreadExecutor5.execute(new RunnableTask3((GameScorePresenter) callback.target, content, 11));
        }
        return Unit.INSTANCE;
    }

    /**
     * A null ActivePlaybook, or one without an inner playbook, is ignored. Otherwise the inner
     * playbook goes to PlaybookHandler.dispatchPlaybook with the "getActiveContent" label.
     */
    public static final Object onActivePlaybook(AwS546S0100000_12_I1 callback, Object value) {
        ActivePlaybook playbook = (ActivePlaybook) value;
        if (playbook != null) {
            Playbook playbook1 = playbook.playbook;
            if (playbook1 != null) {
                PlaybookHandler.dispatchPlaybook((PlaybookHandler) callback.target, playbook1, "getActiveContent", false, null, 28);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * true starts the partnership status request when the presenter is not yet started. false
     * launches a removal coroutine when it is started. This method reads started but never changes
     * it.
     */
    public static final Object onPartnershipStatusChanged(AwS546S0100000_12_I1 callback, Object value) {
        if ((Boolean) value) {
            GamePartnershipPresenter presenter = (GamePartnershipPresenter) callback.target;
            if (!presenter.started) {
                ServiceLocator9.getInstance().getClass();
                // The request runs on the IO scheduler and is retried up to 3 times on error.
                // Success goes to CallbackDispatcher5 and errors go to the default handler. The
                // returned disposable is kept in statusDisposable.
                presenter.statusDisposable = (Disposable3) ((GameLivePartnershipRetrofitApi) ServiceLocator9.getService(GameLivePartnershipRetrofitApi.class))
                        .addGamePartnershipBusinessStatus(1)
                        .withConfig(RequestConfig.create("broadcast_game_partnership", 0, RequestPriority.NORMAL, true)).subscribeOn(IoScheduler.getIo())
                        .retry(3L).subscribe(new CallbackDispatcher5(presenter, 189), DefaultErrorHandler.ERROR_HANDLER);
            }
        } else {
            GamePartnershipPresenter presenter = (GamePartnershipPresenter) callback.target;
            if (presenter.started) {
                // Runs in the global coroutine scope, so the removal is not tied to the
                // presenter's lifetime.
                CoroutineLauncher3.launch(AppCoroutineScope.GLOBAL_SCOPE, "game_partnership_before_video_live_slot_widget", 0, null, new PlugGamesRemovalContinuation(presenter, null),
                        14);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a Boolean. The view id is boxed to Integer, so the target Set must hold Integer ids
     * for a match.
     */
    public static final Object containsViewId(AwS546S0100000_12_I1 callback, Object value) {
        View view = (View) value;
        return ((Set) callback.target).contains(view.getId());
    }

    /**
     * Passes the value straight through, null included.
     */
    public static final Object updateValue(AwS546S0100000_12_I1 callback, Object value) {
        ((ValueHolder) callback.target).setValue(value);
        return Unit.INSTANCE;
    }

    /**
     * Ignores value and only marks the widget's source page.
     */
    public static final Object openFromFunkitPanel(AwS546S0100000_12_I1 callback, Object value) {
        ((BaseVibeCheckWidget) callback.target).setFromPage("funkit_panel");
        return Unit.INSTANCE;
    }

    /**
     * A null emote is ignored, so the editor is left unchanged.
     */
    public static final Object onEmoteSelected(AwS546S0100000_12_I1 callback, Object value) {
        EmoteModel model = (EmoteModel) value;
        if (model != null) {
            ((TextHeaderEditor) callback.target).applyEmote(model);
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes element 0 of the list as the title. titleText and displayText then refer to the same
     * builder, so an edit through one shows through the other.
     */
    public static Object onHeaderTextsLoaded(AwS546S0100000_12_I1 callback, Object value) {
        List list = (List) value;
        ((TextHeaderEditor) callback.target).titleText = (SpannableStringBuilder) ListProtector.get(list, 0);
        TextHeaderEditor editor = (TextHeaderEditor) callback.target;
        editor.displayText = editor.titleText;
        RoomContext editor1 = (TextHeaderEditor) callback.target;
        // The follow-up runnable is posted against the editor's targetView, read through its
        // RoomContext type, rather than run inline.
        ViewUtils.post(editor1.targetView, new RunnableTask108(editor1, 136));
        return Unit.INSTANCE;
    }

    /**
     * Keeps the state's own response when it has one and fills in the captured response only when
     * it is null. For example, a state with a null response returns a copy holding target. The
     * other copyWith arguments are fixed values.
     */
    public static final Object fillStoryResponse(AwS546S0100000_12_I1 callback, Object value) {
        StoryOnThisDayState state = (StoryOnThisDayState) value;
        GetStoryOnThisDayInfoResponse response = state.response;
        return StoryOnThisDayState.copyWith(state, null, null, null, response == null ? (GetStoryOnThisDayInfoResponse) callback.target : response, 0L,
                false, false, false, null, 1007);
    }

    /**
     * Stores the flag that onSheetVisibilityChanged reads to decide whether a hide event is
     * handled.
     */
    public static final Object setPanelPending(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        ((BaseVibeCheckWidget) callback.target).isPanelPending = booleanValue;
        return Unit.INSTANCE;
    }

    /**
     * Acts only while isPanelVisible is set.
     */
    public static final Object onSheetVisibilityChanged(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        BaseVibeCheckWidget widget = (BaseVibeCheckWidget) callback.target;
        if (widget.isPanelVisible) {
            // true clears the pending flag and closes the sheet fragment if one exists.
            if (booleanValue) {
                widget.isPanelPending = false;
                LiveSheetFragment fragment = widget.sheetFragment;
                if (fragment != null) {
                    fragment.close(1);
                }
            } else if (!widget.isPanelPending) {
                widget.isPanelVisible = false;
                BaseVibeCheckViewModel model = widget.viewModel;
                if (model != null) {
                    PlaySnapshot snapshot = model.getPlaySnapshot();
                    // After hiding, the result panel is reopened only when the view model's
                    // snapshot reports currentStepName 5. A null model or snapshot skips this.
                    if (snapshot != null && snapshot.currentStepName == 5) {
                        ((BaseVibeCheckWidget) callback.target).showResultPanel(false);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a new state with all fourteen items copied unchanged and the action replaced by a
     * UserBattleAction for the captured UUID.
     */
    public static final Object withBattleAction(AwS546S0100000_12_I1 callback, Object value) {
        MatchItemState state = (MatchItemState) value;
        UserBattleAction action = new UserBattleAction((UUID) callback.target);
        BattleItem4FEModel item1 = state.item1;
        BattleItem4FEModel item2 = state.item2;
        BattleItem4FEModel item3 = state.item3;
        BattleItem4FEModel item4 = state.item4;
        BattleItem4FEModel item5 = state.item5;
        BattleItem4FEModel item6 = state.item6;
        BattleItem4FEModel item7 = state.item7;
        BattleItem4FEModel item8 = state.item8;
        BattleItem4FEModel item9 = state.item9;
        BattleItem4FEModel item10 = state.item10;
        BattleItem4FEModel item11 = state.item11;
        BattleItem4FEModel item12 = state.item12;
        BattleItem4FEModel item13 = state.item13;
        BattleItem4FEModel item14 = state.item14;
        // Throws NullPointerException when state is null, before copy is reached.
        state.getClass();
        return MatchItemState.copy(item1, item2, item3, item4, item5, item6, item7, item8, item9, item10,
                item11, item12, item13, item14, action);
    }

    public static final Object onGuestPlayStateChanged(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        boolean isBackground = AppContext.get().isBackground;
        if (booleanValue) {
            VibeCheckGuestWidget widget = (VibeCheckGuestWidget) callback.target;
            // Ends the vibe only when it is active, started and the app is not in the background.
            // For example, active, started and foreground with value = true calls
            // onVibeEnded("guest_end") and then sets vibeCheckActive to false.
            if (widget.vibeCheckActive && widget.isVibeStarted && !isBackground) {
                ((VibeCheckGuestWidget) callback.target).isVibeStarted = false;
                ((VibeCheckGuestWidget) callback.target).onVibeEnded("guest_end");
            }
        }
        ((VibeCheckGuestWidget) callback.target).vibeCheckActive = !booleanValue;
        return Unit.INSTANCE;
    }

    /**
     * Takes the view model from the static BaseVibeCheckSheetDialog.getSharedViewModel, so every
     * dialog here feeds the same model. The target's getClass call only throws when target is
     * null. A null model drops the intent.
     */
    public static final Object onSetupChooseTime(AwS546S0100000_12_I1 callback, Object value) {
        int intValue = ((Number) value).intValue();
        ((VibeCheckSetupSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new ChooseTimeIntent(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Carries the same int as onSetupChooseTime but wraps it in a SetTimeIntent instead.
     */
    public static final Object onSetupSetTime(AwS546S0100000_12_I1 callback, Object value) {
        int intValue = ((Number) value).intValue();
        ((VibeCheckSetupSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new SetTimeIntent(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the gift-voting switch value unchanged as a GiftVotingIntent.
     */
    public static final Object onSetupGiftVotingChanged(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        ((VibeCheckSetupSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new GiftVotingIntent(booleanValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the setup toggle as a SetupToggleAction intent.
     */
    public static final Object onSetupToggleChanged(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        ((VibeCheckSetupSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new SetupToggleAction(booleanValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * The slot is not null-checked here, so a null GuestSlot is wrapped and dispatched as it is.
     */
    public static final Object onPickerSlotSelected(AwS546S0100000_12_I1 callback, Object value) {
        GuestSlot guestSlot = (GuestSlot) value;
        ((VibeCheckPickerSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new PickerSelectionAction(guestSlot));
        }
        return Unit.INSTANCE;
    }

    /**
     * A null user is dropped before the view model is looked up.
     */
    public static final Object onResultUserForwarded(AwS546S0100000_12_I1 callback, Object value) {
        User user = (User) value;
        if (user != null) {
            ((VibeCheckResultSheetDialog) callback.target).getClass();
            BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
            if (model != null) {
                model.dispatchIntent(new ForwardIntent(user));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the setup dialog's time callback, but the callback belongs to the settings
     * dialog.
     */
    public static final Object onSettingsChooseTime(AwS546S0100000_12_I1 callback, Object value) {
        int intValue = ((Number) value).intValue();
        ((VibeCheckSettingsSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new ChooseTimeIntent(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors onSetupSetTime for the settings dialog.
     */
    public static final Object onSettingsSetTime(AwS546S0100000_12_I1 callback, Object value) {
        int intValue = ((Number) value).intValue();
        ((VibeCheckSettingsSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new SetTimeIntent(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors onSetupGiftVotingChanged for the settings dialog.
     */
    public static final Object onSettingsGiftVotingChanged(AwS546S0100000_12_I1 callback, Object value) {
        boolean booleanValue = (Boolean) value;
        ((VibeCheckSettingsSheetDialog) callback.target).getClass();
        BaseVibeCheckViewModel model = BaseVibeCheckSheetDialog.getSharedViewModel();
        if (model != null) {
            model.dispatchIntent(new GiftVotingIntent(booleanValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the number and boxes it again as an Integer before handing it to the controller.
     */
    public static final Object forwardEvent(AwS546S0100000_12_I1 callback, Object value) {
        int intValue = ((Number) value).intValue();
        ((FollowButtonController) callback.target).onEvent(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }

    /**
     * Ignores value and logs the image URL of the captured wallpaper message.
     */
    public static final Object logDownloadStart(AwS546S0100000_12_I1 callback, Object value) {
        Logger13.warn("BaseAigcWallpaperViewModel",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("downloadImage , start download image: ")
                .append(((WallpaperReviewMessage) callback.target).aiPicUrl)));
        return Unit.INSTANCE;
    }

    /**
     * Logs the failure and then ends media node loading, so loading is closed on the failure path
     * as well.
     */
    public static final Object onGetRecordFailed(AwS546S0100000_12_I1 callback, Object value) {
        ClickTracker3.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getRecord failed ").append(value)),
                "AnchorTextHeaderCreationSheetFragment", 2);
        ((AnchorTextHeaderCreationSheetFragment) callback.target).endMediaNodeLoading();
        return Unit.INSTANCE;
    }

    /**
     * A null info passes a null text header along with the channel tag, leaving the null case to
     * consumeMemoryTextHeader.
     */
    public static final Object onMemoryInfoLoaded(AwS546S0100000_12_I1 callback, Object value) {
        GetMemoryInfoResponse.ResponseData.MemoryInfo info = (GetMemoryInfoResponse.ResponseData.MemoryInfo) value;
        ((AnchorTextHeaderViewModel) callback.target).consumeMemoryTextHeader(info != null ? info.textHeader : null, "TextHeaderMemoryInfoChannel");
        return Unit.INSTANCE;
    }

    /**
     * Only logs the throwable text; no state changes.
     */
    public static final Object onFontListFailed(AwS546S0100000_12_I1 callback, Object value) {
        ((AnchorTextHeaderViewModel) callback.target)
                .logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getBoardLokiFontList throwable:").append(value)));
        return Unit.INSTANCE;
    }

    /**
     * Builds a header extra from headerStatus and then either publishes it on the link session or
     * removes the "header" entry.
     */
    public static final Object invalidateSeiHeader(AwS546S0100000_12_I1 callback, Object value) {
        HeaderStatus headerStatus = (HeaderStatus) value;
        TextHeaderStateHolder source = (TextHeaderSource) callback.target;
        TextHeaderPlayContent content = source.content;
        int defaultRecommendOpt = 0;
        SeiTextHeaderExtra extra;
        // An extra is built only when content is non-null and its status is not 0, 1 or 3. For
        // example, status 2 builds one, while status 3 or a null content logs and yields null.
        if ((content != null ? content.status : 0) != 3 && content != null && content.status != 0
                && (content == null || content.status != 1)) {
            if (headerStatus != null) {
                // The text is UTF-8 encoded and then Base64 encoded. The stroke flag maps to 1 or
                // 0, and recommendOpt is 1 only when FeatureGate23 is enabled.
                extra = new SeiTextHeaderExtra(Base64.encodeToString(headerStatus.text.getBytes(StandardCharsets.UTF_8), 2),
                        BooleanUtils3.isTrue(headerStatus.strokeFlag) ? 1 : 0, headerStatus.font, headerStatus.color, FeatureGate23.isEnabled() ? 1 : 0);
            } else {
                extra = null;
            }
        } else {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("buildSeiTextHeaderInfo return null as status is ");
            TextHeaderPlayContent content1 = source.content;
            ClickTracker3.log(StringBuilderUtils.build(builder.append(content1 != null ? content1.status : 0)), "AnchorTextHeaderModel",
                    2);
            extra = null;
        }
        // Publishes only when an extra exists and headerStatus differs from HeaderStatus.EMPTY.
        // Every other case removes the "header" key.
        if (extra != null && !Intrinsics.areEqual(headerStatus, HeaderStatus.EMPTY)) {
            ClickTracker3.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invalidateSei addOrUpdate extra:").append(JsonUtils5.toJson(extra))),
                    "AnchorTextHeaderModel", 2);
            LinkSession linkSession = ServiceLocator18.getLinkSessionService().getLinkSession();
            if (linkSession != null) {
                // A LinkedHashMap keeps the keys in insertion order.
                HashMap<String, String> map = new LinkedHashMap<>();
                String text = extra.text;
                map.put("t", text == null ? "" : text);
                Integer stroke = extra.stroke;
                // Missing values fall back to "" for text and font, 0 for stroke and opt, and -1
                // for color.
                map.put("s", String.valueOf(stroke != null ? stroke.intValue() : 0));
                String font = extra.font;
                map.put("id", font != null ? font : "");
                Integer color = extra.color;
                map.put("c", String.valueOf(color != null ? color.intValue() : -1));
                Integer recommendOpt = extra.recommendOpt;
                map.put("opt", String.valueOf(recommendOpt != null ? recommendOpt.intValue() : defaultRecommendOpt));
                linkSession.putData("header", map, true);
            }
        } else {
            // Removal is logged even when no link session exists and nothing is removed.
            ClickTracker3.log("invalidateSei remove", "AnchorTextHeaderModel", 2);
            LinkSession linkSession = ServiceLocator18.getLinkSessionService().getLinkSession();
            if (linkSession != null) {
                linkSession.remove("header");
            }
        }
        return Unit.INSTANCE;
    }
}
