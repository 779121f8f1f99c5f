/*
 * Maps a gift collection message holder to index 0 when the collection's message type is 2, and to
 * 1 for any other type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;

public final class GiftCollectionTypeIndexer<T> implements TypeIndexer {

    public static final GiftCollectionTypeIndexer INSTANCE = new GiftCollectionTypeIndexer();

    @Override public final int indexOf(Object model) {
        // The casts assume every model holds a GiftCollectionUpdateMessage with a non-null
        // collection; any other model throws.
        MessageHolder<?> holder = (MessageHolder<?>) model;
        Object fieldMsg = holder.message;
        GiftCollectionUpdateMessage message = (GiftCollectionUpdateMessage) fieldMsg;

        return message.giftCollection.messageType == 2L ? 0 : 1;
    }
}
