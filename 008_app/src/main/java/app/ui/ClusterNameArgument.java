/*
 * Reads the "current_cluster" string from the captured fragment's arguments.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import kotlin.jvm.functions.Function0;

public final class ClusterNameArgument extends Lambda implements Function0<String> {
    public final VoiceSearchLanguageSettingFragment this$0;

    @Override
    public final Object invoke() {
        String string;
        BaseBundle arguments = ((Fragment) this.this$0).getArguments();
        // The assignment inside the condition lets one expression cover both fallbacks, a missing
        // bundle and a missing or null value, so this method never returns null and gives an empty
        // string instead.
        return (arguments == null || (string = arguments.getString("current_cluster")) == null) ? "" : string;
    }

    public ClusterNameArgument(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(0);
        this.this$0 = voiceSearchLanguageSettingFragment;
    }
}
