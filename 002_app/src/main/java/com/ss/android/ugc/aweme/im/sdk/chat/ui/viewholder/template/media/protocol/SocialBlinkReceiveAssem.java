/*
 * Sets the card gravity for received social blink cards to the start edge, fixing it once in the
 * constructor and returning it unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol;

import X.SocialBlinkReceiveData;

public final class SocialBlinkReceiveAssem extends SocialBlinkCardContentAssem<SocialBlinkReceiveData, SocialBlinkReceiveAssem> {
    public final int cardGravity;

    public SocialBlinkReceiveAssem() {
        // Gravity.START
        cardGravity = 8388611;
    }

    @Override
    public final int getCardGravity() {
        return cardGravity;
    }
}
