/*
 * Guest-side invitation sheet for the AIGC wallpaper feature. bindViews wires the two buttons,
 * loads the guide image, registers roomListener with the link session and reports a show event.
 * observeData starts an init coroutine in the fragment lifecycle scope. initData starts a seconds
 * countdown kept in viewModel.dismissDisposable. startTotalTimeCountDown starts a minute-based
 * round timer and an IO coroutine on the view model, then dismisses; onDestroy unregisters the
 * listener.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest;

import app.ui.ActionButton3;
import app.ui.AigcEventReporter;
import app.ui.AigcWallpaperInitCoroutine;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.Disposable3;
import app.ui.GuestCountDownCoroutine;
import app.ui.ImageLoader2;
import app.ui.Logger13;
import app.ui.LinkSession;
import app.ui.Observable5;
import app.ui.ResponseMapper;
import app.ui.ServiceLocator18;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;
import app.ui.WallpaperDialogLinkListener;

import Y.ACListenerS139S0100000_12_I1;
import Y.AfS169S0100000_12_I1;
import Y.AkS11S0000100_12_I1;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperConfigSetting;

import java.util.concurrent.TimeUnit;

import online.lihon.tiktok.R;

public final class AigcWallpaperInvitedDialog extends AbsAigcBottomDialog {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiPi4/JDUtOSohZjMlLDh9LCwtJSA0ZiI5LDwnZgQlLiwEKSkgOS4jLTcFJzk6PCAoDSYyJCor";
    /**
     * One listener per dialog: it is added in bindViews and removed and nulled in onDestroy, so
     * later calls see null and skip.
     */
    public WallpaperDialogLinkListener roomListener = new WallpaperDialogLinkListener(this);
    public ActionButton3 countDownView;
    public AigcWallpaperGuestViewModel viewModel;

    public AigcWallpaperInvitedDialog() {
        super(false);
    }

    public final void startTotalTimeCountDown() {
        AigcWallpaperGuestViewModel model2;
        AigcWallpaperGuestViewModel model3 = viewModel;
        if (model3 != null) {
            // Integer division by 60: a setting of 600 gives 10, and 90 gives 1, because the
            // remainder is dropped.
            long maxCount = MultiGuestAigcWallpaperConfigSetting.INSTANCE.getEachRoundTotalTime() / 60;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("startTotalTimeCountDown, maxCountDownValue = ");
            builder.append(maxCount);
            Logger13.info("AigcWallpaperGuestViewModelTAG", StringBuilderUtils.build(builder));
            // Counts whole minutes from 0 to maxCount
            model3.totalTimeDisposable = (Disposable3) Observable5.interval(0L, maxCount + 1L, 0L, 1L, TimeUnit.MINUTES).map(new AkS11S0000100_12_I1(maxCount, 1)).observeOn(new ResponseMapper<>()).subscribe(new AfS169S0100000_12_I1(model3, 16), new AfS169S0100000_12_I1(model3, 17));
        }
        if ((model2 = viewModel) != null) {
            // The job runs on the IO dispatcher in the view model scope and is stored in startJob.
            model2.startJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model2), Dispatchers2.IO, null, new GuestCountDownCoroutine(model2, 1, null), 2);
        }
        // Called after both timers are started; neither is disposed anywhere in this class.
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hku;
    }

    @Override
    public final void initData() {
        AigcWallpaperGuestViewModel model = this.viewModel;
        if (model != null) {
            // The countdown length comes from the config setting and is logged at debug level.
            long duration = MultiGuestAigcWallpaperConfigSetting.INSTANCE.getInvitedDialogCountDownTime();
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("startDismissCountDown maxCountDownValue:");
            builder.append(duration);
            Logger13.debug("MultiGuestV3GuestBeInvitedDialog", StringBuilderUtils.build(builder));
            // Counts seconds from 0 to duration before the dialog closes itself
            model.dismissDisposable = (Disposable3) Observable5.interval(0L, duration + 1L, 0L, 1L, TimeUnit.SECONDS).map(new AkS11S0000100_12_I1(duration, 0)).observeOn(new ResponseMapper<>()).subscribe(new AfS169S0100000_12_I1(model, 14), new AfS169S0100000_12_I1(model, 15));
        }
    }

    @Override
    public final void onDestroy() {
        WallpaperDialogLinkListener listener = this.roomListener;
        if (listener != null) {
            // Removal needs the same session lookup as registration; if no session exists now,
            // nothing is removed.
            LinkSession session = ServiceLocator18.getServices().getLinkSession();
            if (session != null) {
                session.removeListener(listener);
            }
        }

        this.roomListener = null;
        super.onDestroy();
    }

    @Override
    public final void observeData() {
        // Passes this dialog to the coroutine, which is cancelled with the fragment lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AigcWallpaperInitCoroutine(this, null), 3);
    }

    @Override
    public final void bindViews(View view) {
        ActionButton3 agreeButton = (ActionButton3) view.findViewById(R.id.ctb);
        ViewUtils.bindListener(agreeButton, new ACListenerS139S0100000_12_I1(this, 8));
        ActionButton3 countDownButton = (ActionButton3) view.findViewById(R.id.cta);
        // The two buttons get the same listener class with different case ids, 8 and 9.
        ViewUtils.bindListener(countDownButton, new ACListenerS139S0100000_12_I1(this, 9));
        this.countDownView = countDownButton;
        View imageView = view.findViewById(R.id.llz);
        ImageLoader2.load(imageView, "tiktok_live_interaction_normal_1", "ttlive_multiguest_aigc_wallpaper_dialog_guide.png");
        WallpaperDialogLinkListener listener = this.roomListener;
        if (listener != null) {
            LinkSession session = ServiceLocator18.getServices().getLinkSession();
            if (session != null) {
                // Registered only when both the listener and a session exist at bind time.
                session.addListener(listener);
            }
        }

        // Sent once each time the views are bound, with no extra parameters.
        AigcEventReporter.reportView("show", null);
    }
}
