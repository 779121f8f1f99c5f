/*
 * Wire protobuf adapter for AckMessageRequestBody. Field 1 is start_timestamp (int64), field 2 is
 * id (string), and fields 3 to 6 are the conversation, message, push and command enums.
 * encodedSize, encode and decode must use the same tags and adapters, and unknown fields are
 * carried through so a decode followed by an encode keeps them.
 */
package app.ui;

import com.bytedance.im.core.proto.AckMessageRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ReadAckRequestAdapter extends ProtoAdapter {
   public ReadAckRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AckMessageRequestBody.class);
   }

   @Override
   public final int encodedSize(Object value) {
      AckMessageRequestBody body = (AckMessageRequestBody) value;
      // The size is the sum of every tagged field plus the raw unknown-field bytes. It has to
      // match what encode writes field for field, or the length prefix of an enclosing message
      // will be wrong.
      return INT64.encodedSizeWithTag(1, body.start_timestamp)
         + STRING.encodedSizeWithTag(2, body.id)
         + ConversationType.ADAPTER.encodedSizeWithTag(3, body.conv_type)
         + MessageType.ADAPTER.encodedSizeWithTag(4, body.msg_type)
         + PushType.ADAPTER.encodedSizeWithTag(5, body.push_type)
         + CommandType.ADAPTER.encodedSizeWithTag(6, body.cmd)
         + body.unknownFields().size();
   }

   @Override
   public final Object decode(ProtoReader reader) {
      AckMessageRequestBodyBuilder builder = new AckMessageRequestBodyBuilder();
      // The token from beginMessage must be handed back to endMessage when the fields run out,
      // which closes this nested message.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         // A tag of -1 marks the end of this message, and the builder is built only then, after
         // every field has been read.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch (tag) {
            case 1:
               builder.start_timestamp = INT64.decode(reader);
               break;
            case 2:
               builder.id = STRING.decode(reader);
               break;
            case 3:
               try {
                  builder.conv_type = ConversationType.ADAPTER.decode(reader);
               } catch (EnumConstantNotFoundException e) {
                  // An enum number this client does not know is kept as a varint unknown field
                  // under the same tag, so encode writes it out again instead of dropping it. For
                  // example, push_type 99 would be kept as unknown tag 5 with value 99.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 4:
               try {
                  builder.msg_type = MessageType.ADAPTER.decode(reader);
               } catch (EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 5:
               try {
                  builder.push_type = PushType.ADAPTER.decode(reader);
               } catch (EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 6:
               try {
                  builder.cmd = CommandType.ADAPTER.decode(reader);
                  break;
               } catch (EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                  break;
               }
            default:
               // Any other tag is read with the raw adapter for its wire encoding and stored as an
               // unknown field.
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               break;
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) {
      AckMessageRequestBody body = (AckMessageRequestBody) value;
      INT64.encodeWithTag(writer, 1, body.start_timestamp);
      STRING.encodeWithTag(writer, 2, body.id);
      ConversationType.ADAPTER.encodeWithTag(writer, 3, body.conv_type);
      MessageType.ADAPTER.encodeWithTag(writer, 4, body.msg_type);
      PushType.ADAPTER.encodeWithTag(writer, 5, body.push_type);
      CommandType.ADAPTER.encodeWithTag(writer, 6, body.cmd);
      // Unknown fields are written last, after all six known tags.
      writer.writeBytes(body.unknownFields());
   }
}
