/*
 * Platform-service contract for inner push messages with three operations. One checks whether a
 * message is supported, one builds and returns a LightInteractionView for a message from a string
 * value, flag, parameter map, click listener and a callback that receives a view with its common
 * resource, and one updates a message with a new string value.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LightInteractionInnerPushService extends ILightInteractionPlatformService {
    boolean isMessageSupported(InnerPushMessage innerPushMessage);

    LightInteractionView showLightInteraction(InnerPushMessage innerPushMessage, String value, boolean flag, Map<String, String> params, View.OnClickListener onFinish, Function2<? super View, ? super LightInteractionCommonResource, Unit> resourceCallback);

    void updateMessage(InnerPushMessage innerPushMessage, String value);
}
