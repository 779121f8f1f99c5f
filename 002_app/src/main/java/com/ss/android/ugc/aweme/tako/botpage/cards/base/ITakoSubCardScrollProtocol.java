/*
 * Callback contract with a single request to scroll to a given position.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base;

import app.ui.ProtocolCallback;

public interface ITakoSubCardScrollProtocol extends ProtocolCallback {
    void scrollToPosition(int i);
}
