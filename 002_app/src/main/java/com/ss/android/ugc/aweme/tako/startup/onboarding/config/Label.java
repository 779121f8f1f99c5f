/*
 * Holds onboarding text labels read from JSON: a hint label, its hintLabelForV4 counterpart, and
 * two main titles.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;

public final class Label {

    @JsonKey("hintLabel")
    public final String hintLabel;

    @JsonKey("hintLabelForV4")
    public final String hintLabelForV4;

    @JsonKey("mainTitle1")
    public final String mainTitle1;

    @JsonKey("mainTitle2")
    public final String mainTitle2;

    /**
     * Every label is null after this constructor, so display code must handle an absent string.
     */
    public Label() {
        this(null, null, null, null);
    }

    public Label(final String hintLabel, final String hintLabelForV4, final String mainTitle1, final String mainTitle2) {
        this.hintLabel = hintLabel;
        this.hintLabelForV4 = hintLabelForV4;
        this.mainTitle1 = mainTitle1;
        this.mainTitle2 = mainTitle2;
    }

}
