/*
 * Immutable pair of a preview type and optional bot info, passed to label providers.
 */
package app.ui;

public final class LabelRequest {
    public final BotInfo info;
    public final PreviewType type;

    public LabelRequest(PreviewType previewType, BotInfo botInfo) {
        this.type = previewType;
        this.info = botInfo;
    }
}
