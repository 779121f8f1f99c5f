/*
 * Shows a sheet-style dialog that hosts the fragment returned by
 * IModeratorService.getSelfRemoveListFragment. It is placed as a bottom sheet or as a right-side
 * panel, depending on a flag in the data channel. createParams picks the layout, theme, gravity
 * and size. onViewCreated finds and caches the measure layout and the close view, inserts the
 * child fragment, observes BroadcastDialogPageChannel with a ModeratorDismissPageSwitcher, and
 * makes the window draw edge to edge. onDestroyView clears the cached views so the next view
 * creation looks them up again.
 */
package com.bytedance.android.livesdk.moderator.removeself;

import app.ui.DataChannelKey2;
import app.ui.DialogParams2;
import app.ui.ModeratorDismissPageSwitcher;
import shared.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.UnknownStateException;
import shared.ViewUtils;
import shared.WindowUtils;

import X._00GA;

import Y.ActionListener144;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.bytedance.android.live.common.keyboard.MeasureLinearLayout;
import com.bytedance.android.live.moderator.IModeratorService;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class ModeratorHostIModerateDialog extends LiveDialogFragment {
    /**
     * Cached on first lookup in onViewCreated and cleared in onDestroyView.
     */
    public View closeView;

    public MeasureLinearLayout measureLayout;

    @Override
    public final boolean isSheet() {
        return true;
    }


    @Override
    public final DialogParams2 createParams() {
        boolean isFullscreen;
        int theme;
        int gravity;

        // A missing value counts as full screen: bottom sheet; otherwise a side panel.
        DataChannel channel = dataChannel;
        Boolean isFullScreen = channel != null ? channel.get(DataChannelKey2.class) : null;
        // Example: a stored false gives the right-side panel with theme ui, while a stored true or
        // no value gives the bottom sheet with theme uh.
        if ((isFullScreen != null ? isFullScreen : true) == false) {
            isFullscreen = false;
            theme = R.style.ui;
            gravity = Gravity.RIGHT;
        } else if (isFullScreen == null) {
            isFullscreen = true;
            theme = R.style.uh;
            gravity = Gravity.BOTTOM;
        } else if (isFullScreen == true) {
            isFullscreen = true;
            theme = R.style.uh;
            gravity = Gravity.BOTTOM;
        } else {
            throw new UnknownStateException();
        }
        int height;
        int width;
        // Full screen uses width -1 and height -2, Android's MATCH_PARENT and WRAP_CONTENT; the
        // side panel fills the height and is 490dp wide after conversion with dpToPx.
        if (isFullscreen) {
            width = -1;
            height = -2;
        } else {
            height = -1;
            width = (int) ResourceUtils.dpToPx(490F);

        }
        DialogParams2 params = new DialogParams2(R.layout.hgi);
        params.themeRes = theme;
        params.marginBottom = 48;
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        // A dim amount of 0.0 leaves the content behind the dialog undimmed.
        params.dimAmount = 0.0f;
        return params;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clearing the cached views makes a recreated view be looked up afresh instead of reusing
        // views from the destroyed hierarchy.
        measureLayout = null;
        closeView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View dialogRoot;
        super.onViewCreated(view, savedInstanceState);

        // The field is looked up from the current view only while it is null, and the cached value
        // is reused after that.
        MeasureLinearLayout measureView = measureLayout;
        if (measureView == null) {
            View dialogView = getView();
            if (dialogView != null) {
                dialogRoot = dialogView.findViewById(R.id.ouv);
            } else {
                dialogRoot = null;
            }
            measureLayout = measureView = (MeasureLinearLayout) dialogRoot;
        }
        measureView.setWindowInsetsEnable(true);

        ActionListener144 listener;
        View close = closeView;
        if (close == null) {
            View dialogView = getView();
            if (dialogView != null) {
                dialogRoot = dialogView.findViewById(R.id.vzq);
            } else {
                dialogRoot = null;
            }
            closeView = close = dialogRoot;
        }
        View hostClose = close;
        // A click on the close view goes to an ActionListener144 tagged 205 that is bound to this
        // dialog.
        listener = new ActionListener144(this, 205);
        ViewUtils.bindClickListener(listener, hostClose);
        IModeratorService moderatorService = ServiceLocator7.get(IModeratorService.class);
        // The child fragment is inserted only when the service returns one; it goes into the jet
        // container through the child fragment manager, calling LIZIZ and then LJIIJ on the
        // transaction.
        ModeratorHostIModeratorListFragment service1 = moderatorService.getSelfRemoveListFragment();
        if (service1 != null) {
            ModeratorHostIModeratorListFragment service = service1;
            _00GA transactionService = getChildFragmentManager().LJIIJ();
            transactionService.LIZIZ(R.id.jet, service);
            transactionService.LJIIJ();
        }

        DataChannel channel = dataChannel;
        if (channel != null) {
            // This dialog is passed as the owner of the observation, and page changes on the
            // channel are handled by ModeratorDismissPageSwitcher.
            channel.observe(this, BroadcastDialogPageChannel.class, new ModeratorDismissPageSwitcher(this));
        }

        // The window setup is skipped when there is no dialog or no window.
        Dialog dialog = getDialog();
        Window window1 = dialog != null ? dialog.getWindow() : null;
        if (window1 != null) {
            WindowUtils.applyEdgeToEdge(window1);
            Window window = window1;
            // Integer.MIN_VALUE is 0x80000000, Android's FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
            // lets the window colour the bars: a status bar colour of 0 is fully transparent, and
            // a navigation bar colour of -1 is opaque white (0xFFFFFFFF).
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(-1);
        }
    }

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSooLD0yPCo+ZzHELIOS02JSo6LDw2JCNiBCA3LTctPSAhACo/PQYeJyEpOy4nLQElKCM8Lw==";
}
