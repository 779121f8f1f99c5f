/*
 * Wire message holding one optional horizontal float and a list of vertical floats; ADAPTER
 * converts it to and from bytes, and vertical starts as a mutable list so decoding can append.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CoordinateInfo extends Message<CoordinateInfo, CoordinateInfoBuilder> {
   public static final ProtoAdapter<CoordinateInfo> ADAPTER = new CoordinateInfoAdapter();
   public Float horizontal;
   public List<Float> vertical = MutableLists.create();

   @Override
   public CoordinateInfoBuilder newBuilder() {
      return null;
   }

   public CoordinateInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }
}
