/*
 * Holds immutable onboarding settings: an integer type plus five strings keyed
 * logo_anim_non_en_replace_text_1 through _5. The constructor maps these keys in order onto
 * replaceText1 to replaceText5.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoOnboardingParams {

    @_02u2("type")
    public final int type;

    @_02u2("logo_anim_non_en_replace_text_1")
    public final String replaceText1;

    @_02u2("logo_anim_non_en_replace_text_2")
    public final String replaceText2;

    @_02u2("logo_anim_non_en_replace_text_3")
    public final String replaceText3;

    @_02u2("logo_anim_non_en_replace_text_4")
    public final String replaceText4;

    @_02u2("logo_anim_non_en_replace_text_5")
    public final String replaceText5;

    /**
     * Sets type to 0 and all five replacement texts to the empty string, so no field is null after
     * this constructor.
     */
    public TakoOnboardingParams() {
        this(0, "", "", "", "", "");
    }

    public TakoOnboardingParams(int type, String replaceText1, String replaceText2, String replaceText3, String replaceText4, String replaceText5) {
        this.type = type;
        this.replaceText1 = replaceText1;
        this.replaceText2 = replaceText2;
        this.replaceText3 = replaceText3;
        this.replaceText4 = replaceText4;
        this.replaceText5 = replaceText5;
    }
}
