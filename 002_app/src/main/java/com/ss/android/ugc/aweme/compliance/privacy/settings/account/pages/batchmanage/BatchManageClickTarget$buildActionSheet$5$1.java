/*
 * Ties an action sheet's reporting and dismissal to a lifecycle. The constructor stores a
 * PopupEventUploader and the TuxActionSheet. On start, the uploader's shouldPopup predicate
 * decides whether the sheet's auto-dismiss is overridden, and every resume uploads a show event.
 * Create, pause, stop and destroy are handed to LifecycleDispatcher together with this observer
 * and the owner.
 */
package com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.batchmanage;

import app.ui.LifecycleDispatcher;
import app.ui.PopupEventUploader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.sheet.actionsheet.TuxActionSheet;

public final class BatchManageClickTarget$buildActionSheet$5$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * Shared by onStart and onResume, which both dereference it with no null check, so it must be
     * non-null.
     */
    public final PopupEventUploader presenter;
    public final TuxActionSheet sheet;

    public BatchManageClickTarget$buildActionSheet$5$1(PopupEventUploader presenter, TuxActionSheet sheet) {
        this.presenter = presenter;
        this.sheet = sheet;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchCreate(this, owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchDestroy(this, owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchPause(this, owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        PopupEventUploader uploader = this.presenter;
        // Runs on each resume, so a sheet that is resumed twice reports the event twice.
        uploader.uploadEvent("show_privacy_permission_sheet");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        PopupEventUploader uploader = this.presenter;
        // When the predicate returns false, the sheet keeps its own dismissal behaviour and
        // nothing is overridden.
        if (uploader.shouldPopup.invoke()) {
            uploader.overrideAutoDismissAfterViewCreated(this.sheet);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.dispatchStop(this, owner);
    }
}
