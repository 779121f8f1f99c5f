/*
 * Turns an AvatarInteractionState into a ComponentResult that says how to create, reset, bind and
 * recycle the matching avatar view, or returns null when its type has no component. Mention,
 * hashtag and interactive video types share the icon path in buildIcon, which binds the injected
 * config and the type. Emoji images and social avatars get their own views. Every component uses
 * the default styles and wraps its content.
 */
package app.ui

/**
 * The config passed in here is both returned by getConfig and handed to every icon view in
 * buildIcon.
 */
class AvatarInteractionConverter(private val config: DefaultVariant) : AvatarConverter() {

    override fun getConfig(): DefaultVariant = config

    override fun convert(model: InteractionModel): ComponentResult? {
        // Smart cast for the rest of the method; any other InteractionModel throws
        // ClassCastException here.
        model as AvatarInteractionState
        return when (model.type) {
            AvatarType.MENTION_USER,
            AvatarType.HASH_TAG -> buildIcon(model.type)
            AvatarType.EMOJI_IMAGE -> {
                val imageUrl = model.emojiImageUrl
                // Without an image URL the plain text component is shown instead
                if (!imageUrl.isNullOrEmpty()) {
                    // The emoji view is built only for a non-empty URL, which is captured in the
                    // initializer; the component is repeatable, and actionRegister calls recycle
                    // on the view.
                    ComponentResult(
                        ComponentSpec(
                            ComponentConfig(
                                styles = ComponentDefaults.DEFAULT,
                                layoutStyles = ComponentStyle(),
                                createView = { context -> EmojiImageView(context) },
                                onCreated = { view -> (view as EmojiImageView).reset() },
                                initializer = { view -> (view as EmojiImageView).bind(imageUrl) },
                                wrapContent = true,
                                repeatable = true,
                                actionRegister = { view -> (view as EmojiImageView).recycle() },
                                name = "emoji_image"
                            )
                        )
                    )
                } else {
                    // The fallback binds model.text, which may itself be null.
                    ComponentResult(
                        ComponentSpec(
                            ComponentConfig(
                                styles = ComponentDefaults.DEFAULT,
                                layoutStyles = ComponentStyle(),
                                createView = { context -> AvatarTextView(context) },
                                onCreated = { view -> (view as AvatarTextView).reset() },
                                initializer = { view -> (view as AvatarTextView).bind(model.text) },
                                wrapContent = true,
                                repeatable = true,
                                actionRegister = { view -> (view as AvatarTextView).recycle() },
                                name = "text"
                            )
                        )
                    )
                }
            }
            AvatarType.SOCIAL_AVATAR -> {
                // A null socialAvatarUrl list gives null, so no component is shown, while a
                // non-null list is bound as is, even when empty. Unlike the other components, this
                // one is not repeatable and registers no action.
                model.socialAvatarUrl?.let { urls ->
                    ComponentResult(
                        ComponentSpec(
                            ComponentConfig(
                                styles = ComponentDefaults.DEFAULT,
                                layoutStyles = ComponentStyle(),
                                createView = { context -> SocialAvatarView(context) },
                                onCreated = { view -> (view as SocialAvatarView).reset() },
                                initializer = { view -> (view as SocialAvatarView).bind(urls) },
                                wrapContent = true,
                                repeatable = false,
                                actionRegister = null,
                                name = "social_avatar"
                            )
                        )
                    )
                }
            }
            AvatarType.INTERACTIVE_VIDEO_AVATAR -> buildIcon(model.type)
            else -> {
                // Every other type, including null and REPOST_LOGO, gets no component from
                // convert.
                null
            }
        }
    }

    /**
     * Callable on its own for any type, and the type, possibly null, is passed to
     * AvatarIconView.bind together with the shared config.
     */
    fun buildIcon(type: AvatarType?): ComponentResult = run {
        ComponentResult(
            ComponentSpec(
                ComponentConfig(
                    styles = ComponentDefaults.DEFAULT,
                    layoutStyles = type?.run {
                        // REPOST_LOGO gets a square size from repost_logo_size, resolved per
                        // context. Every other type, and a null type through the elvis, uses the
                        // default ComponentStyle.
                        when (this) {
                            AvatarType.REPOST_LOGO -> ComponentStyle(
                                width = { context -> context.resources.getDimensionPixelSize(R.dimen.repost_logo_size) },
                                height = { context -> context.resources.getDimensionPixelSize(R.dimen.repost_logo_size) }
                            )
                            else -> ComponentStyle()
                        }
                    } ?: ComponentStyle(),
                    createView = { context -> AvatarIconView(context) },
                    onCreated = { view -> (view as AvatarIconView).reset() },
                    initializer = { view -> (view as AvatarIconView).bind(config, type) },
                    wrapContent = true,
                    repeatable = true,
                    actionRegister = { view -> (view as AvatarIconView).recycle() },
                    name = "icon"
                )
            )
        )
    }
}
