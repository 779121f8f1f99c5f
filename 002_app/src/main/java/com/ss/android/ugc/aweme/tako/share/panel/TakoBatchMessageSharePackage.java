/*
 * Handles sharing a batch of chat messages and decides at share time whether to run its own flow
 * or the inherited share. It first resolves a host activity and shows a non-dismissible loading
 * dialog on it when that activity is still alive, then reads a feature flag. When the flag is off,
 * or reading it throws, it hands the dialog, anchor, activity and context to
 * TakoBatchInterceptCoroutine and reports the share as handled. When the flag is on, it closes the
 * dialog and defers to TakoSharePackage.share.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import X._03Sq;
import X._03Sw;
import X._03Vl;
import X._03XA;
import X._05IB;

import app.ui.ActivityProvider;
import app.ui.ActivityRef;
import app.ui.ActivityResolver;
import app.ui.ChatMessage;
import app.ui.DialogDismisser;
import app.ui.DialogHelper;
import app.ui.EmptyShareContent;
import app.ui.FeatureFlagHolder;
import app.ui.LoadingDialog;
import app.ui.ShareExtra;
import app.ui.SheetItem;
import app.ui.TakoBatchInterceptCoroutine;
import app.ui.TakoBatchMessageSharePackageCompanion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TakoBatchMessageSharePackage extends TakoSharePackage {
    public static final TakoBatchMessageSharePackageCompanion Companion = new TakoBatchMessageSharePackageCompanion();
    public static final int $stable = 8;
    public Function0<Unit> onDmSendSuccess;
    /**
     * Volatile, so a bitmap written on one thread is seen by reads on another without extra
     * locking.
     */
    public volatile Bitmap renderedLongImage;
    public List<ChatMessage> selectedMessages;
    public String shareId = "";

    public TakoBatchMessageSharePackage(EmptyShareContent content) {
        super(content);
    }

    @Override
    public final boolean share(SheetItem panelType, Context context, View anchor, ShareExtra extra,
            Function1<? super Boolean, Unit> callback) {
        // Resolves the activity from the given context first; the fallback below runs only when
        // that gives null.
        Activity activity = ActivityResolver.findActivity(context);
        if (activity == null) {
            // Fall back to the current activity when the context has none.
            ActivityRef currentActivityRef = ActivityProvider.getCurrent();
            if (currentActivityRef != null) {
                Activity currentActivity = currentActivityRef.getActivity();
                if (currentActivity != null) {
                    // findActivity is applied again to the current activity, and a null at any
                    // step of this chain leaves activity null.
                    activity = ActivityResolver.findActivity(currentActivity);
                } else {
                    activity = null;
                }
            } else {
                activity = null;
            }
        }
        LoadingDialog loadingDialog;
        // A dialog is attached only to a live activity; otherwise loadingDialog stays null, and
        // both branches below accept that null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setDismissible(false);
            loadingDialog.setMessageRes(2131848151);
            DialogHelper.show(loadingDialog);
        } else {
            loadingDialog = null;
        }
        boolean enabled = false;
        // Any exception from the flag read counts as disabled, which sends the share down the
        // intercept path.
        try {
            enabled = FeatureFlagHolder.INSTANCE.isEnabled();
        } catch (Exception ignored) {
        }
        if (!enabled) {
            // Intercept the default share and continue it in a coroutine.
            _03Sw dispatchers = _03Sq.LIZ;
            // The dialog is not closed on this path; it is passed, still showing or null, into the
            // coroutine object along with anchor, activity and context.
            _03XA.LIZLLL(_03Vl.LIZ(_05IB.LIZ), null, null, new TakoBatchInterceptCoroutine(loadingDialog, anchor, activity, context, null), 3);
            return true;
        }
        // Closed before delegating, because super.share receives no reference to this dialog and
        // cannot close it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            DialogDismisser.onDismissed(loadingDialog);
        }
        super.share(panelType, context, anchor, extra, callback);
        // false tells the caller the share went through the inherited path and was not
        // intercepted.
        return false;
    }
}
