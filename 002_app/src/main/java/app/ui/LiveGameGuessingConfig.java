/*
 * Singleton implementing GameGuessingSettings by reading each flag and the early-time value from
 * the current LivePreviewGameGuessingSetting value on every call. Nothing is cached, so a changed
 * setting shows up on the next call, and each getter returns whatever the setting object holds.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.message.LivePreviewGameGuessingSetting;

public final class LiveGameGuessingConfig implements GameGuessingSettings {

    public static final LiveGameGuessingConfig INSTANCE = new LiveGameGuessingConfig();

    @Override
    public final boolean isGameQuestionDesc() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getGameQuestionDesc();
    }

    @Override
    public final boolean isShowWidget() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().isShowWidget();
    }

    @Override
    public final boolean isGameNameTitle() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getGameNameTitle();
    }

    @Override
    public final boolean isFreeCoinDesc() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getFreeCoinDesc();
    }

    @Override
    public final long getTimeEarly() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getTimeEarly();
    }
}
