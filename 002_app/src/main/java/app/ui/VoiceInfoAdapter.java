/*
 * Converts VoiceInfo to and from protobuf bytes: lang 1, language_id 2 as int64, voice_type 3,
 * play_addr 4 and play_addr_bytevc1 6, with both addresses going through PlayAddr's own adapter.
 * decode reads until nextTag returns -1. encodedSize and encode cover the same five fields in the
 * same order, and their sizes must agree. Field number 5 is mapped in none of the three methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class VoiceInfoAdapter extends ProtoAdapter<VoiceInfo> {
   public VoiceInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, VoiceInfo.class);
   }

   @Override
   public final VoiceInfo decode(ProtoReader reader) {
      VoiceInfo message = new VoiceInfo();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     // Tag 5 and any unknown tag are read by their wire encoding and discarded, so
                     // encode never writes them back.
                     if (tag != 6) {
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                     } else {
                        // Nested PlayAddr values are decoded from their length-delimited bytes; a
                        // repeated tag replaces the earlier address.
                        message.play_addr_bytevc1 = (PlayAddr)PlayAddr.ADAPTER.decode(reader);
                     }
                  } else {
                     message.play_addr = (PlayAddr)PlayAddr.ADAPTER.decode(reader);
                  }
               } else {
                  message.voice_type = (String)ProtoAdapter.STRING.decode(reader);
               }
            } else {
               // INT64 reads a varint into a Long, covering the full 64-bit range for the language
               // id.
               message.language_id = (Long)ProtoAdapter.INT64.decode(reader);
            }
         } else {
            message.lang = (String)ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(VoiceInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.lang) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.language_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.voice_type) + PlayAddr.ADAPTER.encodedSizeWithTag(4, value.play_addr) + PlayAddr.ADAPTER.encodedSizeWithTag(6, value.play_addr_bytevc1) + value.unknownFields().size();
   }

   @Override
   public final void encode(ProtoWriter writer, VoiceInfo value) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lang);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.language_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.voice_type);
      PlayAddr.ADAPTER.encodeWithTag(writer, 4, value.play_addr);
      PlayAddr.ADAPTER.encodeWithTag(writer, 6, value.play_addr_bytevc1);
      writer.writeBytes(value.unknownFields());
   }
}
