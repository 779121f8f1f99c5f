/*
 * Reads the integer "enter_page" from the voice search fragment's arguments. With no arguments
 * bundle it returns 1. With a bundle that lacks the key, Bundle.getInt gives 0, so the two cases
 * differ.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.search.pages.voice.core.ui.VoiceSearchContainerFragment;

import kotlin.jvm.functions.Function0;

public final class EnterPageProvider extends LambdaBase implements Function0<Integer> {
    public final VoiceSearchContainerFragment fragment;
    
    @Override
    public final Object invoke() {
        BaseBundle arguments = fragment.getArguments();
        return Integer.valueOf(arguments == null ? 1 : arguments.getInt("enter_page"));
    }
    
    public EnterPageProvider(VoiceSearchContainerFragment voiceSearchContainerFragment) {
        super(0);
        fragment = voiceSearchContainerFragment;
    }
}
