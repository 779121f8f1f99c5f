/*
 * Shows a full-screen, top-anchored dialog that states a gift limit and gift count and counts down
 * in minutes and seconds until it closes. The caller must set giftLimit, giftCount and
 * countdownSeconds before the view is created, because onViewCreated reads them to build the
 * message and draw the first time. After that, each CountdownEvent from the shared LiveEventBus
 * redraws the digits, or closes the dialog once no time remains. Dismissing through the
 * dismissAllowingStateLoss override also sets the static GiftPanelMode phase to ItemCountdown and
 * posts a GiftPanelEvent with the current mode and its id.
 */
package com.bytedance.android.livesdk.limitation.dialog;

import common.CountdownEvent;
import common.DisposableBag;
import common.GiftPanelEvent;
import app.ui.GiftPanelMode;
import app.ui.GiftPanelPhase;
import common.LiveDialogParams;
import common.LiveEventBus;
import common.StringBuilderUtils;
import common.StyledTextView;
import common.ViewUtils;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.livesdk.LiveDialogFragment;

import online.lihon.tiktok.R;

public final class GiftLimitDialog extends LiveDialogFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JCHELIOSwhIDsyPCwjJ2E3ISQgJih9DywqPQM6JSw4DSYyJCor";
    
    public StyledTextView minuteView;
    public StyledTextView secondView;
    public long countdownSeconds;
    public long giftLimit;
    public int giftCount;
    /**
     * Holds the CountdownEvent subscription, which onDestroy disposes before calling super so that
     * later events don't redraw views of a destroyed dialog.
     */
    public final DisposableBag disposables = new DisposableBag();

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final LiveDialogParams createParams() {
        LiveDialogParams params = new LiveDialogParams(R.layout.gef);
        params.gravity = Gravity.TOP;
        params.alignment = 17;
        return params;
    }

    @Override
    public final boolean isSheet() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set fullscreen
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A value of -1 for both width and height is MATCH_PARENT, so the dialog window
                // fills the screen.
                window.setLayout(-1, -1);
            }
        }
        // Set lifecycle ViewTree
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    // Registers this fragment as the lifecycle, ViewModel store and saved-state
                    // owner on the dialog's decor view, so views inside the dialog window find
                    // these owners by walking up the view tree.
                    ViewTreeLifecycleOwner.set(decorView, this);
                    ViewTreeViewModelStoreOwner.set(decorView, this);
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        minuteView = (StyledTextView) view.findViewById(R.id.fa5);
        secondView = (StyledTextView) view.findViewById(R.id.fa_);

        StyledTextView okButton = (StyledTextView) view.findViewById(R.id.nd3);
        ViewUtils.bindListener(okButton, v -> dismiss());

        View dismissButton = view.findViewById(R.id.nd0);
        ViewUtils.bindClickListener(v -> dismissAllowingStateLoss(), dismissButton);

        TextView countdownText = (TextView) view.findViewById(R.id.nd1);
        Resources res = getResources();
        // giftLimit is a long narrowed to int, used both to pick the plural form and as the format
        // argument.
        String limitText = res.getQuantityString(2131755631, (int) giftLimit, Integer.valueOf((int) giftLimit));
        String countText = res.getQuantityString(2131755632, giftCount, Integer.valueOf(giftCount));
        countdownText.setText(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(limitText).append(countText)));

        // Draws the starting time at once, so the digits are filled before the first event
        // arrives; seconds are multiplied by 1000 because updateCountdown takes milliseconds.
        updateCountdown(countdownSeconds * 1000);
        disposables.add(
                LiveEventBus.getInstance().observe(this, CountdownEvent.class).subscribe(this::onCountdownEvent));
    }

    public void onCountdownEvent(CountdownEvent event) {
        long remaining = event.remainingMillis;
        // Zero or negative remaining time closes the dialog through super, so the override below
        // and its phase change and event are skipped on this path.
        if (remaining > 0) {
            updateCountdown(remaining);
            return;
        }
        super.dismissAllowingStateLoss();
    }

    public void updateCountdown(long millis) {
        // Partial seconds are dropped. For example, 125999 ms becomes 125 s, which is 2 minutes
        // and 5 seconds, shown as "02" and "05". Minutes are not capped, so 6000 s shows "100" and
        // "00".
        int totalSeconds = (int) (millis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String minuteStr = minutes >= 10
                ? String.valueOf(minutes)
                : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('0').append(minutes));

        String secondStr = seconds >= 10
                ? String.valueOf(seconds)
                : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('0').append(seconds));

        TextView minuteTextView = minuteView;
        minuteTextView.setText(minuteStr);
        TextView secondTextView = secondView;
        secondTextView.setText(secondStr);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Runs after the dialog is dismissed. It changes shared static state that other code
        // reads, then announces that change with a GiftPanelEvent.
        GiftPanelMode.phase = GiftPanelPhase.ItemCountdown;
        LiveEventBus.getInstance().post(new GiftPanelEvent(GiftPanelMode.mode, GiftPanelMode.getModeId()));
    }
}
