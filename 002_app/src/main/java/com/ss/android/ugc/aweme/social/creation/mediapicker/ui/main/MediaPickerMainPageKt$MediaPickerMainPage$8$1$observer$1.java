/*
 * Forwards page lifecycle events to a SocialMediaPickerViewModel. On ON_RESUME it sends a
 * MediaPickerResumeEvent(true), but only if image-and-video permission is held. On ON_PAUSE it
 * sends the shared MediaPickerPauseEvent instance. Other events are ignored. Pause is sent
 * regardless of permission, so the view model can receive a pause without a matching resume.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main;

import app.ui.MediaPickerPauseEvent;
import app.ui.MediaPickerResumeEvent;
import app.ui.MediaTypeHelper;
import app.ui.PermissionMediaType;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

public final class MediaPickerMainPageKt$MediaPickerMainPage$8$1$observer$1 implements LifecycleEventObserver {
    public final SocialMediaPickerViewModel viewModel;

    public MediaPickerMainPageKt$MediaPickerMainPage$8$1$observer$1(SocialMediaPickerViewModel socialMediaPickerViewModel) {
        this.viewModel = socialMediaPickerViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MediaTypeHelper mediaTypeHelper = MediaTypeHelper.instance;
            PermissionMediaType permissionMediaType = PermissionMediaType.IMAGE_AND_VIDEO;
            mediaTypeHelper.getClass();
            // The permission is checked fresh on every resume. Without it the resume is dropped
            // silently, and a permission granted while the page was away takes effect on return.
            if (MediaTypeHelper.hasPermission(permissionMediaType)) {
                this.viewModel.onEvent$social_creation_mediapicker_release(new MediaPickerResumeEvent(true));
            }
        }
        // A separate if rather than else; an event has one value, so at most one branch fires per
        // call.
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.viewModel.onEvent$social_creation_mediapicker_release(MediaPickerPauseEvent.instance);
        }
    }
}
