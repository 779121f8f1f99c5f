/*
 * Immutable pair of string paths, smartcodec and statics, each tagged with a _02u2 annotation
 * carrying its own name. The no-argument constructor sets both to empty strings.
 */
package com.ss.android.ugc.gamora.editor.smartsynthesis;

import X._02u2;

public final class SmartSynthesisModelPath {

    @_02u2("smartcodec")
    public final String smartcodec;

    @_02u2("statics")
    public final String statics;

    public SmartSynthesisModelPath() {
        this("", "");
    }

    public SmartSynthesisModelPath(
            String smartcodec,
            String statics
    ) {
        this.smartcodec = smartcodec;
        this.statics = statics;
    }
}
