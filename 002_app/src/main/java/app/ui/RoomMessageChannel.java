/*
 * Base for channels fed both by the RoomChannel data channel and by room messages. Converted room
 * values and incoming messages are both handed to the dispatcher, with this channel passed as the
 * listener it reports to.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

/**
 * 消息抽象通道
 */
public abstract class RoomMessageChannel<T>
    extends DataChannelBase
    implements OnMessageListener {
  public IMessageManager messageManager;
  public final MessageDispatcher<T, Room> dispatcher;

  public RoomMessageChannel(
      DataChannel dc,
      ChannelKey<T> key,
      MessageDispatcher<T,Room> dispatcher
  ) {
    super(dc, key, RoomChannel.class);
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The manager is looked up at start; if none is found, no listener is registered and messages
    // never reach the dispatcher.
    messageManager = (IMessageManager) diContainer.Rk0(MessageManagerChannel.class);
    IMessageManager tmp = messageManager;
    if(tmp != null) {
      tmp.addMessageListener(dispatcher.getLimit(), this);
    }
  }

  @Override
  public final void release() {
    super.onStart();
    IMessageManager tmp = messageManager;
    // Unregisters with the same getLimit value used in onStart, so the dispatcher must return a
    // stable value.
    if(tmp != null) {
      tmp.removeMessageListener(dispatcher.getLimit(), this);
    }
    messageManager = null;
  }

  @Override
  public final Object convert(Object dcValue) {
    return dispatcher.transform(dcValue, this);
  }

  @Override
  public final void onMessage(IMessage iMessage) {
    dispatcher.dispatch(iMessage, this);
  }
}
