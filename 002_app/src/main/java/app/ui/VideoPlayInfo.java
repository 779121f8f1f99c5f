/*
 * Wire message for playback details: vid, token, auth and tv_token strings plus a list of hosts.
 * ADAPTER handles encoding, and hosts starts as a mutable list so decoding can append to it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class VideoPlayInfo extends Message<VideoPlayInfo, VideoPlayInfoBuilder> {
   public static final ProtoAdapter<VideoPlayInfo> ADAPTER = new VideoPlayInfoAdapter();
   public String auth;
   public String token;
   public String tv_token;
   public String vid;
   public List<String> hosts = MutableLists.create();

   @Override
   public VideoPlayInfoBuilder newBuilder() {
      return null;
   }

   public VideoPlayInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }
}
