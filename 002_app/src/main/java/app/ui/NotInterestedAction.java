/*
 * No-argument action that resolves the VideoItemParams from the commerce component and takes its
 * Aweme. It then posts an AdDislikeEvent on EventBus4 with a fixed page label, a not-interested
 * source and the holder's tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotInterestedAction extends LambdaBase implements Function0 {
    public final CommerceInteractionComponent component;
    public final VsaCardTagHolder tagHolder;

    public NotInterestedAction(CommerceInteractionComponent interactionComponent, VsaCardTagHolder vsaCardTagHolder) {
        super(0);
        this.component = interactionComponent;
        this.tagHolder = vsaCardTagHolder;
    }

    @Override
    public Object invoke() {
        // Resolved on each invoke rather than in the constructor, so the event uses whatever the
        // component yields at call time.
        VideoItemParams params = (VideoItemParams) ParamsResolver.resolve(this.component);
        Aweme aweme = params.getAweme();
        // The tag is read at call time from the holder passed in.
        String tag = this.tagHolder.tag;
        AdDislikeEvent event = new AdDislikeEvent("homepage_hot", "FUNCTION_FROM_NOT_INTERESTED", tag, aweme);
        EventBus4.post(event);
        return Unit.INSTANCE;
    }
}
