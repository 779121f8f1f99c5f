/*
 * Shows a non-draggable sheet with an expandable list of moderator operation records, and sends
 * analytics events for viewing and folding them. onViewCreated builds the list and its OpsAdapter,
 * starting from an empty item list, and gives the group expand and collapse listeners this sheet.
 * fetchRecords asks AdminApi for the records each time the sheet resumes or becomes visible again.
 * It hands the mapped response to two ActionConsumer3 callbacks bound to this sheet.
 * reportRecordsFold reads the adapter's item count, so it sends a null count if the list was never
 * set up.
 */
package com.bytedance.android.livesdk.moderator;

import app.ui.DataChannelProvider;
import shared.EncodedText;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import shared.GroupCollapseListener;
import shared.GroupExpandListener;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ui.LayoutInflaterHelper;
import app.ui.Logger13;
import app.ui.OpsAdapter;
import shared.ResourceUtils;
import app.ui.ResponseMapper;
import app.ui.ServiceLocator20;
import app.ui.SheetConfig4;
import app.ui.SheetTab;
import app.ui.StringResolver2;
import shared.ViewUtils;
import app.ui.ViewUtils4;

import Y.ActionConsumer3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdk.usermanage.AdminApi;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class ModeratorOpsListSheet extends LiveSheetFragment {
    /**
     * Created only in onViewCreated, and only when the list view is found; otherwise it stays
     * null, which reportRecordsFold tolerates.
     */
    public OpsAdapter adapter;
    /**
     * Holds the found list, or null when the inflated layout has no view with that id.
     */
    public ExpandableListView listView;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.hgn, viewGroup, false);
    }

    @Override
    public final SheetConfig4 createSheetConfig() {
        // The title comes from a string resource, and dragging is turned off in the config as well
        // as in createSheetOptions.
        SheetConfig4 configuration = new SheetConfig4();
        configuration.setTitle(StringResolver2.getString(2131854261));
        configuration.draggable = false;

        ArrayList<SheetTab> tabs = new ArrayList<>();
        // createSheetTab may return null; in that case the sheet gets an empty tab list rather
        // than a list holding null.
        SheetTab tab = createSheetTab();
        if (tab != null) {
            tabs.add(tab);
        }
        configuration.tabs = tabs;
        return configuration;
    }

    @Override
    public final SheetOptions createSheetOptions(Context context) {
        SheetOptions options = new SheetOptions();
        options.configure(2, null);
        options.draggable = false;
        return options;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {

        // The call first goes to HookCallBuilder with this instance and the hidden flag; if the
        // result reports it as intercepted, neither super nor fetchRecords runs.
        HookResult result = new HookCallBuilder().build(10501, "com/bytedance/android/livesdk/moderator/ModeratorOpsListSheet", "onHiddenChanged", this, new Object[]{hidden}, "void", new HookConfig(false, "(Z)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUk9dYxuQJJwtbWy1ZHAEMLnFWdWU7sb263C8AfbrUUTwgQKzzRky7BadQ==", null)));
        if (result.intercepted) {
            return;
        } else {
            // When the result carries arguments, a non-null first element replaces hidden, so the
            // rest of the method acts on that value instead of the one passed in.
            Object[] args = result.args;
            if (args != null) {
                Object firstArg = args[0];
                if (firstArg != null) {
                    hidden = (Boolean) firstArg;
                }
            }

            super.onHiddenChanged(hidden);
            // Records reload only when the sheet turns visible; becoming hidden triggers no
            // request.
            if (!hidden) {
                fetchRecords();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume issues a fresh request, so the records refresh whenever the sheet comes back
        // to the foreground, as well as on visibility changes.
        fetchRecords();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ExpandableListView list = view.findViewById(R.id.p_j);
        if (list != null) {
            // The adapter starts with an empty list; items arrive later through the fetch
            // callbacks.
            adapter = new OpsAdapter(new ArrayList<>(), this);
            list.setAdapter(adapter);
            // Null indicators remove the default group and child indicators, leaving any marker to
            // the adapter's own item views.
            list.setGroupIndicator(null);
            list.setChildIndicator(null);
            list.setOnGroupExpandListener(new GroupExpandListener(this));
            list.setOnGroupCollapseListener(new GroupCollapseListener(this));
            list.setDivider(LayoutInflaterHelper.resourcesFor(list.getContext()).getDrawable(R.drawable.f81));
            list.setChildDivider(LayoutInflaterHelper.resourcesFor(list.getContext()).getDrawable(R.drawable.f82));
            list.addFooterView(ViewUtils.inflate(getLayoutInflater(), R.layout.hgk, list, false));
            // Divider height is one dp converted to pixels and then cast to int, so any fractional
            // pixel is truncated.
            list.setDividerHeight((int) ResourceUtils.dpToPx(1f));
        } else {
            list = null;
        }
        listView = list;
        // Runs with false whether or not the list was found.
        updateSheetState(false);
    }

    /**
     * The request is mapped through ResponseMapper before LJJZ is called; the ActionConsumer3
     * instances tagged 67 and 68 are the only receivers of the outcome.
     */
    public final void fetchRecords() {
        Logger13.i("AdminMonitor#ops", "fetch start");
        ((AdminApi) ServiceLocator20.get(AdminApi.class)).getModeratorOperationRecords().LJIILIIL(new ResponseMapper<>()).LJJZ(new ActionConsumer3(this, 67), new ActionConsumer3(this, 68));
    }

    public final void reportRecordsFold(boolean collapsed) {
        EventBuilder3 builder = EventFactory.create("livesdk_moderator_records_fold");
        builder.setChannel(DataChannelProvider.channelOf(this));
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        builder.addParam(ViewUtils4.getRoomId(DataChannelProvider.channelOf(this)), "room_id");
        OpsAdapter local = adapter;
        // record_cnt is the adapter's current item count, or null when no adapter was created.
        builder.addParam(local != null ? Integer.valueOf(local.items.size()) : null, "record_cnt");
        // A collapsed value of true reports "fold", and false reports "unfold".
        builder.addParam(collapsed ? "fold" : "unfold", "fold_condition");
        builder.send();

    }

    public final void reportRecordsView(int count) {
        EventBuilder3 builder = EventFactory.create("livesdk_moderator_records_view");
        builder.setChannel(DataChannelProvider.channelOf(this));
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        // room_id is sent as a Long only when it is positive; for example, a room id of 0 is sent
        // as an empty string instead.
        builder.addParam(ViewUtils4.getRoomId(DataChannelProvider.channelOf(this)) > 0L ? Long.valueOf(ViewUtils4.getRoomId(DataChannelProvider.channelOf(this))) : "", "room_id");
        builder.addParam(count, "record_cnt");
        builder.send();
    }

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSHELIOSooLD0yPCo+ZwI8LCA+KDs8Ogo8OgM6OzEfISo2PA==";
}
