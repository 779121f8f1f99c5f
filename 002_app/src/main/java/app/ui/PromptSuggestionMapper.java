/*
 * Converts a CanvasPromptSuggestion into a PromptSuggestionProto. A null prompt id becomes an
 * empty string, the base64 content is decoded to bytes, and the display text is copied as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.CanvasPromptSuggestion;

public final class PromptSuggestionMapper {
    public static final PromptSuggestionProto toPromptSuggestion(CanvasPromptSuggestion canvasPromptSuggestion) {
        PromptSuggestionProtoBuilder builder = new PromptSuggestionProtoBuilder();
        String str = canvasPromptSuggestion.promptId;
        builder.promptId = str == null ? "" : str;

        String contentPb = canvasPromptSuggestion.contentPb;
        // Null content stays null rather than being decoded.
        builder.contentPb = contentPb != null ? Base64ExtProxy.decodeBase64ToBytes(contentPb) : null;
        builder.displayText = canvasPromptSuggestion.displayText;
        return builder.build();
    }
}
