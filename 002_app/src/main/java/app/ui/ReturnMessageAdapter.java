/*
 * Wire adapter that reads and writes ReturnMessage as a length-delimited message. Tag 1 holds the
 * ret string, and every other tag is kept as an unknown field so it survives a decode and
 * re-encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReturnMessageAdapter extends ProtoAdapter {

   public ReturnMessageAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnMessage.class);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      ReturnMessageBuilder builder = new ReturnMessageBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // Tag -1 marks the end of the message; endMessage has to run before the builder builds.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            FieldEncoding encoding = reader.peekFieldEncoding();
            // Unknown tags are decoded with the raw adapter for their wire encoding and stored on
            // the builder rather than dropped.
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         } else {
            builder.ret = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(Object value) {
      ReturnMessage message = (ReturnMessage) value;
      // Must agree with encode: the tagged ret field plus the raw unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, message.ret) + message.unknownFields().size();
   }

   @Override
   public final Object redact(Object value) {
      ReturnMessageBuilder builder = ((ReturnMessage) value).newBuilder();
      // Redaction drops only the unknown fields; ret is kept.
      builder.clearUnknownFields();
      return builder.build();
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      ReturnMessage message = (ReturnMessage) value;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, message.ret);
      writer.writeBytes(message.unknownFields());
   }
}
