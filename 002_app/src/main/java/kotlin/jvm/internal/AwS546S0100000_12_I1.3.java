/*
 * Callback bodies for a live-room multi-guest and match feature: each is a static method that
 * takes the callback instance and one argument, then works on the object in the shared field l0,
 * cast to whatever presenter, fragment, view, map, list or function that method expects. The
 * score-event path appends MatchRecord entries to the static MatchReporter.playRecords map and
 * reports play ids found in the MatchReporter or BattleInfoNotifier lists. Both that path and the
 * match-state path reschedule the audience presenter's compensation runnable. Other methods
 * refresh text-header lists, update and re-sort guest-showdown players, adjust a match bottom card
 * and route QR-scan resumption. The last one posts a guest audio setting to the server, bound to
 * the fragment's lifecycle.
 */
package kotlin.jvm.internal;

import app.ui.ApiClient;
import app.ui.BattleInfoNotifier;
import app.ui.BattleState;
import app.ui.BottomTypeVirtualTicketOnboarding;
import app.ui.CoHostState;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.EmptyList;
import app.ui.GiftModeManager;
import app.ui.GuestShowdownPresenter;
import app.ui.JoinUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.LifecycleBinder;
import app.ui.LifecycleEvents;
import app.ui.LinkMicServices;
import app.ui.LinkStatusEventType;
import app.ui.ListSorter;
import app.ui.LiveLogger;
import app.ui.LoadSceneState;
import app.ui.Logger;
import app.ui.MatchDataEvent;
import app.ui.MatchRecord;
import app.ui.MatchReporter;
import app.ui.MatchTimer;
import app.ui.MultiGuestManager;
import app.ui.MultiGuestManagerHolder;
import app.ui.MultiMatchAudiencePresenter;
import app.ui.MultiMatchPresenter;
import app.ui.ObjectRef;
import app.ui.PlayInfoProvider;
import app.ui.PlaybookEntity;
import app.ui.PlaybookEventTracker;
import app.ui.PlayerSyncBlock;
import app.ui.PlayerSyncEntry;
import app.ui.QrScanRouter;
import app.ui.ResponseMapper;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RoomIdProvider;
import app.ui.RoomPlayMessage;
import app.ui.ScopedObservable;
import app.ui.ServerClock;
import app.ui.ServiceLocator;
import app.ui.ShowdownListener;
import app.ui.StringBuilderUtils;
import app.ui.TextHeaderInfo;
import app.ui.TypeUtils;
import app.ui.UserIdHolder;
import app.ui.ViewUtils;
import Y.MultiGuestConsumer;
import Y.MusicCardReconcileConsumer;
import adapters.ShowdownComparator;
import adapters.ShowdownRunnable;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.viewmodel.BaseTextHeaderViewModel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.livesdk.chatroom.api.LinkApi;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreCompensationSettings;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import webcast.data.LinkedUserInfo;
import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.data.multi_guest_play.GuestShowdownUser;

