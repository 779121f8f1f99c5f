/*
 * Groups many unrelated one-argument callbacks in one class: each static invoke$N body receives
 * the instance and its argument and casts the captured receiver l0 to the type that body expects.
 * The bodies fetch partnership info for the game selected in the broadcast preview, look up a
 * captured map, and open or load the anchor's countdown-for-all settings. Others move a
 * competition state into its start, in-competition or result phase, forward a number to a captured
 * function, and drive draw-and-guess toolbar actions. Every body returns Unit except the map
 * lookup and the three competition reducers. Between bodies, state travels only through the
 * widgets' data channels and view models, never through this class.
 */
package kotlin.jvm.internal;

import X.AlertDialogBuilder;
import X.ColorChannelToken;
import X.ColorIndicatorView;
import X.CompetitionPhase;
import X.CompetitionState;
import X.ConfigMapper;
import X.CoroutineHelper;
import X.DataChannelProvider;
import X.Disposable2;
import X.DrawGuessReporter;
import X.DrawGuessToolbarColorListener;
import X.EntryRelay;
import X.ErrorLogger;
import X.EventBuilder3;
import X.EventFactory;
import X.LambdaBase;
import X.LinkService;
import X.LinkSession;
import X.ListUtils;
import X.Logger13;
import X.NetworkRequestWrapper;
import X.NotifyDefaultTypeToken;
import X.PlaySettingsEvent;
import X.PlaySettingsHolder;
import X.RefreshAction;
import X.RequestConfig;
import X.RequestPriority;
import X.ResponseMapper;
import X.ServiceLocator9;
import X.SettingsAccessor;
import X.SettingsEntry;
import X.ToastUtils;
import X.ToggleChannelToken;
import X.UiSchedulers;
import X.VibrateDefaultTypeToken;
import X.ViewUtils;
import X.ViewUtils4;
import X.WidgetCallback;
import Y.ActionConsumer3;
import Y.MultiActionDialogListener;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart;
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel;
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleEnd;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.BaseSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams;
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.dataChannel.PreviewPagerSelectedGameItem;
import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessCurrentWordChannel;
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessFreeStartFragment;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent;
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.model.message.CompetitionScoreChange;
import com.bytedance.android.livesdk.model.message.CompetitionStart;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webcast.data.multi_guest_play.CountdownForAllConfig;
import webcast.im.WallpaperReviewMessage;

