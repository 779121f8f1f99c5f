/*
 * Holds a single duration value tagged with the key "duration". Two instances are equal exactly
 * when their durations match, and hashCode is derived from that same long, so equal objects always
 * hash alike.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.speech;

import X._02u2;

import app.StringBuilderUtils;
import app.ViewUtils;

public final class SpeechAudioInfo {

    @_02u2("duration")
    public final long duration;

    public SpeechAudioInfo() {
        // With no argument the duration is 0.
        this(0L);
    }

    public SpeechAudioInfo(long durationMillis) {
        this.duration = durationMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeechAudioInfo)) return false;

        SpeechAudioInfo castOther = (SpeechAudioInfo) other;
        return duration == castOther.duration;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashLong(duration);
    }

    @Override
    public final String toString() {
        // The pooled builder gives text such as "SpeechAudioInfo(duration=1500)" for a duration of
        // 1500.
        StringBuilder sb = StringBuilderUtils.obtain();
        return StringBuilderUtils.recycleToString(
                sb.append("SpeechAudioInfo(")
                        .append("duration=")
                        .append(duration)
                        .append(')')
        );
    }
}
