/*
 * Declares the two callbacks a ProtocolCallback gets for the Eoy card being shown and hidden.
 */
package com.ss.android.ugc.aweme.creationeoycard;

import app.ui.ProtocolCallback;

public interface CreationEoyAdaptionProtocol extends ProtocolCallback {

    void onEoyCardShown();

    void onEoyCardHidden();
}
