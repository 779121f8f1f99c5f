/*
 * Pairs a listener with the class reference for CohostPlatformMessage, so the base handler holds
 * both the type and the callback.
 */
package app.ui;

import X._02qW;

import com.bytedance.android.livesdk.model.message.CohostPlatformMessage;

public final class CohostPlatformMessageHandler extends PlatformMessageHandler<CohostPlatformMessage> {

    public CohostPlatformMessageHandler(PlatformMessageListener<CohostPlatformMessage> listener) {
        super(_02qW.LIZ(CohostPlatformMessage.class), listener);
    }
}
