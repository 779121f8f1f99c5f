/*
 * Shows a fixed-width, top-anchored dialog that lists fans-club join perks with icons, the room
 * owner's avatar and a tip line with an embedded coin image. onViewCreated records the open time,
 * binds listeners and loads content. onDestroy reports how long the dialog stayed open, and
 * onDismiss resets the selected tab. Extras, the selected tab and the inherited source must be set
 * before the view is created, because the panel-show report reads them there.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui;

import common.AssetImageLoader;
import common.AvatarLoader;
import app.ui.BackgroundExecutor;
import app.ui.CenteredImageSpan;
import app.ui.DialogLifecycleOwner;
import common.DialogParams;
import common.DialogStyleChannel;
import common.FansClubEventReporter;
import common.FansClubPreloadTask;
import app.ui.FansClubSchemaHelper;
import common.JoinLogParams;
import common.ResourceUtils;
import common.StyledTextView;
import common.ViewUtils;

import Y.ACListenerS149S0100000_22_I1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import online.lihon.tiktok.R;

public final class FansClubJoinGiftDialogV1
        extends AbsFansClubJoinDialog
        implements DialogLifecycleOwner {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDk2JGHELIOSslJD8/ZiMtJzwwJDAuZzo6ZgMtJzwQJDAuAyA6JgIlLzsXISQgJigFeQ==";

    public ImageView avatarView;

    public StyledTextView panelTitleView;

    public LinearLayout specialBadgeRow;

    public LinearLayout specialGiftRow;

    public LinearLayout entranceEffectRow;

    public LinearLayout levelUpRow;

    public StyledTextView tipView;

    /**
     * setSelectedTab writes here, the panel-show report reads it, and onDismiss sets it back to
     * -1.
     */
    public final JoinLogParams joinParams = new JoinLogParams();
    /**
     * Set in onViewCreated and subtracted from the current time in onDestroy to give how long the
     * dialog was open.
     */
    public long openTimeMillis;

    @Override
    public final void setExtras(Map<String, ? extends Object> extras) {
        this.joinParams.extras = extras;
    }

    @Override
    public final void setSelectedTab(int tabIndex) {
        this.joinParams.selectedTab = tabIndex;
    }

    @Override
    public final boolean isSheet() {
        return false;
    }

    @Override
    public final DialogParams createParams() {
        // The default theme aif is replaced by aiq only when the channel holds an explicit false;
        // null or true keeps aif.
        int theme = R.style.aif;
        DataChannel dc = this.dataChannel;
        if (dc != null) {
            Boolean styleFlag = (Boolean) dc.Rk0(DialogStyleChannel.class);
            if (styleFlag != null && !styleFlag) {
                theme = R.style.aiq;
            }
        }
        DialogParams params = new DialogParams(R.layout.gdh);
        params.themeRes = theme;
        // The values 48 and 17 equal Android's Gravity.TOP and Gravity.CENTER.
        params.gravity = 48;
        params.alignment = 17;
        params.dimBehind = false;
        return params;
    }

    @Override
    public final void onDestroy() {
        // For example, opening at 1,000,000 ms and destroying at 1,004,500 ms gives a cost of
        // 4,500 ms. Membership is reported as false when no view model is bound, and the report is
        // sent before super.onDestroy runs.
        long cost = System.currentTimeMillis() - this.openTimeMillis;
        JoinDialogViewModel joinDialogVm = super.viewModel;
        FansClubEventReporter.reportFansClubWithDuration("fans_club_gift", this.dataChannel, cost,
                joinDialogVm != null ? joinDialogVm.isFanClubMember : false,
                this.reportInfo, 0L, "fan", null);
        super.onDestroy();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Reset before the parent handles the dismissal, so the tab reads -1 until setSelectedTab
        // is called again.
        this.joinParams.selectedTab = -1;
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Window styling runs only with a data channel. Integer.MIN_VALUE is
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the navigation bar colour is opaque black, the width
        // is 310 dp and -2 makes the height wrap its content.
        if (this.dataChannel != null) {
            Dialog dlg = getDialog();
            if (dlg != null) {
                Window window = dlg.getWindow();
                if (window != null) {
                    window.addFlags(Integer.MIN_VALUE);
                    window.setNavigationBarColor(-16777216);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = (int) ResourceUtils.dpToPx(310.0f);
                    lp.height = -2;
                    window.setAttributes(lp);
                }
            }
        }
        // Runs on every start regardless of the data channel. The dialog window has its own view
        // tree, so its decor view is given this fragment as lifecycle, view-model-store and
        // saved-state owner; without this, owner lookups from views inside the dialog would find
        // nothing.
        Dialog dlg = getDialog();
        if (dlg != null) {
            Window window = dlg.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                if (decor != null) {
                    ViewTreeLifecycleOwner.set(decor, this);
                    ViewTreeViewModelStoreOwner.set(decor, this);
                    decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The open time starts when the view is created, not when the dialog is shown.
        this.openTimeMillis = System.currentTimeMillis();
        // Each listener is built from this dialog and its own integer: 209 for g_b, then 210 to
        // 214 for the tip and the four perk rows.
        ViewUtils.bindListener((ImageView) view.findViewById(R.id.g_b), new ACListenerS149S0100000_22_I1(this, 209));
        this.tipView = (StyledTextView) view.findViewById(R.id.a3z);
        if (this.tipView != null) {
            ViewUtils.bindTouchListener(this.tipView, new ACListenerS149S0100000_22_I1(this, 210));
        }
        this.avatarView = (ImageView) view.findViewById(R.id.b4t);
        this.specialBadgeRow = (LinearLayout) view.findViewById(R.id.but);
        this.specialGiftRow = (LinearLayout) view.findViewById(R.id.hle);
        this.entranceEffectRow = (LinearLayout) view.findViewById(R.id.jcr);
        this.levelUpRow = (LinearLayout) view.findViewById(R.id.nav);
        this.panelTitleView = (StyledTextView) view.findViewById(R.id.i48);

        // Rows that are missing from the layout are skipped rather than failing.
        if (this.specialBadgeRow != null) {
            ViewUtils.bindItemClickListener(this.specialBadgeRow, new ACListenerS149S0100000_22_I1(this, 211));
        }
        if (this.specialGiftRow != null) {
            ViewUtils.bindItemClickListener(this.specialGiftRow, new ACListenerS149S0100000_22_I1(this, 212));
        }
        if (this.entranceEffectRow != null) {
            ViewUtils.bindItemClickListener(this.entranceEffectRow, new ACListenerS149S0100000_22_I1(this, 213));
        }
        if (this.levelUpRow != null) {
            ViewUtils.bindItemClickListener(this.levelUpRow, new ACListenerS149S0100000_22_I1(this, 214));
        }

        View badgeIcon = view.findViewById(R.id.bux);
        View giftIcon = view.findViewById(R.id.je6);
        View effectIcon = view.findViewById(R.id.by6);
        View levelIcon = view.findViewById(R.id.naw);
        AssetImageLoader.loadAsset(badgeIcon, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_special_badge.png");
        AssetImageLoader.loadAsset(giftIcon, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_special_gift.png");
        AssetImageLoader.loadAsset(effectIcon, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_entrance_effect.png");
        AssetImageLoader.loadAsset(levelIcon, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_level_up_effect.png");

        // The avatar and tip text are filled only when a data channel, a room and an owner all
        // exist; otherwise the tip keeps its layout text.
        DataChannel dc = this.dataChannel;
        if (dc != null) {
            Room room = (Room) dc.Rk0(RoomChannel.class);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    AvatarLoader.loadAvatar(this.avatarView, owner.getAvatarThumb());
                    // Locale.US fixes how the arguments "." and 1 are formatted, whatever the
                    // device locale is.
                    String statusText = ViewUtils.formatString(Locale.US,
                            ResourceUtils.getString(2131842952),
                            Arrays.copyOf(new Object[]{".", Integer.valueOf(1)}, 2));
                    SpannableStringBuilder spanString = new SpannableStringBuilder(statusText);
                    // mutate gives this drawable its own state, so setting its bounds and
                    // direction does not change other users of eyy. The bounds are a 14 dp square,
                    // and the direction is 1 for RTL or 0 for LTR.
                    Drawable coinDrawable = this.getResources().getDrawable(R.drawable.eyy).mutate();
                    coinDrawable.setBounds(0, 0,
                            (int) ResourceUtils.dpToPx(14.0f),
                            (int) ResourceUtils.dpToPx(14.0f));
                    coinDrawable.setLayoutDirection(ResourceUtils.isRtlLayout() ? 1 : 0);
                    CenteredImageSpan span = new CenteredImageSpan(coinDrawable);
                    // The image covers the two characters that end two before the string's end;
                    // for a 20-character string that is indices 16 and 17, with 18 as the
                    // exclusive end. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE.
                    int spanStart = statusText.length() - 4;
                    int spanEnd = statusText.length() - 2;
                    // A string shorter than four characters gives a negative start; the error is
                    // swallowed and the tip shows the text without the coin.
                    try {
                        spanString.setSpan(span, spanStart, spanEnd, 34);
                    } catch (Throwable ignored) {
                    }
                    if (this.tipView != null) {
                        this.tipView.setText(spanString);
                    }
                }
            }
        }
        FansClubSchemaHelper.INSTANCE.getClass();
        // The preload task runs on the IO executor, off the main thread.
        BackgroundExecutor.getIoExecutor().execute(FansClubPreloadTask.TASK);

        // The source comes from the base class and selectedTab from joinParams, so both must be
        // set before this point to appear in the report.
        String reportSource = this.source;
        FansClubEventReporter.reportPanelShow(Boolean.TRUE,
                this.joinParams.selectedTab,
                "show",
                reportSource);
        if (this.panelTitleView != null) {
            // The title uses one of two string resources, depending on whether the panel V2
            // setting is enabled.
            int titleResId = FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2()
                    ? 2131854170
                    : 2131842965;
            this.panelTitleView.setText(ResourceUtils.getString(titleResId));
        }
    }
}
