/*
 * Shows a dialog that lists multi-guest users in a grid so the viewer can choose which of them to
 * select, with a select-all control when the room settings allow sending to all. createParams
 * sizes the sheet from the portrait flag in the data channel. onViewCreated then binds the views
 * and builds a GuestSwitchAdapter from the static target, tip and send-to-all flag plus this
 * instance's selection list and callback. It also picks a 3- or 6-span grid from the room's
 * link-mic layout and copies preselectedUsers into the adapter's selection. onDestroy drops the
 * list, the helper, the adapter's listener and the callback.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.gift;

import app.ui.AgreeCheckBox;
import common.BinderAdapter;
import common.DialogParams;
import common.EventTracker;
import app.ui.GiftRecyclerView;
import app.ui.GiftSwitchHelper;
import app.ui.GuestItemBinder;
import common.GuestSpanSizeLookup;
import app.ui.GuestSwitchAdapter;
import common.IsPortraitKey;
import app.ui.ObjectList;
import common.RoomDataKey;
import app.ui.RoomIdProvider;
import common.ScreenUtils;
import common.ViewHelper;
import common.ViewUtils;
import app.ui.ViewVisibility;

import listeners.DialogClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSendGiftToAllThresholdSetting;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserApplySettings;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserSettings;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class MultiGuestGiftSwitchTargetDialog extends LiveDialogFragment {

    /**
     * Static, so every instance shares one value; onViewCreated hands it to the adapter, so it
     * must be set before the view is built.
     */
    public static User targetUser;
    public static String sendToAllTip;
    public GiftRecyclerView recyclerView;
    public GuestSwitchAdapter adapter;
    public View headerView;
    public ViewGroup primaryContainer;
    public ViewGroup secondaryContainer;
    public View selectAllTipView;
    public View selectAllView;
    public AgreeCheckBox selectAllCheckBox;
    public GiftSwitchHelper helper;
    /**
     * Static flag shared across instances and passed to the adapter in onViewCreated, like
     * targetUser and sendToAllTip.
     */
    public static boolean sendToAll;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        // The helper is cleared before its reference is dropped. The adapter's listener is nulled
        // so the adapter keeps no listener once the dialog is destroyed.
        GiftSwitchHelper switchHelper = helper;
        if (switchHelper != null) {
            switchHelper.clear();
        }
        helper = null;

        GuestSwitchAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.listener = null;
        }
        this.adapter = null;

        this.selectCallback = null;
    }

    /**
     * Returns true only when the room, its multi-live user settings and their apply settings all
     * exist and the chosen enum is at least the configured threshold; any missing link gives
     * false. For example, with a threshold of 2 an enum of 1 gives false, 2 or 3 gives true, and a
     * null enum gives false.
     */
    public static boolean canSendGiftToAll() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        Long enumValue;
        // Hosts and audience members are checked against different room settings
        if (RoomIdProvider.isEnabled()) {
            if (room == null)
                return false;

            MultiLiveUserSettings settings = room.multiLiveUserSettings;
            if (settings == null)
                return false;

            MultiLiveUserApplySettings multiLiveUserApplySettings = settings.multiLiveUserApplySettings;
            if (multiLiveUserApplySettings == null)
                return false;

            enumValue = multiLiveUserApplySettings.hostSendGiftsToAllEnum;
        } else {
            if (room == null)
                return false;

            MultiLiveUserSettings settings = room.multiLiveUserSettings;
            if (settings == null)
                return false;

            MultiLiveUserApplySettings multiLiveUserApplySettings = settings.multiLiveUserApplySettings;
            if (multiLiveUserApplySettings == null)
                return false;

            enumValue = multiLiveUserApplySettings.audienceSendGiftsToAllEnum;
        }
        return enumValue != null && enumValue >= MultiGuestSendGiftToAllThresholdSetting.INSTANCE.getValue();
    }

    /**
     * Static preselection read in onViewCreated; when non-null it replaces the adapter's
     * selection, and a size above one pre-checks the select-all box.
     */
    public static List<LinkListUser> preselectedUsers;
    /**
     * Per-instance list handed to the adapter and copied into its items; it starts empty for each
     * new dialog.
     */
    public final List<LinkListUser> selectedUsers = new ArrayList<>();
    /**
     * Passed to the adapter at creation and nulled in onDestroy.
     */
    public Function0<Unit> selectCallback;
    public Long roomId;
    public Integer selectedCount;
    public boolean firstShow = true;
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2HELIOSOzE6emE+KSwiZyg6LjFiBDo/PCwLPCogPAIlLzsAPyw4KicHKTcrLDsXISQgJig=";

    @Override
    public final DialogParams createParams() {
        int screenHeight = ScreenUtils.getHeight(this.getContext());
        DialogParams params = new DialogParams(R.layout.hlo);
        DataChannel dataChannel = this.dataChannel;
        boolean isPortrait;
        int gravity;

        // A missing data channel and a missing portrait flag both count as portrait.
        if (dataChannel != null) {
            Boolean portraitValue = (Boolean) dataChannel.get(IsPortraitKey.class);
            isPortrait = portraitValue != null ? portraitValue.booleanValue() : true;
        } else {
            isPortrait = true;
        }

        // Portrait shows a bottom sheet, landscape docks to the end side
        if (!isPortrait) {
            gravity = 8388629;
        } else {
            gravity = 80;
        }

        params.gravity = gravity;
        params.dimAmount = 0.5F;
        // Portrait passes -1 for both sizes; landscape passes the screen height for both, so the
        // landscape panel is square.
        params.width = isPortrait ? -1 : screenHeight;
        params.height = isPortrait ? -1 : screenHeight;
        if (isPortrait) {
            params.themeResId = R.style.aju;
            return params;
        } else {
            params.themeResId = R.style.ajv;
            return params;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The close view is bound to a DialogClickListener that holds this dialog.
        View closeView = view.findViewById(R.id.zo7);
        ViewUtils.bindClickListener(new DialogClickListener(this, 42), closeView);
        this.recyclerView = (GiftRecyclerView) view.findViewById(R.id.uyt);
        this.headerView = view.findViewById(R.id.gbc);
        this.helper = new GiftSwitchHelper();
        // The select-all views are looked up only when sending to all is allowed. Otherwise those
        // fields stay null and the block below is skipped by the same check.
        if (canSendGiftToAll()) {
            View header = this.headerView;
            if (header != null) {
                ViewVisibility.setVisibility(4, header);
            }
            this.selectAllTipView = view.findViewById(R.id.za1);
            this.primaryContainer = (ViewGroup) view.findViewById(R.id.z8c);
            this.secondaryContainer = (ViewGroup) view.findViewById(R.id.z8d);
            this.selectAllCheckBox = (AgreeCheckBox) view.findViewById(R.id.tt8);
            View selectAll = view.findViewById(R.id.vg_select_all);
            this.selectAllView = selectAll;
            if (selectAll != null) {
                ViewUtils.bindClickListener(new DialogClickListener(this, 43), selectAll);
            }
        }

        if (canSendGiftToAll()) {
            // The tip is hidden, the second container is shown, and the select-all row appears
            // only when the selection holds more than one user. The checkbox starts checked when
            // more than one user was preselected: two preselected users give checked, one gives
            // unchecked.
            ViewHelper.setVisible(this.selectAllTipView, false);
            ViewHelper.setVisible(this.secondaryContainer, true);
            ViewHelper.setVisible(this.selectAllView, selectedUsers.size() > 1);
            CompoundButton checkBox = this.selectAllCheckBox;
            if (checkBox != null) {
                List<LinkListUser> users = preselectedUsers;
                checkBox.setChecked(users != null && users.size() > 1);
            }
        }

        // The adapter combines the static target, flag and tip with this instance's list, data
        // channel and callback. GuestItemBinder renders each LinkListUser item.
        GuestSwitchAdapter guestSwitchAdapter = new GuestSwitchAdapter(this, targetUser, this.selectedUsers, this.dataChannel, sendToAll, sendToAllTip, this.selectCallback);
        guestSwitchAdapter.registerBinder(LinkListUser.class, new GuestItemBinder());
        this.adapter = guestSwitchAdapter;
        // Items are a copy of selectedUsers taken now, so later changes to selectedUsers do not
        // change the adapter's item list.
        ArrayList<Object> items = new ObjectList();
        items.addAll(this.selectedUsers);

        BinderAdapter binderAdapter = this.adapter;
        if (binderAdapter != null) {
            binderAdapter.items = items;
        }

        RecyclerView listView = this.recyclerView;
        if (listView != null) {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
            RoomLinkInfo linkMicInfo;
            RoomLinkInfo.LinkmicLayoutConfig layoutConfig;
            GridLayoutManager gridLayoutManager;
            // Enlarged co-host layouts use a finer grid with custom span sizes
            if (room != null && (linkMicInfo = room.getLinkMicInfo()) != null
                    && (layoutConfig = linkMicInfo.layoutConfig) != null && layoutConfig.cohostEnlargeEnabled) {
                // With 6 spans, a lookup value of 2 fits three items per row and 3 fits two.
                // Without an enlarged layout, every item takes one of 3 columns.
                gridLayoutManager = new GridLayoutManager(this.getContext(), 6);
                gridLayoutManager.LLJJIJIIJIL = new GuestSpanSizeLookup(this);
            } else {
                gridLayoutManager = new GridLayoutManager(this.getContext(), 3);
            }

            listView.setLayoutManager(gridLayoutManager);
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The layout manager is set before the adapter, so the list is laid out with the
            // chosen grid from the first bind.
            recyclerView.setAdapter(this.adapter);
        }

        // With a preselection, the adapter's selection list is emptied and refilled in place, so
        // the adapter keeps the same list object. With none, it keeps the selection it was built
        // with.
        List<LinkListUser> users = preselectedUsers;
        if (users != null) {
            GuestSwitchAdapter switchAdapter = this.adapter;
            if (switchAdapter != null) {
                List<LinkListUser> adapterSelectedUsers = switchAdapter.selectedUsers;
                if (adapterSelectedUsers != null)
                    adapterSelectedUsers.clear();
            }

            switchAdapter = this.adapter;
            if (switchAdapter != null) {
                List<LinkListUser> adapterSelectedUsers = switchAdapter.selectedUsers;
                if (adapterSelectedUsers != null)
                    adapterSelectedUsers.addAll(users);
            }
        }

        // The show event is tracked only when the select-all row ended up visible.
        if (ViewHelper.isVisible(this.selectAllView)) {
            EventTracker.track("show");
        }
    }

    /**
     * Always presents as a sheet.
     */
    @Override
    public final boolean isSheet() {
        return true;
    }
}
