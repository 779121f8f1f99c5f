/*
 * Single-method contract that reports whether a given live message is accepted.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public interface MessageAcceptor {
    boolean accept(IMessage message);
}
