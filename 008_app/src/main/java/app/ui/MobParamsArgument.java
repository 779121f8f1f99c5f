/*
 * Reads the serializable "mob" argument of the captured fragment as a map of strings, and always
 * returns a non-null map.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MobParamsArgument extends Lambda implements Function0<HashMap<String, String>> {
    public final VoiceSearchLanguageSettingFragment this$0;

    @Override
    public final Object invoke() {
        Bundle arguments = ((Fragment) this.this$0).getArguments();
        // The null check on the bundle keeps a fragment created without arguments from failing
        // here.
        Serializable serializable = arguments != null ? arguments.getSerializable("mob") : null;
        // Anything that is not a map falls back to an empty one
        HashMap map = serializable instanceof HashMap ? (HashMap) serializable : null;
        // A missing bundle, a missing key or a value of another type all produce a new empty
        // HashMap; only the map type is tested, not the types of its keys or values.
        return map == null ? new HashMap() : map;
    }

    public MobParamsArgument(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(0);
        this.this$0 = voiceSearchLanguageSettingFragment;
    }
}
