/*
 * Translates VideoPlayInfo to and from protobuf bytes using field numbers vid 1, token 2, auth 3,
 * tv_token 4 and hosts 5. decode reads tags until nextTag returns -1, then closes the message with
 * the token from beginMessage. encodedSize and encode list the same five fields in the same order,
 * and the size must match the bytes written exactly.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class VideoPlayInfoAdapter extends ProtoAdapter<VideoPlayInfo> {
   public VideoPlayInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoPlayInfo.class);
   }

   @Override
   public final VideoPlayInfo decode(ProtoReader reader) {
      VideoPlayInfo message = new VideoPlayInfo();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // The nested tests pick a field by number; a string field seen twice keeps the later
         // value.
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 5) {
                        // Tags other than 1 to 5 are consumed by their wire encoding and dropped,
                        // not kept in unknownFields.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                     } else {
                        // hosts is repeated: each tag-5 entry appends one string, preserving
                        // arrival order.
                        message.hosts.add((String)ProtoAdapter.STRING.decode(reader));
                     }
                  } else {
                     message.tv_token = (String)ProtoAdapter.STRING.decode(reader);
                  }
               } else {
                  message.auth = (String)ProtoAdapter.STRING.decode(reader);
               }
            } else {
               message.token = (String)ProtoAdapter.STRING.decode(reader);
            }
         } else {
            message.vid = (String)ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(VideoPlayInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tv_token) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.hosts) + value.unknownFields().size();
   }

   @Override
   public final void encode(ProtoWriter writer, VideoPlayInfo value) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tv_token);
      // Writes one tag-5 entry per host, the form decode expects.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.hosts);
      writer.writeBytes(value.unknownFields());
   }
}
