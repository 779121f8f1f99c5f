/*
 * Holds one boolean, enable, keyed enable_voice_input_bugfix, which is true when no value is
 * given.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoVoiceInputBugfixParams {

    @_02u2("enable_voice_input_bugfix")
    public final boolean enable;

    public TakoVoiceInputBugfixParams() {
        this(true);
    }

    public TakoVoiceInputBugfixParams(boolean enable) {
        this.enable = enable;
    }
}
