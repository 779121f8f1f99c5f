/*
 * Turns intent type wire strings and card statuses into short string labels for tracking; unknown
 * intents and the clarify status both yield null.
 */
package app.ui;

/**
 * 意图类型与卡片状态到埋点标签的映射。
 */
public final class CanvasLabelMapper {
    public static final int DEFAULT_PRIORITY = 0;

    public static String toTypeLabel(String intentType) {
        IntentType.Companion.getClass();
        // The wire string is parsed first; GENERATE_AI_LIVE and GENERATE_STICKER share the
        // "sticker" label.
        IntentType type = StickerTypeWireParser.fromWire(intentType);
        switch (type) {
            case GENERATE_IMAGE:
                return "image";
            case GENERATE_AI_LIVE:
            case GENERATE_STICKER:
                return "sticker";
            case GENERATE_STORY:
                return "story";
            case UNKNOWN:
                return null;
            default:
                // An enum constant with no case here throws, so each new constant needs its own
                // branch in both switches.
                throw new UnmatchedBranchException();
        }
    }

    public static String toStatusLabel(CardStatus2 status) {
        switch (status) {
            case GENERATING:
                return "generating";
            case SUCCESS:
                return "generated";
            case FAILURE:
                return "failed";
            case CLARIFY:
                return null;
            default:
                throw new UnmatchedBranchException();
        }
    }
}
