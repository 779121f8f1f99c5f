/*
 * Contract for the social avatar feature. It covers readiness and preparation; detail, name, URL,
 * count and queue-status lookups that take a continuation; image binding and loading; download and
 * file access; dialog and navigation entry points that take a HostActivity or request objects;
 * cache and resource refresh; and a launch task.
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
import app.ui.ObsoleteMarker;
import app.ui.ResultStatus;
import app.StickerHelper;
import app.ui.StickerPopupConfig;

import com.bytedance.lighten.loader.SmartImageView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ISocialAvatarService {
    void bindAvatarView(int i, StickerHelper upgradingStickerHelper, ImageLoadListener downloadCallback);

    void clearCache();

    void downloadAvatar(HostActivity hostActivity, SocialAvatarDownloadArg SocialAvatarDownloadArg);

    Object getAvatarCount(_03X3<? super Integer> continuation);

    Object getAvatarName(AvatarKey AvatarKey, _03X3<? super String> continuation);

    Object getAvatarUrl(String str, _03X3 continuation);

    /**
     * Yields a function taking HostActivity, String and a Function0 callback and returning Unit.
     * DowngradeSocialAvatarService returns null here, so callers must check the result.
     */
    _02qe<HostActivity, String, Function0<Unit>, Unit> getDownloadHandler(DownloadHandler downloadHandler);

    LaunchTask getFetchGeckoTask();

    Object getQueueStatus(_03X3<? super SocialAvatarQueueStatusResult> continuation);

    void loadAvatarImage(BackgroundItem backgroundItem, SmartImageView smartImageView, ImageLoadListener imageLoadListener);

    void navigateAvatar(EditProfileRequest EditProfileRequest, ResultStatus resultStatus, Function0<Unit> function0);

    /**
     * Carries ObsoleteMarker. Unlike requestAvatarDetail, it reports through a three-argument
     * callback of Boolean, AvatarDetail and String rather than a continuation.
     */
    @ObsoleteMarker
    void queryAvatarInfo(String str, _02qe<? super Boolean, ? super AvatarDetail, ? super String, Unit> function3);

    void refreshResource();

    Object isAvatarReady(_03X3<? super Boolean> continuation);

    Object prepareAvatar(Context context, AvatarOptions AvatarOptions, boolean z, boolean z2, AvatarSource AvatarSource, boolean z3, _03X3<? super Unit> continuation);

    void showAvatarDialog(HostActivity hostActivity, String str, String str2, StickerPopupConfig StickerPopupConfig);

    Object requestAvatarDetail(String str, String str2, _03X3<? super AvatarDetail> continuation);

    File getAvatarFile(String str);
}
