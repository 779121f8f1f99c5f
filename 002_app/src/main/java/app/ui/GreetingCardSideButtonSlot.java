/*
 * Greeting-card side button slot assem bound to DMGreetingCardSideButtonUISlot that forwards state
 * resolution and clearing to another assem. Its constructor registers the slot class through
 * AssemblerSpec and stores the given assem. Both overrides pass their arguments through and return
 * that assem's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMGreetingCardSideButtonUISlot;

import java.util.List;

public final class GreetingCardSideButtonSlot extends Assem<DMGreetingCardSideButtonUISlot, MessageLeftIconState> {
   /**
    * Set once; it receives every forwarded call.
    */
   public final Assem<?, MessageLeftIconState> $$delegate_0;

   public GreetingCardSideButtonSlot(Assem<?, MessageLeftIconState> first) {
      super(new AssemblerSpec(ClassReflection.getKotlinClass(DMGreetingCardSideButtonUISlot.class)));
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
