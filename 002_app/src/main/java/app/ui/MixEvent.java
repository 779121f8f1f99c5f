/*
 * Carries one mix request: video frames keyed by string, a layout list and the output video size.
 * Both collections start empty.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MixEvent {
   public List<MixLayoutItem> layoutList;
   public final HashMap<String, VideoFrame> textureMap;
   public int videoHeight;
   public int videoWidth;

   public MixEvent() {
      this.textureMap = new HashMap<>();
      this.layoutList = new ArrayList<>();
   }

   @Override
   public final String toString() {
      // layoutList is printed through ListFormatter rather than the list's own toString.
      return StringBuilderUtils.text(StringBuilderUtils.obtain().append("MixEvent(textureMap=").append(this.textureMap).append(", layoutList=").append(ListFormatter.format(this.layoutList)).append("), videoWidth=").append(this.videoWidth).append(", videoHeight=").append(this.videoHeight));
   }
}
