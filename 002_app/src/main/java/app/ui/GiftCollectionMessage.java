/*
 * Message holder for gift collection updates that reports no description and no user, and uses a
 * fixed icon. Its bind method loads the collection's gift image through the host Fresco helper. It
 * passes the image to the caller's callback through a GiftImageCallback, but only when the display
 * text has a usable pattern and contains a gift piece.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import online.lihon.tiktok.R;

public final class GiftCollectionMessage extends MessageHolder<GiftCollectionUpdateMessage> implements GiftCollectionBinder {

    public GiftCollectionMessage(GiftCollectionUpdateMessage message) {
        super(message);
    }

    @Override public final int getIconRes() {
        return R.drawable.f3d;
    }

    @Override
    public final void bind(BitmapCallback callback) {
        // A missing base message or display text ends binding without ever calling the callback.
        CommonMessageData data = this.message.baseMessage;
        if (data != null) {
            Text displayText = data.displayText;
            if (displayText == null) {
                return;
            }
            String defaultPattern = displayText.defaultPattern;
            boolean hasPattern = false;
            // A pattern counts as present when the key resolves in the text dictionary; a non-null
            // default pattern also allows binding to continue.
            if (displayText.key != null && TextDictionary.getInstance().lookup(displayText.key) != null) {
                hasPattern = true;
            }

            if (hasPattern || defaultPattern != null) {
                // Each gift piece that carries a gift value starts its own load, and the image
                // always comes from the collection's gift rather than from the piece.
                for (TextPiece piece : displayText.pieces) {
                    if (piece.type == PieceType.GIFT.getPieceType() && piece.giftValue != null) {
                        GiftCollectionUpdateMessage messageModel = this.message;
                        Gift gift = messageModel.giftCollection.gift;
                        // A null gift stops the whole loop, so later pieces are not examined.
                        if (gift == null) {
                            return;
                        }
                        ImageModel imageModel = gift.image;
                        IHostFrescoHelper frescoHelper = ServiceLocator7.get(IHostFrescoHelper.class);
                        GiftImageCallback imageCallback = new GiftImageCallback(this, callback);
                        frescoHelper.loadBitmap(imageModel, imageCallback);
                    }
                }
            }
        }
    }

    @Override
    public final CharSequence getDescription() {
        return null;
    }

    @Override
    public final User getUser() {
        return null;
    }
}
