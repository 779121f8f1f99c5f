/*
 * Stateless consumer, shared through INSTANCE, that logs the message of a Throwable from the
 * interactive-switch request under the "guide_out_push_pmpt" tag.
 */
package app.ui;

public final class GuideSwitchErrorConsumer<T> implements Consumer2 {
    public static final GuideSwitchErrorConsumer INSTANCE = new GuideSwitchErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        String str = "GuideUserSwitchVM@22de.turnOnInteractiveSwitch$3";
        TraceLogger.beginSection(str);
        Throwable th = (Throwable) obj;
        int level = LogConfig.logLevel;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("GuideUserSwitchVM#TurnOffOnoInteractiveSettingsItem error it:");
        // getMessage can return null, in which case StringBuilder appends the four characters
        // "null".
        builder.append(th.getMessage());
        Logger4.log("guide_out_push_pmpt", StringBuilderUtils.release(builder));
        TraceLogger.endSection(str);
    }
}
