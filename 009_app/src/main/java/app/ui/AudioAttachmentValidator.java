/*
 * Validator under a fixed name that matches send results with error code 1813 and messages with at
 * least one attachment that has a non-empty audio id.
 */
package app.ui;

import java.util.List;

public final class AudioAttachmentValidator extends MessageValidator {
    public AudioAttachmentValidator() {
        super("camera-validate-audio-attachment");
    }

    public final boolean shouldHandle(SendResult result) {
        Integer num = result.errorCode;
        // A null error code never matches.
        return num != null && num.intValue() == 1813;
    }

    public final boolean appliesTo(ChatMessage2 bag) {
        List list;
        // A null message or a null attachment list counts as having no audio.
        if (bag == null || (list = bag.getAttachments()) == null) {
            return false;
        }
        for (Attachment attachment : (List<Attachment>) list) {
            String audioId = attachment.getAudioId();
            // An empty audio id is treated the same as a missing one.
            if (audioId != null && audioId.length() > 0) {
                return true;
            }
        }
        return false;
    }
}
