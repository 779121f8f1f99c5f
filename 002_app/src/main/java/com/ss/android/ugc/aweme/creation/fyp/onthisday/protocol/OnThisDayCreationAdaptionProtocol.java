/*
 * Declares the two callbacks a ProtocolCallback gets for the on-this-day card being shown and
 * hidden.
 */
package com.ss.android.ugc.aweme.creation.fyp.onthisday.protocol;

import app.ui.ProtocolCallback;

public interface OnThisDayCreationAdaptionProtocol extends ProtocolCallback {

    void onThisDayCardShown();

    void onThisDayCardHidden();
}
