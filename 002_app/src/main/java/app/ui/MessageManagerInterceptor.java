/*
 * An interceptor that must be given the message manager it works with through setMessageManager.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public interface MessageManagerInterceptor extends IInterceptor {
    void setMessageManager(final IMessageManager iMessageManager);
}