public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    // Selects which invoke$N body runs for this instance.
    public final int $t;
    // Receiver captured for the selected body.
    public Object l0;

    public AwS546S0100000_12_I1(WallpaperReviewMessage message, int index) {
        // Arity 1 is passed to LambdaBase to match the single argument that Function1 takes.
        super(1);
        this.$t = index;
        this.l0 = message;
    }

    public AwS546S0100000_12_I1(String[] strings, int index) {
        super(1);
        this.$t = index;
        this.l0 = strings;
    }

    /**
     * Fetches partnership anchor info for the game selected in the preview pager and delivers the
     * result to the fragment through ActionConsumer3 selector 1; any error goes to the shared
     * ErrorLogger consumer.
     */
    public static final Object invoke$0(AwS546S0100000_12_I1 callback, Object obj) {
        ((Boolean) obj).booleanValue();
        LiveBroadcastPreviewFragment fragment = (LiveBroadcastPreviewFragment) callback.l0;
        DataChannel channel = fragment.previewDataChannel;
        GameTag tag = (GameTag) channel.get(PreviewPagerSelectedGameItem.class);

        Long id;
        long gameId;
        // With no selected tag, or a tag whose id is null, the game id falls back to 0 and the
        // request is still sent, so an empty selection calls fetchPartnershipAnchorInfo(0).
        if (tag != null && (id = tag.id) != null) {
            gameId = id;
        } else {
            gameId = 0L;
        }

        // The request subscribes on a scheduler built for the "broadcast_preview_partnership"
        // request name at normal priority and is observed on the main UI scheduler, so the
        // fragment callback runs on the UI thread.
        ServiceLocator9.instance();
        ((GameLivePartnershipRetrofitApi) ServiceLocator9.createService(GameLivePartnershipRetrofitApi.class))
                .fetchPartnershipAnchorInfo(gameId)
                .subscribeOn(RequestConfig.create("broadcast_preview_partnership", 0, RequestPriority.NORMAL, true))
                .observeOn(UiSchedulers.main())
                .subscribeWith(new ActionConsumer3(fragment, 1), ErrorLogger.CONSUMER);

        return Unit.INSTANCE;
    }

    /**
     * Converts the numeric argument to long and autoboxes it to Long for the lookup, so it matches
     * only Long keys: an Integer 5 argument becomes 5L and finds a Long key 5. The result is null
     * when that key is absent.
     */
    public static final Object invoke$1(AwS546S0100000_12_I1 callback, Object obj) {
        long key = ((Number) obj).longValue();
        return ((LinkedHashMap) callback.l0).get(key);
    }

    /**
     * Handles a play-settings event on the anchor widget. When the view model's status is 1 or 2
     * it opens the settings dialog; in every other case, including a missing view model, it runs a
     * refresh action instead.
     */
    public static final Object invoke$10(AwS546S0100000_12_I1 callback, Object obj) {
        PlaySettingsEvent event = (PlaySettingsEvent) obj;
        BaseCountDownForAllV2ViewModel viewModel = ((CountDownForAllV2AnchorWidget) callback.l0).viewModel;
        Fragment fragment = null;

        // A null view model hands null to ViewUtils4.toBoolean instead of reading a status, so the
        // dialog path depends on how that helper treats null.
        if (ViewUtils4.toBoolean(viewModel != null
                ? Boolean.valueOf(viewModel.getStatus() == 1 || viewModel.getStatus() == 2) : null)) {
            CountDownForAllV2AnchorWidget widget = (CountDownForAllV2AnchorWidget) callback.l0;

            // The config is taken from the event first, then from the view model's cached settings
            // wrapped by ConfigMapper, and is otherwise left null. A null value is replaced by a
            // default CountdownForAllConfig when the dialog is built.
            CountdownForAllConfigWrapper wrapper = (CountdownForAllConfigWrapper) event.getConfig();
            if (wrapper == null) {
                CountDownForAllV2AnchorViewModel anchorViewModel = ((CountDownForAllV2AnchorWidget) callback.l0).viewModel;
                if (anchorViewModel != null) {
                    CountdownForAllConfig config = (CountdownForAllConfig) anchorViewModel.settingsHolder.settingsLiveData.getValue();
                    if (config != null) {
                        wrapper = ConfigMapper.wrap(config);
                    } else {
                        wrapper = null;
                    }
                } else {
                    wrapper = null;
                }
            }

            SettingsEntry entry = event.entry;
            Fragment shownDialog = widget.settingsDialog;
            // Nothing happens while the dialog is already visible, which keeps it from being shown
            // twice.
            if (shownDialog == null || !shownDialog.isVisible()) {
                // The dialog is built once and cached on the widget. A later event reuses the
                // cached dialog, so the wrapper and entry that event carries are not applied to
                // it.
                if (widget.settingsDialog == null) {
                    LinkSession session = LinkService.instance().getSession();
                    List<LinkUser> linkUsers;
                    // Fewer than two linked users: show a hint, the dialog still opens.
                    if (session == null || (linkUsers = session.getLinkUsers()) == null || linkUsers.size() <= 1) {
                        ToastUtils.show(2131856136);
                    }

                    CountDownForAllV2SettingsDialog dialog = new CountDownForAllV2SettingsDialog(widget.dataChannel, 1,
                            "playbook_entity", wrapper == null ? ConfigMapper.wrap(new CountdownForAllConfig()) : wrapper,
                            (SettingsAccessor) widget.settingsAccessorLazy.getValue(), entry);
                    // The dialog reports its result to another instance of this class with
                    // selector 219, capturing the same widget.
                    dialog.resultCallback = new AwS546S0100000_12_I1(widget, 219);
                    widget.settingsDialog = dialog;
                }

                BaseSheetFragment settingsDialog = widget.settingsDialog;
                if (settingsDialog != null) {
                    WidgetCallback widgetCallback = widget.widgetCallback;
                    // The host is the widget callback's fragment, or null when the widget has no
                    // callback. The entry relay fires only when showIn reports that the dialog was
                    // actually shown.
                    if (settingsDialog.showIn(widgetCallback != null ? widgetCallback.getFragment() : fragment, null,
                            "CountDownForAllV2SettingsDialog")) {
                        CountDownForAllV2AnchorViewModel anchorViewModel = widget.viewModel;
                        if (anchorViewModel != null) {
                            EntryRelay<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> relay = anchorViewModel.entryRelay;
                            if (relay != null) {
                                relay.trigger();
                            }
                        }
                    }
                }
            }
        } else {
            // Reached for any status other than 1 or 2, or when the widget has no view model.
            CountDownForAllV2AnchorWidget widget = (CountDownForAllV2AnchorWidget) callback.l0;
            widget.runAction(new RefreshAction(widget));
        }

        return Unit.INSTANCE;
    }

    /**
     * Reducer that moves the competition state to START. It keeps the message's start payload and
     * clears the score change and settle end.
     */
    public static final Object invoke$100(AwS546S0100000_12_I1 callback, Object obj) {
        CompetitionState state = (CompetitionState) obj;

        CompetitionPhase phase = CompetitionPhase.START;
        CompetitionMessage message = (CompetitionMessage) callback.l0;

        CompetitionStart start = message.start;
        CompetitionScoreChange str = null;
        CompetitionSettleEnd end = null;
        CompetitionCommon common2 = message.bizCommon;

        // A missing bizCommon gives competition id 0 rather than failing. The same fallback is
        // used in the two reducers below.
        long i;
        if (common2 != null) {
            i = common2.competitionId;
        } else {
            i = 0L;
        }

        // The last argument differs per phase (28 here, 26 and 22 below) and is passed to
        // withPhase unchanged.
        return CompetitionState.withPhase(state, phase, start, str, end, i, 28);
    }

    /**
     * Reducer for the INCOMPETITION phase. It carries the message's score change and passes null
     * for both start and settle end.
     */
    public static final Object invoke$101(AwS546S0100000_12_I1 callback, Object obj) {
        CompetitionState state = (CompetitionState) obj;

        CompetitionPhase phase = CompetitionPhase.INCOMPETITION;
        CompetitionMessage message = (CompetitionMessage) callback.l0;

        CompetitionScoreChange str = message.scoreChange;
        CompetitionSettleEnd end = null;
        CompetitionCommon common2 = message.bizCommon;
        long i;
        if (common2 != null) {
            i = common2.competitionId;
        } else {
            i = 0L;
        }

        return CompetitionState.withPhase(state, phase, null, str, end, i, 26);
    }

    /**
     * Reducer for the RESULT phase. It carries the message's settle end and passes null for start
     * and score change.
     */
    public static final Object invoke$102(AwS546S0100000_12_I1 callback, Object obj) {
        CompetitionState state = (CompetitionState) obj;

        CompetitionPhase phase = CompetitionPhase.RESULT;
        CompetitionMessage message = (CompetitionMessage) callback.l0;

        CompetitionScoreChange str = null;
        CompetitionSettleEnd end = message.settleEnd;
        CompetitionCommon common2 = message.bizCommon;
        long i;
        if (common2 != null) {
            i = common2.competitionId;
        } else {
            i = 0L;
        }

        return CompetitionState.withPhase(state, phase, null, str, end, i, 22);
    }

    /**
     * Forwards the argument as a boxed long to the captured function, so an Integer 3 reaches it
     * as 3L. With no captured function the value is dropped and Unit is still returned.
     */
    public static final Object invoke$103(AwS546S0100000_12_I1 callback, Object obj) {
        long l = ((Number) obj).longValue();

        Function1 function1 = (Function1) callback.l0;
        if (function1 != null) {
            function1.invoke(l);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a free-drawing round. The canvas is cleared first, then the "freely" game mode is
     * reported with an empty second argument.
     */
    public static final Object invoke$104(AwS546S0100000_12_I1 callback, Object obj) {
        ((DrawGuessFreeStartFragment) callback.l0).getCanvas().clear();

        DrawGuessReporter.reportGameMode(DataChannelProvider.getDataChannel((DrawGuessFreeStartFragment) callback.l0), "", "freely", false);

        DrawGuessFreeStartFragment fragment = (DrawGuessFreeStartFragment) callback.l0;
        // Follow-up work is scheduled through CoroutineHelper.runOn as a new instance with
        // selector 122 that captures the same fragment.
        AwS546S0100000_12_I1 next = new AwS546S0100000_12_I1(fragment, 122);
        CoroutineHelper.runOn(fragment, next);

        return Unit.INSTANCE;
    }

    /**
     * Handles the exit button. It sends the exit-click event, then the popup-shown event, and then
     * shows a confirmation dialog.
     */
    public static final Object invoke$105(AwS546S0100000_12_I1 callback, Object obj) {
        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;

        DataChannel dataChannel = widget.dataChannel;

        long roundId;
        Long long0;
        // A missing data channel or a missing round id reports pictionary_id as 0.
        if (dataChannel == null || (long0 = (Long) dataChannel.get(DrawGuessRoundIdChannel.class)) == null) {
            roundId = 0L;
        } else {
            roundId = long0.longValue();
        }

        EventBuilder3 eventBuilder = EventFactory.create("livesdk_anchor_pictionary_mode_click_exit");
        eventBuilder.withChannel(dataChannel);

        // The builder goes through DrawGuessReporter.report before attach, and only then is the
        // round id added and the event sent.
        DrawGuessReporter.report(eventBuilder);

        DrawGuessReporter.attach(eventBuilder, dataChannel);

        eventBuilder.putParam(Long.valueOf(roundId), "pictionary_id");
        eventBuilder.send();

        // The round id is read from the channel a second time for the popup event, using the same
        // 0 fallback.
        long roundId2 = 0L;
        DataChannel dataChannel1 = widget.dataChannel;
        if (dataChannel1 != null) {
            Long long1 = (Long) dataChannel1.get(DrawGuessRoundIdChannel.class);
            if (long1 != null) {
                roundId2 = long1.longValue();
            }
        }

        EventBuilder3 eventBuilder2 = EventFactory.create("livesdk_anchor_pictionary_mode_exit_popup_show");
        eventBuilder2.withChannel(dataChannel1);

        eventBuilder2.putParam(Long.valueOf(roundId2), "pictionary_id");
        eventBuilder2.send();

        AlertDialogBuilder builder = new AlertDialogBuilder(widget.context);
        builder.setTitle(2131842699);
        builder.setMessage(2131842698);
        builder.host = widget;
        // Positive and negative buttons are separate MultiActionDialogListener selectors (3 and 4)
        // on the same widget. The dialog is also bound to the widget through builder.host.
        builder.setPositiveButton(2131842697, new MultiActionDialogListener(widget, 3));
        builder.setNegativeButton(2131842696, new MultiActionDialogListener(widget, 4));

        ViewUtils.showDialog(builder.build());

        return Unit.INSTANCE;
    }

    /**
     * Handles the reveal action. It runs only when the round id is not exactly 0, the session
     * count is not exactly 0, and the color panel is hidden. A null id or count does not block it,
     * so round id null with session count 3 and a hidden panel still sends the reveal event.
     */
    public static final Object invoke$106(AwS546S0100000_12_I1 callback, Object obj) {
        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;

        DataChannel channel = widget.dataChannel;
        Long roundId = CoroutineHelper.getRoundId(channel);
        if (roundId == null || roundId.longValue() != 0L) {
            Long sessionCount = CoroutineHelper.getSessionCount(widget.dataChannel);
            if ((sessionCount == null || sessionCount.longValue() != 0L) && !widget.colorPanelShown) {
                EventBuilder3 eventBuilder = EventFactory.create("livesdk_anchor_pictionary_click_reveal");
                eventBuilder.withChannel(widget.dataChannel);

                eventBuilder.putParam(widget.dataChannel.get(DrawGuessSessionIdChannel.class), "pictionary_session_id");
                eventBuilder.putParam(widget.dataChannel.get(DrawGuessRoundIdChannel.class), "pictionary_id");
                eventBuilder.send();

                // The toggle token is set to 10 in pictionary mode and to 2 otherwise. The round
                // is cleared only after the event is sent and the token is set.
                if (CoroutineHelper.isPictionaryMode(widget.dataChannel)) {
                    DataChannel dataChannel = widget.dataChannel;
                    if (dataChannel != null) {
                        dataChannel.put(ToggleChannelToken.class, 10);
                    }
                } else {
                    DataChannel dataChannel2 = widget.dataChannel;
                    if (dataChannel2 != null) {
                        dataChannel2.put(ToggleChannelToken.class, 2);
                    }
                }

                CoroutineHelper.clearRound(widget.dataChannel);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Handles the next-word action. The reporter's last action is recorded and the click event
     * sent only when the widget has a data channel.
     */
    public static final Object invoke$107(AwS546S0100000_12_I1 callback, Object obj) {
        DataChannel channel = ((DrawGuessToolbarWidget) callback.l0).dataChannel;
        if (channel != null) {
            DrawGuessReporter.lastAction = "click_next";

            EventBuilder3 eventBuilder = EventFactory.create("livesdk_anchor_pictionary_click_next");
            eventBuilder.withChannel(channel);

            eventBuilder.putParam(channel.get(DrawGuessSessionIdChannel.class), "pictionary_session_id");
            eventBuilder.putParam(channel.get(DrawGuessRoundIdChannel.class), "pictionary_id");
            eventBuilder.send();
        }

        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;
        // The counting-down-round-start flag is raised only when the vibrate default token is not
        // true.
        if (!ViewUtils4.isTrue((Boolean) widget.dataChannel.get(VibrateDefaultTypeToken.class))) {
            widget.dataChannel.set(DrawGuessIsCountingDownRoundStart.class, Boolean.TRUE);
        }

        DrawGuessToolbarWidget widget2 = (DrawGuessToolbarWidget) callback.l0;

        // A compact layout swaps groupSix for groupTwo, while the regular layout hides groupTwo.
        // Both layouts then show groupThree and groupFive.
        if (widget2.compactLayout) {
            ViewUtils4.hide(widget2.groupSix);

            ViewUtils4.show(((DrawGuessToolbarWidget) callback.l0).groupTwo);
        } else {
            ViewUtils4.hide(widget2.groupTwo);
        }

        ViewUtils4.show(((DrawGuessToolbarWidget) callback.l0).groupThree);
        ViewUtils4.show(((DrawGuessToolbarWidget) callback.l0).groupFive);

        return Unit.INSTANCE;
    }

    /**
     * Handles the change-word action. It acts only when the vibrate token is not true and the
     * notify token is true; otherwise nothing happens.
     */
    public static final Object invoke$108(AwS546S0100000_12_I1 callback, Object obj) {
        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;

        if (!ViewUtils4.isTrue((Boolean) widget.dataChannel.get(VibrateDefaultTypeToken.class))) {
            if (ViewUtils4.isTrue((Boolean) widget.dataChannel.get(NotifyDefaultTypeToken.class))) {
                Fragment fragment = widget.widgetCallback.getFragment();
                // The prompt uses type 4 with empty title and text, and its callback is the shared
                // AFwS132S0000000_12_I1 instance for selector 377.
                AFwS132S0000000_12_I1 promptCallback = AFwS132S0000000_12_I1.get$arr$(377);

                CoroutineHelper.showPrompt(fragment, 4, "", "", promptCallback);

                DataChannel dataChannel = widget.dataChannel;
                // The current word from the channel is reported with the "change_icon" action
                // before the countdown flag is set.
                DrawGuessReporter.reportWord(dataChannel, (DrawGuessWord) dataChannel.get(DrawGuessCurrentWordChannel.class), "change_icon");

                // The vibrate token is read again after the prompt and report rather than reusing
                // the first check.
                if (!ViewUtils4.isTrue((Boolean) widget.dataChannel.get(VibrateDefaultTypeToken.class))) {
                    widget.dataChannel.set(DrawGuessIsCountingDownRoundStart.class, Boolean.TRUE);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Opens the color panel. Its counterpart below closes it with false.
     */
    public static final Object invoke$109(AwS546S0100000_12_I1 callback, Object obj) {
        ((DrawGuessToolbarWidget) callback.l0).toggleColorPanel(true);
        return Unit.INSTANCE;
    }

    /**
     * Loads the anchor's countdown-for-all settings, but only when the view model exists and has
     * no cached settings. A second event after the settings arrive sends no request.
     */
    public static final Object invoke$11(AwS546S0100000_12_I1 callback, Object obj) {
        Logger13.log("CountDownForAllV2AnchorWidget", "CountDownForAllUpdatePlaySettingEvent");

        CountDownForAllV2AnchorViewModel viewModel = ((CountDownForAllV2AnchorWidget) callback.l0).viewModel;
        if (viewModel != null && viewModel.settingsHolder.settingsLiveData.getValue() == null) {
            GetUserPlaySettingsParams params = new GetUserPlaySettingsParams();

            // Only the duration, target score and resource id keys are requested.
            params.settingKeys = ListUtils.listOf(new String[]{"countdown_for_all_duration",
                    "countdown_for_all_target_score", "countdown_for_all_resource_id"});

            PlaySettingsHolder holder = viewModel.settingsHolder;

            ServiceLocator9.instance();

            // Each response is mapped, flat-mapped through the settings holder's ActionConsumer3
            // selector 165, and mapped again. Success goes to view model selector 170 and errors
            // to selector 171.
            Disposable2 disposable = NetworkRequestWrapper.wrap(NetworkRequestWrapper.wrapNamed(((IMultiGuestPlayApi) ServiceLocator9.createService(IMultiGuestPlayApi.class)).getUserPlaySettings(params), "CountDownForAllV2AnchorModel", "requestGetUserPlaySetting")
                    .map(new ResponseMapper<>()).flatMap(new ActionConsumer3(holder, 165))).map(new ResponseMapper<>()).subscribe(new ActionConsumer3(viewModel, 170), new ActionConsumer3(viewModel, 171));

            // The subscription is added to the view model's disposables, so it is held and
            // disposed with the view model's other work.
            viewModel.disposables.addDisposable(disposable);
        }

        return Unit.INSTANCE;
    }

    /**
     * Applies a newly picked color. The toolbar color is reset, then the indicator animates from
     * its current color to the new one over 120 ms.
     */
    public static final Object invoke$110(AwS546S0100000_12_I1 callback, Object obj) {
        int i = ((Number) obj).intValue();

        ((DrawGuessToolbarWidget) callback.l0).resetColor();

        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;
        ColorIndicatorView colorIndicatorView = widget.colorIndicator;

        int color = colorIndicatorView.getColor();

        // ArgbEvaluator interpolates the color channels separately, so intermediate frames are
        // blended colors rather than a numeric ramp between the two ints.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), color, i);
        valueAnimator.setDuration(120L);

        valueAnimator.addUpdateListener(new DrawGuessToolbarColorListener(widget, valueAnimator));
        valueAnimator.start();

        ((DrawGuessToolbarWidget) callback.l0).dataChannel.put(ColorChannelToken.class, i);

        CoroutineHelper.withColor(((DrawGuessToolbarWidget) callback.l0).dataChannel);

        return Unit.INSTANCE;
    }

    /**
     * Closes the color panel opened by the true call above.
     */
    public static final Object invoke$111(AwS546S0100000_12_I1 callback, Object obj) {
        ((DrawGuessToolbarWidget) callback.l0).toggleColorPanel(false);
        return Unit.INSTANCE;
    }

    /**
     * Shows the toolbar and groups three and five. The compact layout shows groupTwo and hides
     * groupSix, the same end state as the next-word handler but applied in the opposite order.
     */
    public static final Object invoke$112(AwS546S0100000_12_I1 callback, Object obj) {
        ((DrawGuessToolbarWidget) callback.l0).show();

        DrawGuessToolbarWidget widget = (DrawGuessToolbarWidget) callback.l0;
        ViewGroup viewGroup = widget.groupThree;
        ViewUtils4.show(viewGroup);

        ViewUtils4.show(((DrawGuessToolbarWidget) callback.l0).groupFive);

        DrawGuessToolbarWidget widget2 = (DrawGuessToolbarWidget) callback.l0;
        if (widget2.compactLayout) {
            ViewUtils4.show(widget2.groupTwo);
            ViewUtils4.hide(((DrawGuessToolbarWidget) callback.l0).groupSix);
        } else {
            ViewUtils4.hide(widget2.groupTwo);
        }

        return Unit.INSTANCE;
    }

    /**
     * Delegates leaving the game to the widget's exitGame.
     */
    public static final Object invoke$113(AwS546S0100000_12_I1 callback, Object obj) {
        ((DrawGuessToolbarWidget) callback.l0).exitGame();
        return Unit.INSTANCE;
    }
}
