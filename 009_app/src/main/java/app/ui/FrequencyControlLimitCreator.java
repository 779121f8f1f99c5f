/*
 * Builds a frequency control for the chat wallpaper save limit key through the frequency control
 * service, or yields null when the factory returns no service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlService;

import kotlin.jvm.functions.Function0;

public final class FrequencyControlLimitCreator extends LambdaBase implements
        Function0<FrequencyControl2> {
    public FrequencyControlLimitCreator() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The getClass() call only throws NullPointerException if serviceHolder is null; the
        // service itself comes from the factory.
        IFrequencyControlService.serviceHolder.getClass();
        IFrequencyControlService service = FrequencyControlServiceFactory.getService();
        // XTimesInDurationRule receives 5 and 1 minute, ExitDurationRule 1 minute; the key is
        // built from DID, the chat room scene and app scope.
        return service == null ? null
                : service.createControl(new FrequencyControlConfig(PromptLimitKey.CHAT_WALLPAPER_SAVE_LIMIT.getKey(),
                        new FrequencyControlKey(null, KeyType.DID, ChatroomScene.CHAT_ROOM, ScopeType.APP, 1),
                        new XTimesInDurationRule(5, 1L, FrequencyTimeUnit.MINUTE),
                        new ExitDurationRule(1L, FrequencyTimeUnit.MINUTE)));
    }
}
