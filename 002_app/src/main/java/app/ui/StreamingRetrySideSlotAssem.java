/*
 * Assem for the streaming retry side slot whose state never depends on the list, the message or
 * the position.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streaming.ui.chatroom.StreamingRetrySideSlot;

import java.util.List;

public final class StreamingRetrySideSlotAssem extends Assem<StreamingRetrySideSlot, StreamingRetryState> {
   public StreamingRetrySideSlotAssem() {
      super(new AssemblerSpec(ClassReflection.getKotlinClass(StreamingRetrySideSlot.class)));
   }

   @Override
   public final AssemResult<StreamingRetryState> resolveState(List<? extends ChatMessage2> uiList, ChatMessage2 chatMessage, int position) {
      // Each call builds a new state with false and three nulls, flagged true.
      return new AssemResult<>(new StreamingRetryState(false, null, null, null), true);
   }
}
