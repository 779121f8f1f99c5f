/*
 * Sets the card gravity for sent social blink cards to the end edge, fixing it once in the
 * constructor and returning it unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol;

import X.SocialBlinkSendData;

public final class SocialBlinkSendAssem extends SocialBlinkCardContentAssem<SocialBlinkSendData, SocialBlinkSendAssem> {
    public final int cardGravity;

    public SocialBlinkSendAssem() {
        // Gravity.END
        cardGravity = 8388613;
    }

    @Override
    public final int getCardGravity() {
        return cardGravity;
    }
}
