/*
 * Zero-argument callback returning FeedPersonalizationManager's audioProtocol(); calling getClass
 * on owner throws at once if the registry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryAudioFactory extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryAudioFactory(final TabProtocolRegistry context) {
        super(0);
        this.owner = context;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return FeedPersonalizationManager.INSTANCE.audioProtocol();
    }
}
