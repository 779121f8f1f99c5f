/*
 * Builds a PlayerCallbacks bundle from the component's config each time it is invoked. The first
 * slot always gets a fresh no-op action. Each of the four config hooks (mention click, author-name
 * click, first frame, play error) is read once into a local and used if non-null; otherwise its
 * matching no-op handler takes its place.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the player callbacks bundle. Falls back to no-op handlers
 * for the optional hooks so call sites can invoke them unconditionally.
 */
public final class PlayerCallbacksFactory extends LambdaBase implements Function0<PlayerCallbacks> {
    public final PlayerComponentImpl component;

    public PlayerCallbacksFactory(PlayerComponentImpl component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The locals mean each getter is called only once per hook, so the value tested for null
        // is the same value that is passed.
        Function1 mentionClick;
        Function1 authorNameClick;
        Function2 firstFrame;
        Function3 playError;
        return new PlayerCallbacks(
                new NoOpAction5(),
                (mentionClick = component.config.getOnMentionClick()) != null
                        ? mentionClick
                        : new NoOpMentionClickHandler(),
                (authorNameClick = component.config.getOnAuthorNameClick()) != null
                        ? authorNameClick
                        : new NoOpAuthorClickHandler(),
                (firstFrame = component.config.getOnFirstFrame()) != null
                        ? firstFrame
                        : new NoOpFirstFrameHandler(),
                (playError = component.config.getOnPlayError()) != null
                        ? playError
                        : new NoOpPlayErrorHandler());
    }
}
