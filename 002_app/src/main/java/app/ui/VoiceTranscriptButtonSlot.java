/*
 * Voice-message transcript button slot assem bound to DMVoiceMessageSideTranscriptButtonUISlot
 * that delegates all state work to another assem. The constructor registers the slot class through
 * AssemblerSpec and keeps the given assem. resolveState and clearItems forward their arguments
 * unchanged and return its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.DMVoiceMessageSideTranscriptButtonUISlot;

import java.util.List;

public final class VoiceTranscriptButtonSlot extends Assem<DMVoiceMessageSideTranscriptButtonUISlot, MessageLeftIconState> {
   /**
    * Set once; it receives every forwarded call.
    */
   public final Assem<?, MessageLeftIconState> $$delegate_0;

   public VoiceTranscriptButtonSlot(Assem<?, MessageLeftIconState> first) {
      super(new AssemblerSpec(ClassReflection.getKotlinClass(DMVoiceMessageSideTranscriptButtonUISlot.class)));
      this.$$delegate_0 = first;
   }

   @Override
   public final AssemResult<MessageLeftIconState> resolveState(List<? extends ChatMessage2> uiList, ChatMessage2 chatMessage, int position) {
      return this.$$delegate_0.resolveState(uiList, chatMessage, position);
   }

   @Override
   public final void clearItems(List<? extends ChatMessage2> uiList) {
      this.$$delegate_0.clearItems(uiList);
   }
}
