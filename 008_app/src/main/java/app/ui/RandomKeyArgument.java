/*
 * Reads the "key_random" string from the captured fragment's arguments.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import kotlin.jvm.functions.Function0;

public final class RandomKeyArgument extends Lambda implements Function0<String> {
    public final VoiceSearchLanguageSettingFragment this$0;

    @Override
    public final Object invoke() {
        String string;
        BaseBundle arguments = ((Fragment) this.this$0).getArguments();
        // Without arguments or that key, the result is "VoiceSearchLanguageSetting" plus the
        // current time in milliseconds, so a clock value of 12345 gives
        // "VoiceSearchLanguageSetting12345"; nothing is cached here, so repeated calls can differ.
        if (arguments == null || (string = arguments.getString("key_random")) == null) {
            string = StringBuilderUtils.release(StringBuilderUtils.acquire().append("VoiceSearchLanguageSetting").append(System.currentTimeMillis()));
        }
        return string;
    }

    public RandomKeyArgument(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(0);
        this.this$0 = voiceSearchLanguageSettingFragment;
    }
}
