/*
 * Returns the "key_from" string from the voice search fragment's arguments. It defaults to an
 * empty string when the arguments bundle is absent or the key is missing or null, so callers
 * always receive a non-null value.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.search.pages.voice.core.ui.VoiceSearchContainerFragment;

import kotlin.jvm.functions.Function0;

public final class VoiceKeyFromProvider extends LambdaBase implements Function0<String> {
    public final VoiceSearchContainerFragment fragment;
    
    @Override
    public final Object invoke() {
        String str = "";
        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
            String str2 = arguments.getString("key_from");
            if (str2 != null) {
                str = str2;
            }
        }
        return str;
    }
    
    public VoiceKeyFromProvider(VoiceSearchContainerFragment voiceSearchContainerFragment) {
        super(0);
        fragment = voiceSearchContainerFragment;
    }
}
