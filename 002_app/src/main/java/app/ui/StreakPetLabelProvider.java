/*
 * Gives streak-pet bots a prefix label for inbox and push previews. getLabel filters by preview
 * type, and labelFor checks the bot scene and builds the item from the display name. Every other
 * case returns the shared empty label.
 */
package app.ui;

public final class StreakPetLabelProvider implements LabelProvider {
    public StreakPetLabelProvider() {
        BotSceneCompanion companion = BotScene2.Companion;
    }

    public static BotLabelItem labelFor(LabelRequest request) {
        BotInfo info = request.info;
        if (info != null) {
            BotScene2 scene = info.getScene();
            if (scene != null) {
                switch (scene) {
                    case STREAK_PET:
                        // Mask 3 leaves bit 4 clear, so the display name text is kept as the
                        // prefix.
                        return new BotLabelItem(String.valueOf(request.info != null ? request.info.getDisplayName() : null), 3);
                    default:
                        break;
                }
            }
        }
        // Reached when there is no bot info, no scene, or a scene other than STREAK_PET.
        return BotLabelItem.EMPTY;
    }

    @Override
    public final BotLabelItem getLabel(LabelRequest request) {
        // Only INBOX_PREVIEW and PUSH_PREVIEW go on to labelFor; other preview types get EMPTY.
        switch (request.type) {
            case INBOX_PREVIEW:
                return labelFor(request);
            case PUSH_PREVIEW:
                return labelFor(request);
            default:
                return BotLabelItem.EMPTY;
        }
    }
}
