/*
 * Wire enum adapter for PushType that maps each decoded varint to its constant through
 * PushType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class PushTypeAdapter extends EnumAdapter {
   public PushTypeAdapter() {
      super(PushType.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return PushType.fromValue(value);
   }
}
