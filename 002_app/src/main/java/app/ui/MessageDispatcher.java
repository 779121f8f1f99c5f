/*
 * Turns incoming messages into channel values; getLimit gives the int used when the listener is
 * registered.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * 消息分发器
 */
public interface MessageDispatcher<T, M>
    extends ChannelTransformer<T, M> {
    public int getLimit();
    public void dispatch(IMessage msg,ChannelListener<T> dc);
}
