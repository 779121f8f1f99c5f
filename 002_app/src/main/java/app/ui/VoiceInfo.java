/*
 * Wire message describing a voice track: language code and id, voice type, and two optional nested
 * PlayAddr values. ADAPTER handles conversion to and from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class VoiceInfo extends Message<VoiceInfo, VoiceInfoBuilder> {
   public static final ProtoAdapter<VoiceInfo> ADAPTER = new VoiceInfoAdapter();
   public String lang;
   public Long language_id;
   public PlayAddr play_addr;
   public PlayAddr play_addr_bytevc1;
   public String voice_type;

   @Override
   public VoiceInfoBuilder newBuilder() {
      return null;
   }

   public VoiceInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }
}
