/*
 * Shows a sheet with two tabs, each backed by a child fragment: a fans-club join page and a
 * super-fan join page. Callers set the view models, fromPage, extras and selected tab before the
 * view exists, because onViewCreated copies them into the fragments only once. onViewCreated also
 * creates a video holder, loads RTL-aware header art and the room owner's avatar, and binds two
 * click handlers. onDestroy cancels and releases that video holder.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui;

import X._00GA;
import X._0BJd;
import X._0MQX;

import common.AssetImageLoader;
import app.ui.DataChannelProvider;
import app.ui.DialogLifecycleOwner;
import common.JoinLogParams;
import app.ui.LayoutDirectionUtils;
import common.LiveImageLoader;
import common.LiveImageRequest;
import common.PageContent;
import common.PagePair;
import common.PageSpec;
import common.ResourceUtils;
import common.ServiceLocator;
import common.TabSelectionListener;
import common.VideoHolder;
import common.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import app.ui.click.AbS62S0100000_22_I1;

import java.util.Map;

import online.lihon.tiktok.R;

public final class FansClubJoinDialog extends LiveSheetFragment implements DialogLifecycleOwner {
    /**
     * Handed to the fans-club fragment in onViewCreated, which also gives it fromPage as its
     * source, so it must be set before the view is created.
     */
    public JoinDialogViewModel joinViewModel;
    /**
     * Passed by reference to the super-fan fragment in onViewCreated and may be null there.
     */
    public SuperFanViewModel superFanViewModel;
    public FansClubJoinFragment fansClubFragment;
    public SuperFanJoinFragment superFanFragment;
    /**
     * Created in onViewCreated and released and nulled in onDestroy, so it is null before the view
     * exists and after destruction.
     */
    public VideoHolder videoHolder;

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDHELIOSk2JGslJD8/ZiMtJzwwJDAuZzo6ZgMtJzwQJDAuAyA6JgElKCM8Lw==";

    /**
     * Filled by setExtras and setSelectedTab but read only when the child fragments are built, so
     * later changes never reach them.
     */
    public final JoinLogParams joinParams = new JoinLogParams();
    /**
     * Forwarded to both child fragments and used as the join view model's source; it stays empty
     * unless a caller sets it.
     */
    public String fromPage = "";
    public final PagePair pages = new PagePair(new PageSpec(null, null, new PageContent(), null), new PageSpec(null, null, new PageContent(), null));
    public boolean firstShow = true;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflateLayout(inflater, R.layout.gdb, container, false);
    }

    @Override
    public final void setExtras(Map<String, ? extends Object> extras) {
        this.joinParams.extras = extras;
    }

    @Override
    public final void setSelectedTab(int tabIndex) {
        this.joinParams.selectedTab = tabIndex;
    }

    @Override
    public final SheetOptions getSheetOptions(Context context) {
        // Uses style 1, a 12 dp corner radius cast down to whole pixels, and draggable set to
        // false.
        SheetOptions options = new SheetOptions();
        options.setStyle(1, null);
        options.cornerRadius = (int) ResourceUtils.dpToPx(12.0f);
        options.draggable = false;
        return options;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when onViewCreated never ran; a pending token is cancelled through the holder's
        // canceler, the token is cleared even when it was already null, and the container is
        // released.
        if (this.videoHolder != null) {
            VideoHolder holder = this.videoHolder;
            if (holder.token != null) {
                holder.canceler.tryCancel(holder.token);
            }
            holder.token = null;
            ViewUtils.release(holder.container);
        }
        this.videoHolder = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder wraps the video_container frame and keeps a reference to this dialog; its
        // resourceKey drives the check below.
        VideoHolder videoHolder = new VideoHolder((FrameLayout) view.findViewById(R.id.video_container), this);
        this.videoHolder = videoHolder;
        IHostResource service = ServiceLocator.getService(IHostResource.class);
        // When no IHostResource service is found or qd1 returns false for the key, DV0 is called
        // with the key on a second lookup, and nothing happens if that lookup also returns null.
        if (service == null || !service.qd1(videoHolder.resourceKey)) {
            IHostResource service2 = ServiceLocator.getService(IHostResource.class);
            if (service2 != null) {
                service2.DV0(videoHolder.resourceKey);
            }
        }

        Context context = getContext();
        // Without a context, the tabs and child fragments are never set up, but the header art and
        // avatar below still load.
        if (context != null) {
            _0BJd tabLayout = (_0BJd) view.findViewById(R.id.y45);
            // Both tabs use the same custom layout goj and differ only in their title string; a
            // missing custom view or title view leaves that title unset.
            _0MQX tab = tabLayout.newTab();
            tab.LIZJ(R.layout.goj);
            View customView = tab.LJFF;
            if (customView != null) {
                TextView title = (TextView) customView.findViewById(R.id.y4x);
                if (title != null) {
                    title.setText(ResourceUtils.getString(2131854196));
                }
            }
            tabLayout.addTab(tab);
            _0MQX tab2 = tabLayout.newTab();
            tab2.LIZJ(R.layout.goj);
            View customView2 = tab2.LJFF;
            if (customView2 != null) {
                TextView title2 = (TextView) customView2.findViewById(R.id.y4x);
                if (title2 != null) {
                    title2.setText(ResourceUtils.getString(2131854197));
                }
            }
            tabLayout.addTab(tab2);
            // Registered after both tabs are added, with the context and this dialog.
            tabLayout.addOnTabSelectedListener(new TabSelectionListener(context, this));

            _00GA transaction = getChildFragmentManager().LJIIJ();

            FansClubJoinFragment fansFrag = new FansClubJoinFragment();
            fansFrag.fromPage = this.fromPage;
            fansFrag.viewModel = this.joinViewModel;
            if (this.joinViewModel != null) {
                // The join view model's source becomes fromPage, replacing any source set earlier
                // through it.
                this.joinViewModel.setSource(fansFrag.fromPage);
            }
            // The selected tab and the extras reference are copied here once, so calling
            // setSelectedTab later only changes joinParams.
            fansFrag.logParams.selectedTab = this.joinParams.selectedTab;
            fansFrag.logParams.extras = this.joinParams.extras;
            this.fansClubFragment = fansFrag;
            // The fans-club fragment goes into container i41 and the super-fan fragment into xv8;
            // LJIIJ is called on the transaction only after both have been added.
            transaction.LIZIZ(R.id.i41, fansFrag);

            SuperFanJoinFragment superFrag = new SuperFanJoinFragment();
            superFrag.fromPage = this.fromPage;
            superFrag.viewModel = this.superFanViewModel;
            this.superFanFragment = superFrag;
            transaction.LIZIZ(R.id.xv8, superFrag);

            transaction.LJIIJ();

            // Selection is cleared first, then LIZIZ is called on index 0, which is the first tab
            // added above; if no tab is found there, nothing further happens.
            tabLayout.selectTab(null);
            _0MQX selectedTab = tabLayout.getTabAt(0);
            if (selectedTab != null) {
                selectedTab.LIZIZ();
            }
        }

        ImageView headerBg = (ImageView) view.findViewById(R.id.c2t);
        // In right-to-left layouts, each header image is passed to ViewUtils.mirror with -1 before
        // its asset loads.
        if (LayoutDirectionUtils.isRtl(headerBg.getContext())) {
            ViewUtils.mirror(headerBg, -1.0f);
        }
        AssetImageLoader.loadAsset(headerBg, "tiktok_live_fans_club_join_dialog", "ttlive_bg_fans_club_header.png");

        ImageView superHeaderBg = (ImageView) view.findViewById(R.id.c3y);
        if (LayoutDirectionUtils.isRtl(superHeaderBg.getContext())) {
            ViewUtils.mirror(superHeaderBg, -1.0f);
        }
        AssetImageLoader.loadAsset(superHeaderBg, "tiktok_live_fans_club_join_dialog", "ttlive_bg_super_fan_header.png");

        // The avatar and both click bindings need a data channel, a room and an owner; if any of
        // them is missing, i2h and xv7 get no click listener.
        DataChannel dc = DataChannelProvider.get(this);
        if (dc != null) {
            Room room = (Room) dc.Rk0(RoomChannel.class);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    // The owner's thumbnail is cropped to a circle and shown in blf, with f4h as
                    // the placeholder.
                    LiveImageRequest request = LiveImageLoader.getInstance().load(owner.getAvatarThumb());
                    request.circleCrop = Boolean.TRUE;
                    request.placeholderRes = R.drawable.f4h;
                    request.into(view.findViewById(R.id.blf));
                    // The two listeners differ only in the integer passed along with this dialog.
                    ViewUtils.bindClickListener(new AbS62S0100000_22_I1(this, 25), view.findViewById(R.id.i2h));
                    ViewUtils.bindClickListener(new AbS62S0100000_22_I1(this, 26), view.findViewById(R.id.xv7));
                }
            }
        }
    }
}
