/*
 * Anchor-side guide sheet for the AIGC wallpaper feature. onCreate sends state 0 to the
 * AIWallpaperChannel playbook dispatcher, and dismiss sends state 2 plus a cancel event unless
 * cancelReported is set. bindViews sets up the button and guide image, and observeData hooks the
 * view model's live data to this fragment. initData works out a state code (1, 2 or 3) from the
 * link session, the user count and the layout mode, and writes it to viewModel.stateData. Unlike
 * the base, the sheet is cancelable, and back presses go to RoomIdProvider.handleBack and are
 * consumed.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor;

import app.ui.ActionButton3;
import app.ui.AigcEventReporter;
import app.ui.BooleanUtils3;
import app.ui.ChannelLookup;
import app.ui.FeatureCheck2;
import app.ui.GiftConfig2;
import app.ui.ImageLoader2;
import app.ui.LayoutStateHolder;
import app.ui.LayoutWindow;
import app.ui.LinkMicController;
import app.ui.LinkMicController2;
import app.ui.LinkMicManager;
import app.ui.LinkModeChecker;
import app.ui.LinkSession;
import app.ui.PlaybookCallbackDispatcher;
import app.ui.PlaybookEntity;
import app.ui.RoomIdProvider;
import app.ui.ScopedLinkInjector;
import app.ui.ServiceLocator18;
import app.ui.ViewUtils;

import Y.ACListenerS145S0100000_18_I1;
import Y.AObserverS206S0100000_18_I1;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AbsAigcAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;
import com.bytedance.android.livesdk.model.AIWallpaperChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import online.lihon.tiktok.R;

public final class AigcWallpaperAnchorGuideDialog extends AbsAigcBottomDialog {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTHELIOSxiPi4/JDUtOSohZjMlLDh9LCwtJSA0ZiQiKic8OmsNICgwHyQgJT8yOCA+CCEwICo+Djo6LCAIIC4/JyI=";

    /**
     * Always empty from the constructor; bindViews writes it as the button text.
     */
    public final String guideMessage;
    public AbsAigcAnchorWidget anchorWidget;
    public AigcWallpaperAnchorViewModel viewModel;
    public ActionButton3 guideTextView;

    /**
     * When true, dismiss skips both the dispatcher state 2 and the cancel event.
     */
    public boolean cancelReported;

    /**
     * Passed as the source of the cancel event in dismiss.
     */
    public int sourceId;
    public AigcWallpaperAnchorGuideDialog() {
        super(true);
        guideMessage = "";
    }

    @Override
    public final void dismiss() {
        // The cancel report is sent only once per dismiss path; each missing link in the channel,
        // playbook or dispatcher chain skips just the dispatcher call, not the event.
        if (!this.cancelReported) {
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                PlaybookEntity playback = ChannelLookup.find(dataChannel, AIWallpaperChannel.class);
                if (playback != null) {
                    PlaybookCallbackDispatcher dispatcher = playback.getDispatcher();
                    if (dispatcher != null) {
                        dispatcher.dispatchState(2);
                    }
                }
            }

            AigcEventReporter.reportAction(this.sourceId, "click", "cancel");
        }
        super.dismiss();
    }

    @Override
    public final void initData() {
        AigcWallpaperAnchorViewModel model = this.viewModel;
        // With no view model, no state is written.
        if (model != null) {
            LinkSession session = ServiceLocator18.getServices().getLinkSession();
            // A missing session counts as not linked; both that case and the disabled feature give
            // state 1.
            if (!BooleanUtils3.isTrue(session != null ? Boolean.valueOf(session.isLinked()) : null)) {
                model.stateData.setValue(1);
                return;
            }

            if (!RoomIdProvider.isFeatureEnabled()) {
                model.stateData.setValue(1);
                return;
            }

            int userCount;
            // The user count comes from the link-mic data source when that mode is on, otherwise
            // from the layout windows; any null along the way gives 0.
            if (LinkModeChecker.isEnabled()) {
                userCount = LinkMicManager.getInstance().getDataSource().getAllUsers().size();
            } else {
                LinkSession linkSession = ServiceLocator18.getServices().getLinkSession();
                if (linkSession != null) {
                    LinkMicController controller = linkSession.getLinkMicController();
                    if (controller != null) {
                        LayoutStateHolder layoutStateHolder = controller.getLayoutState();
                        if (layoutStateHolder != null) {
                            List<LayoutWindow> allLayoutWindows = layoutStateHolder.getAllLayoutWindows();
                            userCount = allLayoutWindows != null ? allLayoutWindows.size() : 0;
                        } else {
                            userCount = 0;
                        }
                    } else {
                        userCount = 0;
                    }
                } else {
                    userCount = 0;
                }
            }

            GiftConfig2 layoutMode = FeatureCheck2.getLayoutMode();
            // Only GRID and GRID_FIX enter this branch; every other mode falls through to state 2.
            if (layoutMode == GiftConfig2.GRID || layoutMode == GiftConfig2.GRID_FIX) {
                if (layoutMode == GiftConfig2.GRID_FIX) {
                    LinkSession fixSession = ServiceLocator18.getServices().getLinkSession();
                    // getCount() - 1 < 1 means at most one: a count of 1 gives 0 < 1, so state 2.
                    if (fixSession == null || fixSession.getCount() - 1 < 1) {
                        model.stateData.setValue(2);
                        return;
                    }
                }

                // In GRID, a user count of 0 or 1 ends with state 1.
                if (layoutMode == GiftConfig2.GRID && userCount <= 1) {
                    model.stateData.setValue(1);
                    return;
                }

                if (layoutMode == GiftConfig2.GRID || layoutMode == GiftConfig2.FLOATING) {
                    LinkSession gridSession = ServiceLocator18.getServices().getLinkSession();
                    // Example: GRID with 3 users but getCount() of 1 lands here, and state 3 is
                    // set only if the ZOOM_SERVICE object is a LinkMicController2 with link mic
                    // enabled, else 1.
                    if (gridSession == null || gridSession.getCount() - 1 < 1) {
                        Object service = ScopedLinkInjector.instance.get3("ZOOM_SERVICE");
                        if (service instanceof LinkMicController2 && ((LinkMicController2) service).isLinkMicEnabled()) {
                            model.stateData.setValue(3);
                            return;
                        }

                        model.stateData.setValue(1);
                        return;
                    }
                }

                // Reached by GRID_FIX with a count of 2 or more, or by GRID with more than one
                // user and a count of 2 or more.
                model.stateData.setValue(3);
                return;
            }

            model.stateData.setValue(2);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is passed to this helper with the dialog and always reported as handled.
        RoomIdProvider.handleBack(this);
        return true;
    }

    @Override
    public final void observeData() {
        AigcWallpaperAnchorViewModel model = this.viewModel;
        if (model != null) {
            LiveData liveData = model.liveData;
            if (liveData != null) {
                // The observer is bound to this fragment's lifecycle, so it stops when the dialog
                // goes away.
                liveData.observe(this, new AObserverS206S0100000_18_I1(this, 57));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            PlaybookEntity playback = ChannelLookup.find(dataChannel, AIWallpaperChannel.class);
            if (playback != null) {
                PlaybookCallbackDispatcher dispatcher = playback.getDispatcher();
                if (dispatcher != null) {
                    // Uses updateState(0) on open, while dismiss uses dispatchState(2).
                    dispatcher.updateState(0);
                }
            }
        }
    }

    @Override
    public final void bindViews(View view) {
        ActionButton3 textView = (ActionButton3) view.findViewById(R.id.aum);
        textView.setText(this.guideMessage);
        ViewUtils.bindListener(textView, new ACListenerS145S0100000_18_I1(this, 84));
        this.guideTextView = textView;
        // Loads the guide picture by resource channel and file name; the guest invited sheet uses
        // the same pair.
        ImageLoader2.load(view.findViewById(R.id.jv7), "tiktok_live_interaction_normal_1",
                "ttlive_multiguest_aigc_wallpaper_dialog_guide.png");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base has set cancelable to false, so this overrides it.
        this.setCancelable(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hkp;
    }
}
