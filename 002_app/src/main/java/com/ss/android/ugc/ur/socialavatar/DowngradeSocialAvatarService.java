/*
 * Implements ISocialAvatarService with fixed outcomes, so nothing is loaded, shown or downloaded.
 * Void methods return at once, except queryAvatarInfo, which reports false, null and null to its
 * callback. Continuation-based methods return a value directly without using the continuation, and
 * getFetchGeckoTask hands out a task that does nothing when run.
 */
package com.ss.android.ugc.ur.socialavatar;

import android.content.Context;

import X._02qe;
import X._03X3;
import app.AvatarDetail;
import app.AvatarKey;
import app.AvatarOptions;
import app.AvatarSource;
import app.BackgroundItem;
import app.DownloadHandler;
import app.ui.EditProfileRequest;
import app.HostActivity;
import app.ui.ImageLoadListener;
import app.ui.LaunchTask;
import app.LaunchTaskType;
import app.ui.ResultStatus;
import app.StickerHelper;
import app.ui.StickerPopupConfig;
import app.ui.TaskDefaults;
import app.TriggerType;

import com.bytedance.lighten.loader.SmartImageView;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DowngradeSocialAvatarService implements ISocialAvatarService {
    @Override
    public final Object isAvatarReady(_03X3<? super Boolean> continuation) {
        // Returns a boxed false directly, so the avatar is always reported as not ready.
        return false;
    }

    @Override
    public final Object prepareAvatar(Context context, AvatarOptions options, boolean z, boolean z2, AvatarSource avatarSource, boolean z3, _03X3<? super Unit> continuation) {
        // Ignores every preparation input, including the three boolean flags, and reports
        // completion with Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    @Override
    public final void showAvatarDialog(HostActivity hostActivity, String str, String str2, StickerPopupConfig StickerPopupConfig) {}

    @Override
    public final void queryAvatarInfo(String str, _02qe<? super Boolean, ? super AvatarDetail, ? super String, Unit> function3) {
        // Unlike the other void methods, this one does call back, once and synchronously, passing
        // false, a null AvatarDetail and a null string. Callers waiting on the callback therefore
        // always receive an answer.
        function3.invoke(false, null, null);
    }

    @Override
    public final Object requestAvatarDetail(String str, String str2, _03X3<? super AvatarDetail> continuation) {
        // Builds a new AvatarDetail from 3 and two nulls on every call and ignores both string
        // arguments.
        return new AvatarDetail(3, null, null);
    }

    @Override
    public final void bindAvatarView(int i, StickerHelper upgradingStickerHelper, ImageLoadListener downloadCallback) {}

    @Override
    public final Object getAvatarUrl(String str, _03X3 continuation) {
        // Returns an empty string rather than null, unlike getAvatarName and getAvatarCount, so a
        // null check alone will not catch this case.
        return "";
    }

    @Override
    public final Object getAvatarName(AvatarKey AvatarKey, _03X3<? super String> continuation) {
        return null;
    }

    @Override
    public final Object getAvatarCount(_03X3<? super Integer> continuation) {
        // Returns null in place of an Integer count, so unboxing the result to int would throw.
        return null;
    }

    @Override
    public final _02qe<HostActivity, String, Function0<Unit>, Unit> getDownloadHandler(DownloadHandler downloadHandler) {
        // Returns null instead of a handler function, so callers must check the result before
        // invoking it.
        return null;
    }

    @Override
    public final void loadAvatarImage(BackgroundItem backgroundItem, SmartImageView smartImageView, ImageLoadListener imageLoadListener) {}

    @Override
    public final void clearCache() {}

    @Override
    public final void navigateAvatar(EditProfileRequest EditProfileRequest, ResultStatus resultStatus, Function0<Unit> function0) {}

    @Override
    public final LaunchTask getFetchGeckoTask() {
        // Creates a fresh anonymous task per call with a fixed key, type LaunchTaskType.IDLE,
        // serialExecute false and meetTrigger true. Its trigger type and process come from
        // TaskDefaults, and finalizedBy returns null rather than a list.
        return new LaunchTask() {
            @Override
            public final void run(android.content.Context context) {}

            @Override
            public final String key() {
                return "DowngradeSocialAvatarService$getFetchGeckoResourceLegoTask$1";
            }

            @Override
            public final LaunchTaskType type() {
                return LaunchTaskType.IDLE;
            }

            @Override
            public final TriggerType triggerType() {
                return TaskDefaults.triggerTypeFor(this);
            }

            @Override
            public final int targetProcess() {
                return TaskDefaults.defaultProcess();
            }

            @Override
            public final boolean serialExecute() {
                return false;
            }

            @Override
            public final List finalizedBy() {
                return null;
            }

            @Override
            public final boolean meetTrigger() {
                return true;
            }
        };
    }

    @Override
    public final void refreshResource() {}

    @Override
    public final File getAvatarFile(String str) {
        // Yields null for any str, so callers must handle a missing file.
        return null;
    }

    @Override
    public final void downloadAvatar(HostActivity hostActivity, SocialAvatarDownloadArg SocialAvatarDownloadArg) {}

    @Override
    public final Object getQueueStatus(_03X3<? super SocialAvatarQueueStatusResult> continuation) {
        return null;
    }
}
