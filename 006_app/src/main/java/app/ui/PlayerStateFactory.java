/*
 * Produces a fresh player state from the component's config on every invoke. Status always starts
 * at INITIALIZED. Nullable strings become "" and a null URL list becomes EmptyList.INSTANCE.
 * Width, height, author uid, resource type, the two visibility flags and the mention blocks are
 * copied from config as given.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Initial state factory for the player. Reads each field off the
 * component's config once, falling back to empty values for missing
 * ones, and packs the result into a single [PlayerState15].
 */
public final class PlayerStateFactory extends LambdaBase implements Function0<PlayerState15> {
    public final PlayerComponentImpl component;

    public PlayerStateFactory(PlayerComponentImpl component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Each local holds one getter result, so it is read once, tested for null and then passed
        // on. For example, a config with videoUrl null and description "hi" yields videoUrl "" and
        // description "hi".
        String sourceId;
        String videoUrl;
        List videoUrls;
        String videoUri;
        String videoCoverUrl;
        String authorName;
        String avatarUrl;
        String description;
        // The arguments are positional, so their order here must match the parameter order of the
        // state constructor.
        return new PlayerState15(
                PlayerStatus4.INITIALIZED,
                (sourceId = component.config.getSourceId()) != null ? sourceId : "",
                (videoUrl = component.config.getVideoUrl()) != null ? videoUrl : "",
                (videoUrls = component.config.getVideoUrls()) != null ? videoUrls : EmptyList.INSTANCE,
                (videoUri = component.config.getVideoUri()) != null ? videoUri : "",
                (videoCoverUrl = component.config.getVideoCoverUrl()) != null ? videoCoverUrl : "",
                component.config.getVideoWidth(),
                component.config.getVideoHeight(),
                (authorName = component.config.getAuthorName()) != null ? authorName : "",
                component.config.getAuthorUid(),
                (avatarUrl = component.config.getAvatarUrl()) != null ? avatarUrl : "",
                (description = component.config.getDescription()) != null ? description : "",
                component.config.getFileResourceType(),
                component.config.getAvatarVisible(),
                component.config.getAuthorNameVisible(),
                component.config.getMentionBlocks());
    }
}
