/*
 * Push contract with an enabled flag, stored PushInfo data, a send call taking icon, title,
 * content and image, and one no-argument Kotlin handler. unregisterPushHandler takes no argument.
 */
package com.bytedance.android.livesdk.watch.push;

import app.ui.IBaseService;
import common.PushInfo;

import com.bytedance.android.live.base.model.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ILivePushService extends IBaseService {
    boolean isPushEnabled();

    void clearPush();

    void setPushEnabled(boolean enabled);

    void registerPushHandler(Function0<Unit> handler);

    void sendPush(ImageModel icon, String title, String content, ImageModel image);

    PushInfo getPushData();

    void setPushData(PushInfo info);

    void unregisterPushHandler();
}
