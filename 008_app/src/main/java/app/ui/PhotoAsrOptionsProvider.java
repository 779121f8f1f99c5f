/*
 * Reads the photo assistant's ASR options from the settings key
 * "photo_text_ai_assistant_asr_config". When no value is found, it falls back to
 * PhotoAsrDefaults.defaultOptions.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.image.photoassistant.impl.asr.ImagePhotoAIAssistantAsrOptions;

import kotlin.jvm.functions.Function0;

public final class PhotoAsrOptionsProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<ImagePhotoAIAssistantAsrOptions> cls = ImagePhotoAIAssistantAsrOptions.class;
        ImagePhotoAIAssistantAsrOptions imagePhotoAIAssistantAsrOptions = PhotoAsrDefaults.defaultOptions;
        // The defaults are passed in as the fallback and are applied again if the lookup still
        // returns null. The result is null only when the defaults themselves are null.
        Object value = settingsManager.getSettingValue("photo_text_ai_assistant_asr_config", cls, imagePhotoAIAssistantAsrOptions);
        if (value == null) {
            value = imagePhotoAIAssistantAsrOptions;
        }
        return value;
    }

    public PhotoAsrOptionsProvider() {
        super(0);
    }
}
