/*
 * Pairs a listener with the class reference for CompetitionPlatformMessage and passes both to
 * PlatformMessageHandler, which stores them as its fields.
 */
package app.ui;

import X._02qW;

import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;

public final class CompetitionPlatformMessageHandler extends PlatformMessageHandler<CompetitionPlatformMessage> {

    public CompetitionPlatformMessageHandler(PlatformMessageListener<CompetitionPlatformMessage> listener) {
        super(_02qW.LIZ(CompetitionPlatformMessage.class), listener);
    }
}
