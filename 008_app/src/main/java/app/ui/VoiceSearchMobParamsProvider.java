/*
 * Supplies the tracking parameter map stored under the "mob" key of the fragment's arguments
 * Bundle. It never returns null: when no usable map is found, it returns a new empty HashMap.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.ui.VoiceSearchFragment;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchMobParamsProvider extends Lambda implements Function0<HashMap<String, String>> {
    public final VoiceSearchFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final HashMap<String, String> invoke() {
        Serializable serializable;
        Bundle arguments = ((Fragment) this.fragment).getArguments();
        if (arguments == null) {
            serializable = null;
        } else {
            serializable = arguments.getSerializable("mob");
        }
        // Missing arguments, a missing key or a value that is not a HashMap all lead to the
        // empty-map fallback below.
        if (!(serializable instanceof HashMap)) {
            serializable = null;
        }
        // The cast to HashMap<String, String> is unchecked, so the types of the entries are not
        // verified here.
        HashMap<String, String> hashMap = (HashMap) serializable;
        return hashMap == null ? new HashMap<>() : hashMap;
    }

    public VoiceSearchMobParamsProvider(VoiceSearchFragment voiceSearchFragment) {
        super(0);
        this.fragment = voiceSearchFragment;
    }
}
