/*
 * Yields a key string for the captured fragment; the key is computed at most once per fragment and
 * kept in its cachedKey field.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentTagResolver extends Lambda implements Function0<String> {
    public final VoiceSearchLanguageSettingFragment this$0;

    @Override
    public final Object invoke() {
        String string;
        VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment = this.this$0;
        // A negative index skips both the cache and the arguments and returns the fragment's
        // keyLazy value instead.
        if (voiceSearchLanguageSettingFragment.index < 0) {
            return voiceSearchLanguageSettingFragment.keyLazy.getValue();
        }
        // A key stored by an earlier call is returned as is, so every later call sees the same
        // value.
        String str = voiceSearchLanguageSettingFragment.cachedKey;
        if (str != null) {
            return str;
        }
        // Build the key once and cache it on the fragment
        BaseBundle arguments = ((Fragment) voiceSearchLanguageSettingFragment).getArguments();
        // Without a "key_random" argument, the key is "VoiceSearchLanguageSetting" followed by the
        // current time in milliseconds; a clock value of 12345 gives
        // "VoiceSearchLanguageSetting12345".
        if (arguments == null || (string = arguments.getString("key_random")) == null) {
            string = StringBuilderUtils.release(StringBuilderUtils.acquire().append("VoiceSearchLanguageSetting").append(System.currentTimeMillis()));
        }
        // Storing the key keeps it stable across calls, even though the fallback depends on the
        // clock.
        voiceSearchLanguageSettingFragment.cachedKey = string;
        return string;
    }

    public FragmentTagResolver(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(0);
        this.this$0 = voiceSearchLanguageSettingFragment;
    }
}
