/*
 * Callback contract for highlighting: whether a message at an index should highlight, the
 * highlight position, closed state and an animation view holder.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base;

import app.ui.ProtocolCallback;
import app.ui.ViewHolderBase;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public interface ITakoHighLightAnimProtocol extends ProtocolCallback {
    ViewHolderBase getHighlightAnim(int i);

    int getHighlightPosition();

    boolean isClosed();

    boolean shouldHighlight(Message message, int i);
}
