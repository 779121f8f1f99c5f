/*
 * Writes caption status fields for an item into a parameter builder and does nothing when the item
 * is null. A non-null error marks the caption status as unavailable and is also written as the
 * reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class CaptionStatusReporter {
    public static final void reportCaptionStatus(ParamBuilder params, Aweme aweme, Boolean type, String error) {
        if (aweme != null) {
            boolean unavailable = error != null;
            // Photo-mode items skip the caption type and caption status, but auto-translation
            // status and the error reason are still reported.
            if (!AwemeExtKt.isPhotoMode(aweme)) {
                // A null type leaves caption_type out; true maps to original and false to
                // translation.
                if (type != null) {
                    params.putString("caption_type", type ? "original" : "translation");
                }

                // Only one status key is written: original when the item has an original caption,
                // translation otherwise. For example, no error with native captions on gives
                // original_caption_status set to on.
                if (AwemeBubbleHelper.hasOriginalCaption(aweme)) {
                    params.putString(
                            "original_caption_status",
                            unavailable ? "unavailable"
                               : (CaptionSettings.getInstance().isNativeCaptionOn() ? "on" : "off")
                    );
                } else {
                    params.putString(
                            "translation_caption_status",
                            unavailable ? "unavailable"
                                : (CaptionSettings.getInstance().isForeignCaptionOn() ? "on" : "off")
                    );
                }
            }

            if (!AwemeBubbleHelper.captionHelper.isAutoTranslationUnsupported(aweme)) {
                params.putString(
                        "auto_translation_status",
                        !CaptionSettings.getInstance().isMasterTranslationOn() ? "off" : "on"
                );
            }

            if (Boolean.valueOf(error != null).booleanValue()) {
                params.putString(
                        "captions_unavailable_reason",
                        error == null ? null : (String)error
                );
            }
        }
    }
}
