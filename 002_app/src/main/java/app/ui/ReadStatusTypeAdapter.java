/*
 * Wire enum adapter over MessageType that maps each decoded varint to its constant through
 * MessageType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class ReadStatusTypeAdapter extends EnumAdapter {
   public ReadStatusTypeAdapter() {
      super(MessageType.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return MessageType.fromValue(value);
   }
}
