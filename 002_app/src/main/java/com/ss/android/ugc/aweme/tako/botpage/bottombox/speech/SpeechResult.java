/*
 * Holds one text value tagged with the key "text", which is an empty string when built with no
 * argument.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.speech;

import X._02u2;

import app.StringBuilderUtils;

public final class SpeechResult {

    @_02u2("text")
    public final String text;

    public SpeechResult() {
        this("");
    }

    public SpeechResult(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        // The pooled builder gives output such as "SpeechResult(text=hi)"; a null text prints as
        // "null".
        StringBuilder sb = StringBuilderUtils.obtain();
        return StringBuilderUtils.recycleToString(
                sb.append("SpeechResult(")
                        .append("text=")
                        .append(text)
                        .append(')')
        );
    }
}
