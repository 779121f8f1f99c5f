/*
 * Keeps a room's decorations in step in two directions: updateDecoration sends a change through
 * the donation sticker API, and onMessage turns incoming decoration-modify messages into
 * RoomDecoration lists for the attached view. attachView must run before messages can arrive,
 * because it is where the presenter registers itself with the message manager. The room id given
 * at construction is the only state the presenter holds itself.
 */
package app.ui;

import Y.ActionConsumer;

import com.bytedance.android.livesdk.chatroom.api.DonationStickerApi;
import com.bytedance.android.livesdk.model.DonationSticker;
import com.bytedance.android.livesdk.model.RoomDecoration;
import com.bytedance.android.livesdk.model.message.DecorationModifyMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DecorationModifyPresenter extends BasePresenter<RoomDecorationListener> implements OnMessageListener {
    public final long roomId;

    public DecorationModifyPresenter(long j) {
        this.roomId = j;
    }

    @Override
    public final void attachView(RoomDecorationListener roomDecorationListener) {
        super.attachView(roomDecorationListener);
        IMessageManager messageManager = this.mMessageManager;
        if (messageManager != null) {
            // Registration is skipped silently when no message manager exists, and then no
            // decoration messages reach onMessage.
            messageManager.addMessageListener(MessageType.MODIFY_DECORATION.getIntType(), this);
        }
    }

    /**
     * The response goes through ResponseMapper; successes go to the shared SuccessConsumer and
     * errors to an ActionConsumer bound to this presenter.
     */
    public final void updateDecoration(int i, Map map) {
        ((DonationStickerApi) ApiFactory.create(DonationStickerApi.class)).setDecoration(this.roomId, i, map).compose(new ResponseMapper()).subscribe(SuccessConsumer.INSTANCE, new ActionConsumer(this, 63));
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        MessageType messageType = ((BaseMessage) iMessage).getMessageType();
        // Guards the switch, since switching on a null enum throws NullPointerException.
        if (messageType != null) {
            switch (messageType) {
                case MODIFY_DECORATION:
                    if (iMessage instanceof DecorationModifyMessage) {
                        RoomDecorationListener roomDecorationListener = (RoomDecorationListener) this.mView;
                        // With no view attached the message is dropped, not queued.
                        if (roomDecorationListener != null) {
                            List<DonationSticker> list = ((DecorationModifyMessage) iMessage).decorationList;
                            ArrayList<RoomDecoration> arrayList = new ArrayList<>();
                            // A null or empty sticker list still results in setDecorations being
                            // called, with an empty list.
                            if (list != null && !list.isEmpty()) {
                                Iterator<DonationSticker> it = list.iterator();
                                while (it.hasNext()) {
                                    // Each sticker maps to one decoration in the same order, so
                                    // three stickers give a list of three.
                                    arrayList.add(it.next().toDecoration());
                                }
                            }
                            roomDecorationListener.setDecorations(arrayList);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