/**
 * Extends LambdaBase and implements Function1, but the logic sits in the numbered static invoke$
 * methods. Each one reads l0 and returns Unit.INSTANCE unless it computes a value such as a
 * boolean, a string, a sort key or a view.
 */
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    /**
     * Holds the object each static method casts to the type it needs; if the stored type does not
     * match that cast, a ClassCastException is raised at the cast.
     */
    public Object l0;

    /**
     * Ignores its argument. It acts only when the audience presenter's cached feature flag is on,
     * its view and lifecycle owner exist, and the match service reports MATCH_START; in any other
     * state nothing changes.
     */
    public static Object invoke$153(AwS546S0100000_12_I1 i, Object o) {
        MultiMatchAudiencePresenter presenter = (MultiMatchAudiencePresenter) i.l0;
        if (presenter.featureEnabledCache && presenter.mView != null && presenter.getLifeLifecycleOwner() != null
                && LinkMicServices.matchService().getMatchState(false) == BattleState.MATCH_START) {
            LiveMatchScoreCompensationSettings settings = LiveMatchScoreCompensationSettings.INSTANCE;
            if (settings.isCompensationEnable()) {
                // Restart the score compensation timer
                MultiMatchAudiencePresenter current = (MultiMatchAudiencePresenter) i.l0;
                Handler handler = current.compensationHandler;
                if (handler != null) {
                    handler.removeCallbacks(current.compensationRunnable);
                }
                MultiMatchAudiencePresenter target = (MultiMatchAudiencePresenter) i.l0;
                BPEAHandler bpeaHandler = target.compensationHandler;
                if (bpeaHandler != null) {
                    ShowdownRunnable runnable = target.compensationRunnable;
                    // The setting is in seconds and is turned into milliseconds here, so a setting
                    // of 5 gives a 5000 ms delay. Nothing is posted when the presenter has no
                    // compensation handler.
                    ViewUtils.postDelayed(settings.getCompensationTimeSec() * 1000L, bpeaHandler, runnable);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to a CoHostState update; an unlinked state returns without touching any subscription.
     */
    public static final Object invoke$154(AwS546S0100000_12_I1 i, Object o) {
        if (((CoHostState) o).isLinked()) {
            Logger.info("MultiMatchAudiencePrese", "cohost linked subcribe");
            // Re-subscribe so the observer is registered only once
            LinkMicServices.eventHub().unsubscribe(LinkStatusEventType.class,
                    ((MultiMatchAudiencePresenter) i.l0).linkStatusObserver);
            LinkMicServices.eventHub().subscribe(LinkStatusEventType.class,
                    ((MultiMatchAudiencePresenter) i.l0).linkStatusObserver);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes each RoomPlayMessage unchanged to the MultiMatchPresenter's view.
     */
    public static final Object invoke$155(AwS546S0100000_12_I1 i, Object o) {
        RoomPlayMessage message = (RoomPlayMessage) o;
        ((MultiMatchPresenter) i.l0).mView.showPlayMessage(message);
        return Unit.INSTANCE;
    }

    /**
     * Records a MatchDataEvent in the shared MatchReporter tables and reports it, but only while
     * the cached feature flag is on and the match is in MATCH_START.
     */
    public static Object invoke$156(AwS546S0100000_12_I1 i, Object o) {
        MatchDataEvent event = (MatchDataEvent) o;
        if (((MultiMatchAudiencePresenter) i.l0).featureEnabledCache
                && LinkMicServices.matchService().getMatchState(false) == BattleState.MATCH_START) {
            // In gift mode, an event is dropped before anything is recorded if no GiftMode is
            // active or if its giftId differs from the active gift.
            if (GiftModeManager.isGiftMode()) {
                GiftMode giftMode = GiftModeManager.getGiftMode();
                if (giftMode == null || giftMode.giftId != event.giftId) {
                    return Unit.INSTANCE;
                }
            }
            // playRecords is keyed by playId, and a missing key gets a new empty list so the add
            // below has a list to append to. The cast to LinkedHashMap relies on that concrete map
            // type.
            Map<String, List<MatchRecord>> playRecords = MatchReporter.playRecords;
            String playId = event.playId;
            LinkedHashMap<String, List<MatchRecord>> linkedPlayRecords = (LinkedHashMap) playRecords;
            if (linkedPlayRecords.get(playId) == null) {
                playRecords.put(event.playId, new ArrayList<>());
            }
            List records = TypeUtils.asMutableList(linkedPlayRecords.get(event.playId));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long matchTime = MatchTimer.matchTime;
            long eventTime = event.eventElapsedTime;
            // startDelay is how long ago the event happened on the elapsed-realtime clock. It
            // stays 0 when the event time is 0 or less, or lies in the future. For example, now
            // 10000 and an event time of 9400 give 600.
            long startDelay = 0L;
            if (eventTime > 0L) {
                long delta = elapsedRealtime - eventTime;
                if (delta >= 0L) {
                    startDelay = delta;
                }
            }
            UserService.getInstance().user().getCurrentUserId();
            long giftId = event.giftId;
            long serverTime = ServerClock.now();
            long amount = event.amount;
            long recordedEventTime = event.eventElapsedTime;
            // The record keeps both the match time plus startDelay and the raw match time: with
            // matchTime 3000 and startDelay 600, those are 3600 and 3000.
            records.add(new MatchRecord(giftId, serverTime, amount, recordedEventTime, elapsedRealtime,
                    matchTime + startDelay, matchTime));
            List<String> linkedPlayIds = MatchReporter.linkedPlayIds;
            String linkedPlayId = event.playId;
            // A playId in MatchReporter.linkedPlayIds is reported with the third argument true,
            // and one in BattleInfoNotifier.playIds with false. A playId found in both lists is
            // reported twice.
            if (((ArrayList) linkedPlayIds).contains(linkedPlayId)) {
                MatchReporter.reportMatch(event.giftId, event.playId, true, false);
            }
            List<String> notifierPlayIds = BattleInfoNotifier.playIds;
            String notifierPlayId = event.playId;
            if (((ArrayList) notifierPlayIds).contains(notifierPlayId)) {
                MatchReporter.reportMatch(event.giftId, event.playId, false, false);
            }
            // Same rescheduling as in invoke$153, so each recorded score event reschedules the
            // compensation runnable.
            LiveMatchScoreCompensationSettings settings = LiveMatchScoreCompensationSettings.INSTANCE;
            if (settings.isCompensationEnable()) {
                // Restart the score compensation timer
                MultiMatchAudiencePresenter current = (MultiMatchAudiencePresenter) i.l0;
                Handler handler = current.compensationHandler;
                if (handler != null) {
                    handler.removeCallbacks(current.compensationRunnable);
                }
                MultiMatchAudiencePresenter target = (MultiMatchAudiencePresenter) i.l0;
                BPEAHandler bpeaHandler = target.compensationHandler;
                if (bpeaHandler != null) {
                    ShowdownRunnable runnable = target.compensationRunnable;
                    ViewUtils.postDelayed(settings.getCompensationTimeSec() * 1000L, bpeaHandler, runnable);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the QR-scan handling flag, then reads a boolean setting. It either posts a delayed
     * task on the main looper or calls QrScanRouter.resumeScan directly.
     */
    public static final Object invoke$157(AwS546S0100000_12_I1 i, Object o) {
        QrScanRouter.handling.set(false);
        Object result;
        // The settings read is wrapped in a Result. If it throws, the failure falls back to
        // Boolean.TRUE, so the delayed path is taken.
        try {
            SettingsManager.getInstance();
            result = SettingsManager.getBooleanValue("fp_qr_scan_dialog_dismiss_resume_delay", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        Boolean fallback = Boolean.TRUE;
        if ((Boolean) (Result2.isFailure_impl(result) ? fallback : result)) {
            Activity activity = (Activity) i.l0;
            // A new handler on the main looper posts, after 200 ms, a task built from the Activity
            // in l0; resumeScan is not called on this branch.
            ViewUtils.postDelayed(200L, new BPEAHandler(Looper.getMainLooper()), new ShowdownRunnable(activity, 69));
        } else {
            QrScanRouter.resumeScan();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the given parameter map in place: status is the string 1, and path_list is the List in
     * l0 joined with commas.
     */
    public static final Object invoke$158(AwS546S0100000_12_I1 i, Object o) {
        Map params = (Map) o;
        params.put("status", "1");
        params.put("path_list", JoinUtils.joinToString((List) i.l0, ",", null, null, 0, null, null, 62));
        return Unit.INSTANCE;
    }

    /**
     * Predicate that is true when the pair's first component equals l0 under Intrinsics.areEqual,
     * which also treats two nulls as equal.
     */
    public static final Object invoke$159(AwS546S0100000_12_I1 i, Object o) {
        Pair pair = (Pair) o;
        return Intrinsics.areEqual(i.l0, pair.getFirst());
    }

    public static final Object invoke$16(AwS546S0100000_12_I1 i, Object o) {
        PlaybookEntity playbook = (PlaybookEntity) o;
        ((GuestShowdownAnchorWidget) i.l0).openShowdownPanel(playbook != null ? playbook.owner : null);
        return Unit.INSTANCE;
    }

    /**
     * Same first-component match as invoke$159.
     */
    public static final Object invoke$160(AwS546S0100000_12_I1 i, Object o) {
        Pair pair = (Pair) o;
        return Intrinsics.areEqual(i.l0, pair.getFirst());
    }

    /**
     * Sort-key selector that looks up the entry's key in the Map held in l0. A key that is absent
     * or mapped to null gets Integer.MAX_VALUE, so it falls last in an ascending sort.
     */
    public static final Object invoke$161(AwS546S0100000_12_I1 i, Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object order = ((Map) i.l0).get(entry.getKey());
        return order == null ? Integer.valueOf(Integer.MAX_VALUE) : order;
    }

    /**
     * Returns whether any GuestShowdownUser in the second component of the Pair in l0 has the same
     * linkmicId as the given user, with ids compared by Intrinsics.areEqual.
     */
    public static final Object invoke$162(AwS546S0100000_12_I1 i, Object o) {
        GuestShowdownUser user = (GuestShowdownUser) o;
        Iterator iterator = ((Iterable) ((Pair) i.l0).getSecond()).iterator();
        boolean found;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (!Intrinsics.areEqual(((GuestShowdownUser) next).linkmicId, user.linkmicId)) {
                    continue;
                }
                if (next != null) {
                    found = true;
                    break;
                }
            }
            // Running out of elements without a match gives false.
            found = false;
            break;
        }
        return found;
    }

    /**
     * Formats an int as value:label, with the label taken from the Function1 in l0; for example, 3
     * with label x gives 3:x. The builder from acquire is turned into the result string by
     * release.
     */
    public static final Object invoke$163(AwS546S0100000_12_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(intValue).append(':')
                .append((String) ((Function1) i.l0).invoke(Integer.valueOf(intValue))));
    }

    /**
     * Logs the fetched list size next to the style list size. templateSize stays null when the
     * fragment has no view model, the style LiveData is missing or it has no value yet, and then
     * the log reads templateSize:null.
     */
    public static final Object invoke$164(AwS546S0100000_12_I1 i, Object o) {
        List list = (List) o;
        StringBuilder builder = StringBuilderUtils.acquire().append("fetchRecordList success size:").append(list.size())
                .append(" templateSize:");
        AnchorTextHeaderViewModel model = ((TextHeaderListFragment) i.l0).viewModel;
        LiveData data;
        List value;
        Integer templateSize;
        if (model != null && (data = model.styleListLiveData) != null && (value = (List) data.getValue()) != null) {
            templateSize = value.size();
        } else {
            templateSize = null;
        }
        LiveLogger.log(StringBuilderUtils.release(builder.append(templateSize)), "TextHeaderListFragment", 2);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the boolean's value and re-renders the fragment from the current LiveData values of
     * its view model.
     */
    public static final Object invoke$165(AwS546S0100000_12_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        TextHeaderListFragment fragment = (TextHeaderListFragment) i.l0;
        BaseTextHeaderViewModel model = fragment.viewModel;
        LiveData headerData;
        TextHeaderInfo header;
        if (model != null && (headerData = model.currentHeaderLiveData) != null) {
            header = (TextHeaderInfo) headerData.getValue();
        } else {
            header = null;
        }
        // A missing view model, LiveData or value makes boards and styles fall back to EmptyList,
        // while the header is passed as null in the same case.
        AnchorTextHeaderViewModel boardModel = ((TextHeaderListFragment) i.l0).viewModel;
        LiveData boardData;
        List boards;
        if (boardModel == null || (boardData = boardModel.boardListLiveData) == null
                || (boards = (List) boardData.getValue()) == null) {
            boards = EmptyList.INSTANCE;
        }
        AnchorTextHeaderViewModel styleModel = ((TextHeaderListFragment) i.l0).viewModel;
        LiveData styleData;
        List styles;
        if (styleModel == null || (styleData = styleModel.styleListLiveData) == null
                || (styles = (List) styleData.getValue()) == null) {
            styles = EmptyList.INSTANCE;
        }
        fragment.refreshItems(header, boards, styles);
        return Unit.INSTANCE;
    }

    /**
     * Calls the optional Function0 in l0 and does nothing when it is null.
     */
    public static final Object invoke$166(AwS546S0100000_12_I1 i, Object o) {
        Function0 callback = (Function0) i.l0;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only on true. In multi layout the notice controller's visibility is set to 8 first. For
     * a virtual-ticket onboarding bottom type, the content container and the controller are also
     * hidden, and the exit callback and bottom type are cleared.
     */
    public static final Object invoke$167(AwS546S0100000_12_I1 i, Object o) {
        if ((Boolean) o) {
            if (((MatchBottomNoticeCard) i.l0).isMultiLayout()) {
                ((MatchBottomNoticeCard) i.l0).noticeController.setVisibility(8);
            }
            MatchBottomNoticeCard card = (MatchBottomNoticeCard) i.l0;
            if (card.getViewModel().bottomType instanceof BottomTypeVirtualTicketOnboarding) {
                FrameLayout layout = card.contentContainer;
                ViewUtils.hide(layout);
                card.noticeController.setVisibility(8);
                card.onExitCallback = null;
                // With bottomType cleared, a later true skips this branch until a new bottom type
                // is set.
                card.getViewModel().bottomType = null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Filter predicate that is false only for a linked user whose id equals the userId in l0.
     * Entries with null userInfo give true and are kept.
     */
    public static final Object invoke$168(AwS546S0100000_12_I1 i, Object o) {
        User userInfo = ((LinkedUserInfo) o).userInfo;
        return !(userInfo != null && userInfo.getId() == ((UserIdHolder) i.l0).userId);
    }

    /**
     * Passes the int, boxed, to the optional Function1 in l0; a null callback makes this a no-op.
     */
    public static final Object invoke$169(AwS546S0100000_12_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        Function1 callback = (Function1) i.l0;
        if (callback != null) {
            callback.invoke(intValue);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the edit click, closes the dialog with 1, then runs onEditClick. The action label is
     * create when entrySource is create_preview and edit otherwise, and isEditedSupplier is read
     * during logging, before close.
     */
    public static final Object invoke$17(AwS546S0100000_12_I1 i, Object o) {
        PlaybookEditorMoreDialog dialog = (PlaybookEditorMoreDialog) i.l0;
        PlaybookEventTracker.logEditClick(dialog.entrySource, "edit", dialog.playbook.playbookId,
                Intrinsics.areEqual(((PlaybookEditorMoreDialog) i.l0).entrySource, "create_preview") ? "create" : "edit",
                ((PlaybookEditorMoreDialog) i.l0).isEditedSupplier.invoke().booleanValue(), null, null);
        ((PlaybookEditorMoreDialog) i.l0).close(1);
        ((PlaybookEditorMoreDialog) i.l0).onEditClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Inflates layout g1d into a TextView for the given parent, sets its gravity, and lets the
     * optional Function1 in l0 adjust the view before returning it.
     */
    public static final Object invoke$170(AwS546S0100000_12_I1 i, Object o) {
        ViewGroup group = (ViewGroup) o;
        Function1 configure = (Function1) i.l0;
        TextView view = (TextView) ViewUtils.inflate(ViewUtils.getLayoutInflater(group.getContext()),
                online.lihon.tiktok.R.layout.g1d, group, false);
        view.setGravity(17);
        if (configure != null) {
            configure.invoke(view);
        }
        return view;
    }

    /**
     * Like invoke$170 but with layout g1e and a fixed string resource. The text is set before the
     * configure callback runs, so the callback can still replace it.
     */
    public static final Object invoke$171(AwS546S0100000_12_I1 i, Object o) {
        ViewGroup group = (ViewGroup) o;
        Function1 configure = (Function1) i.l0;
        TextView view = (TextView) ViewUtils.inflate(ViewUtils.getLayoutInflater(group.getContext()),
                online.lihon.tiktok.R.layout.g1e, group, false);
        view.setText(2131837787);
        view.setGravity(17);
        if (configure != null) {
            configure.invoke(view);
        }
        return view;
    }

    /**
     * Writes the long argument into the element of the ObjectRef in l0, so whoever holds that ref
     * sees the latest value.
     */
    public static final Object invoke$172(AwS546S0100000_12_I1 i, Object o) {
        long longValue = ((Number) o).longValue();
        ((ObjectRef) i.l0).element = longValue;
        return Unit.INSTANCE;
    }

    /**
     * Compares the incoming player list with (userId, userTag) pairs built from the current
     * running users. Only when they differ does it refresh tags, ranks and scores, re-sort, and
     * notify listeners with loserListUpdate. With no showdownContent, it only logs.
     */
    public static final Object invoke$173(AwS546S0100000_12_I1 i, Object o) {
        List list = (List) o;
        GuestShowdownPresenter presenter = (GuestShowdownPresenter) i.l0;
        StringBuilder builder = new StringBuilder("guestShowdownContentUpdateByPlayerListUpdate playerUidList:");
        // The element-by-element copy is used only to build the log text.
        ArrayList playerUids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            playerUids.add(item);
        }
        presenter.log(builder.append(playerUids).toString());
        GuestShowdownContent content = presenter.showdownContent;
        if (content != null) {
            List<GuestShowdownUser> runningPlayUsers = content.runningPlayUsers;
            ArrayList currentList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(runningPlayUsers, 10));
            for (GuestShowdownUser user : runningPlayUsers) {
                Long userId = user.userId;
                Integer userTag = user.userTag;
                currentList.add(new Pair(userId, userTag));
            }
            // List equality is element by element, so the lists match only when the incoming list
            // holds equal Pairs in the same order. A change of order alone counts as a change.
            boolean changed = !Intrinsics.areEqual(currentList, list);
            StringBuilder updateBuilder = new StringBuilder("guestShowdownContentUpdateByPlayerListUpdate update:")
                    .append(changed).append(" curList:");
            ArrayList currentCopy = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(currentList, 10));
            for (Object item : currentList) {
                currentCopy.add(item);
            }
            presenter.log(updateBuilder.append(currentCopy).append(' ').toString());
            if (changed) {
                // Refresh each running player from the latest play info
                for (GuestShowdownUser user : content.runningPlayUsers) {
                    PlayInfoProvider provider = presenter.getPlayInfoProvider();
                    if (provider != null) {
                        Map<Long, UserPlayInfo> playInfoMap = provider.getUserPlayInfoMap();
                        if (playInfoMap != null) {
                            // Users missing from the play-info map, or with no provider or map,
                            // keep their previous tag, rank and score.
                            UserPlayInfo info = playInfoMap.get(user.userId);
                            if (info != null) {
                                user.userTag = info.userTag;
                                user.rank = info.rank;
                                user.score = info.score;
                            }
                        }
                    }
                }
                List sortedUsers = content.runningPlayUsers;
                // A list of zero or one user is left unsorted.
                if (sortedUsers.size() > 1) {
                    ListSorter.sortWith(sortedUsers, new ShowdownComparator(30));
                }
                // Null entries in the listener list are skipped.
                for (ShowdownListener listener : (ArrayList<ShowdownListener>) (ArrayList) presenter.listeners) {
                    if (listener != null) {
                        listener.onContentUpdate(content, "loserListUpdate", true);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves a string resource id through the Context in l0. Any exception, such as
     * Resources.NotFoundException for an unknown id, gives an empty string instead of propagating.
     */
    public static final Object invoke$174(AwS546S0100000_12_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        Context context = (Context) i.l0;
        Object string;
        try {
            string = context.getResources().getString(intValue);
            Result2.constructor_impl(string);
        } catch (Throwable e) {
            string = new ResultFailure(e);
            Result2.constructor_impl(string);
        }
        return Result2.isFailure_impl(string) ? "" : string;
    }

    /**
     * When enabledState is true, starts one PlayerSyncBlock coroutine in state.scope for each
     * given key that has a sync entry. Keys without an entry are skipped, and a false state
     * launches nothing.
     */
    public static final Object invoke$175(AwS546S0100000_12_I1 i, Object o) {
        Iterable keys = (Set) o;
        if ((Boolean) ((LoadSceneState) i.l0).enabledState.getValue()) {
            LoadSceneState state = (LoadSceneState) i.l0;
            for (Object key : keys) {
                PlayerSyncEntry entry = state.syncEntries.get(key);
                if (entry != null) {
                    CoroutineLauncher.launch(state.scope, null, null, new PlayerSyncBlock(state, entry, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the argument unchanged to the Function1 in l0 and drops its result.
     */
    public static final Object invoke$176(AwS546S0100000_12_I1 i, Object o) {
        ((Function1) i.l0).invoke(o);
        return Unit.INSTANCE;
    }

    /**
     * Checks whether the List in l0 contains the long. The value is boxed as a Long, so it matches
     * Long elements, while an Integer element of the same number does not match.
     */
    public static final Object invoke$177(AwS546S0100000_12_I1 i, Object o) {
        long longValue = ((Number) o).longValue();
        return ((List) i.l0).contains(longValue);
    }

    /**
     * Sends the guest-hears-your-voice setting for the current room, with true sent as 1 and false
     * as 0. When there is no current room, nothing is sent.
     */
    public static final Object invoke$178(AwS546S0100000_12_I1 i, Object o) {
        int status = ((Boolean) o).booleanValue() ? 1 : 0;
        LazyValue<MultiGuestManager> managerLazy = MultiGuestManager.lazyInstance;
        MultiGuestManagerHolder.get();
        DataChannel dataChannel = ((MultiGuestLiveSettingFragment) i.l0).getDataChannel();
        Room room = RoomIdProvider.getCurrentRoom();
        if (room != null) {
            MultiGuestLiveSettingFragment fragment = (MultiGuestLiveSettingFragment) i.l0;
            // The callback receives the boolean rebuilt from status and is given to both the
            // success consumer and the error consumer.
            AwS87S0110000_12_I1 callback = new AwS87S0110000_12_I1(fragment, status != 0, 0);
            // All values are strings: room 42, for example, gives room_id 42, and true gives
            // guest_hear_your_voice_status 1. anchor_id is the id of the room owner.
            HashMap map = new LinkedHashMap<>();
            map.put("room_id", String.valueOf(room.getId()));
            String.valueOf(ServiceLocator.getService(IHostAppContext.class).liveId());
            map.put("anchor_id", String.valueOf(room.getOwner().getId()));
            map.put("guest_hear_your_voice_status", String.valueOf(status));
            Logger.info("OneVn_MultiGuestV3Manager",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateGuestMirrorStatus earFeedbackStatus:").append(status)));
            ApiClient.getInstance();
            // Request is disposed together with the fragment
            ((ScopedObservable) ((LinkApi) ApiClient.create(LinkApi.class)).updateGuestSetting(map)
                    .as(LifecycleBinder.bind(LifecycleEvents.scopeOf(fragment, Lifecycle.Event.ON_DESTROY), new ResponseMapper<>())))
                    .subscribe(new MusicCardReconcileConsumer(dataChannel, status, callback, 0),
                    new MultiGuestConsumer(status, callback, 1));
        }
        return Unit.INSTANCE;
    }
}
