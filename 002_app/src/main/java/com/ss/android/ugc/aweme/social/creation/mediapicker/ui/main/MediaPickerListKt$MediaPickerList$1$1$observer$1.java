/*
 * Lifecycle event observer that re-checks media access each time the owner resumes. It calls
 * PartialMediaAccessConfig.checkAccess(false) and writes the Boolean result into a state holder
 * given at construction. Every other event returns without doing anything, so the stored value
 * changes only on resume.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main;

import X._01ZA;
import app.ui.PartialMediaAccessConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MediaPickerListKt$MediaPickerList$1$1$observer$1 implements LifecycleEventObserver {
    /**
     * Holder passed in by the creator; this observer only writes to it, and only on ON_RESUME.
     */
    public final _01ZA<Boolean> resumeState;

    public MediaPickerListKt$MediaPickerList$1$1$observer$1(_01ZA<Boolean> mutableState) {
        this.resumeState = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean checkAccess;
        switch (event) {
            case ON_CREATE:
                return;
            case ON_START:
                return;
            case ON_RESUME:
                // Re-check media access whenever the page comes back to the foreground
                _01ZA<Boolean> mutableState = this.resumeState;
                PartialMediaAccessConfig partialMediaAccessConfig = PartialMediaAccessConfig.instance;
                partialMediaAccessConfig.getClass();
                // The result is boxed and stored directly, so a revoked permission shows up as
                // false on the next resume.
                checkAccess = PartialMediaAccessConfig.checkAccess(false);
                Boolean valueOf = Boolean.valueOf(checkAccess);
                mutableState.setValue(valueOf);
                return;
            case ON_PAUSE:
            case ON_STOP:
            case ON_DESTROY:
                return;
        }
    }
}
