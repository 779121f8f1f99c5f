/*
 * Reads and writes CoordinateInfo in protobuf form: tag 1 holds the repeated vertical floats and
 * tag 2 the single horizontal float. decode loops until nextTag returns -1, and encodedSize must
 * count exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CoordinateInfoAdapter extends ProtoAdapter<CoordinateInfo> {
   public CoordinateInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CoordinateInfo.class);
   }

   @Override
   public final CoordinateInfo decode(ProtoReader reader) {
      CoordinateInfo message = new CoordinateInfo();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               // Other tags are read by their wire encoding and discarded, so they neither set
               // fields nor survive a re-encode.
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
               message.horizontal = (Float)ProtoAdapter.FLOAT.decode(reader);
            }
         } else {
            // Each tag-1 entry appends one float, so entries of 1.5 and then 2.0 give vertical =
            // [1.5, 2.0].
            message.vertical.add((Float)ProtoAdapter.FLOAT.decode(reader));
         }
      }
   }

   @Override
   public final int encodedSize(CoordinateInfo value) {
      return ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(1, value.vertical) + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.horizontal) + value.unknownFields().size();
   }

   @Override
   public final void encode(ProtoWriter writer, CoordinateInfo value) {
      ProtoAdapter.FLOAT.asRepeated().encodeWithTag(writer, 1, value.vertical);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.horizontal);
      writer.writeBytes(value.unknownFields());
   }
}
