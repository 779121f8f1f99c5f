/*
 * Builds the archive entrance state from two notice count sources and reports clicks on the
 * entrance. onPrepared launches an ArchiveEntranceLoader in the view model scope. updateCounts
 * turns the two ArchiveCountState values into an empty state or a ready state with a merged count,
 * joined notice text, timestamp, badge and tracking extras. reportArchiveClick is static: it
 * builds an event map from fixed keys, the state's extras and inbox session details, then hands
 * the map to EventTracker2's executor.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import app.ui.AppComponents;
import app.ui.ArchiveCountState;
import app.ui.ArchiveEntranceDefaultState;
import app.ui.ArchiveEntranceEmptyState;
import app.ui.ArchiveEntranceLoader;
import app.ui.ArchiveEntranceReadyState;
import app.ui.ArchiveEntranceState;
import app.ui.ArchiveExperiment;
import app.ui.ArchiveReportTask;
import app.ui.ArrayListFactory2;
import app.ui.BadgeType3;
import app.ui.CoroutineLauncher;
import app.ui.EventTracker2;
import app.ui.FirstScreenChecker;
import app.ui.InboxSession;
import app.ui.ListUtils3;
import app.ui.MapUtils2;
import app.ui.NoticeTextTransform;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class ArchiveEntranceViewModel extends AssemViewModel {
    public ArchiveCountState bbNotices;
    public ArchiveCountState dmNotices;
    public boolean hasData;

    @Override
    public final ViewState defaultState() {
        return new ArchiveEntranceDefaultState(null);
    }

    @Override
    public final void onPrepared() {
        super.onPrepared();
        CoroutineLauncher.launch(getAssemVMScope(), null, null, new ArchiveEntranceLoader(this, null), 3);
    }

    public final void updateCounts(ArchiveCountState bbNotices, ArchiveCountState dmNotices) {
        int i;
        long j;
        String str;
        ArchiveCountState archiveCountState;
        // A source counts as empty when it is null, has no items, or has a timestamp of zero or
        // less; for example, bb null and dm holding items with timestamp 0 gives the empty state.
        if ((bbNotices == null || bbNotices.items.isEmpty() || bbNotices.timestamp <= 0) && (dmNotices == null || dmNotices.items.isEmpty() || dmNotices.timestamp <= 0)) {
            this.hasData = false;
            setState(new ArchiveEntranceEmptyState());
            return;
        }
        // When only one source is non-null it is used as it is; when both are present they are
        // merged, even if one of them is empty.
        if (bbNotices == null) {
            archiveCountState = dmNotices;
        } else if (dmNotices != null) {
            // Merge both sources into a single state
            int count = dmNotices.count + bbNotices.count;
            List list;
            // When exactly one side has hasMore set, only that side's items are kept; when both or
            // neither do, the lists are joined with bb first. For example, bb hasMore with 2 items
            // and dm without hasMore with 3 items keeps bb's 2 items, while the count still sums
            // both, as in 5 + 4 = 9.
            if (bbNotices.hasMore) {
                if (!dmNotices.hasMore) {
                    list = bbNotices.items;
                } else {
                    list = ListUtils3.concat(bbNotices.items, dmNotices.items);
                }
            } else if (dmNotices.hasMore) {
                list = dmNotices.items;
            } else {
                list = ListUtils3.concat(bbNotices.items, dmNotices.items);
            }
            List mergedItems = ListUtils3.copyInto(new ArrayListFactory2<>(), list);
            boolean z = bbNotices.hasMore || dmNotices.hasMore;
            // The merged state keeps the later of the two timestamps and has hasMore set if either
            // side does.
            long max = Math.max(bbNotices.timestamp, dmNotices.timestamp);
            archiveCountState = new ArchiveCountState(count, mergedItems, z, max);
        } else {
            archiveCountState = bbNotices;
        }
        if (archiveCountState != null) {
            if (archiveCountState.items.isEmpty()) {
                str = "";
            } else {
                // Items are mapped through NoticeTextTransform and joined with commas; a null
                // result from the join becomes an empty string.
                String joinToString = ListUtils3.joinToString(archiveCountState.items, ",", null, null, 0, null, new NoticeTextTransform(), 30);
                str = joinToString != null ? joinToString : "";
            }
            j = archiveCountState.timestamp;
        } else {
            str = "";
            j = System.currentTimeMillis() / 1000;
        }
        // The badge is a COUNT badge showing the total count of the chosen or merged state.
        RedPoint redPoint = new RedPoint(BadgeType3.COUNT, archiveCountState != null ? archiveCountState.count : 0);
        boolean hasMore2 = archiveCountState != null ? archiveCountState.hasMore : false;
        // Extras hold the shown total and each source's own count as strings, with "0" for a
        // missing source; for example, bb 5 and dm 4 give show_cnt "9", bb_show_cnt "5" and
        // dm_show_cnt "4".
        Map pairsToMap = MapUtils2.pairsToMap(new Pair("show_cnt", archiveCountState != null ? String.valueOf(archiveCountState.count) : "0"), new Pair("bb_show_cnt", bbNotices != null ? String.valueOf(bbNotices.count) : "0"), new Pair("dm_show_cnt", dmNotices != null ? String.valueOf(dmNotices.count) : "0"));
        // The int passed to the state is 50 when ArchiveExperiment is enabled and 0 when it is
        // not.
        if (ArchiveExperiment.isEnabled()) {
            i = 50;
        } else {
            i = 0;
        }
        boolean z2 = false;
        // True only when the app is not in legacy inbox mode.
        if (!AppComponents.INSTANCE.isLegacyInbox()) {
            z2 = true;
        }
        ArchiveEntranceState archiveEntranceState = new ArchiveEntranceState(2131830785, R.raw.icon_archive_box_fill, str, redPoint, j, hasMore2, pairsToMap, i, z2, false, false);
        setState(new ArchiveEntranceReadyState(archiveEntranceState));
    }

    /**
     * Starts with an ordered map of four fixed keys. The state's extras are then added and can
     * overwrite those keys. client_order is added only when given. Inbox mode, session id and the
     * first screen flag are written last, so they replace any extras with the same names.
     */
    public static void reportArchiveClick(String type, String inboxType, ArchiveEntranceState state, Integer clientOrder) {
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("enter_from", "notification_page");
        pairArr[1] = new Pair<>("action_type", type);
        pairArr[2] = new Pair<>("cell_type", "archive");
        pairArr[3] = new Pair<>("type", inboxType);
        Map map = MapUtils2.pairsToMapOrdered(pairArr);
        Map<String, String> extras = state.extras;
        if (extras != null) {
            map.putAll(extras);
        }
        if (clientOrder != null) {
            map.put("client_order", String.valueOf(clientOrder.intValue()));
        }
        map.put("inbox_mode", AppComponents.INSTANCE.getInboxMode().getMobValue());
        // A null session id is sent as an empty string rather than left out.
        String str = InboxSession.sessionId;
        if (str == null) {
            str = "";
        }
        map.put("inbox_session_id", str);
        map.put("is_first_screen", String.valueOf(FirstScreenChecker.INSTANCE.isFirstScreen("archive_entrance")));
        // The finished map is wrapped in an ArchiveReportTask and handed to EventTracker2's
        // executor.
        EventTracker2.getExecutor().execute(new ArchiveReportTask(map));
    }
}
