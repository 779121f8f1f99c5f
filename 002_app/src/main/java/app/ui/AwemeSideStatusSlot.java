/*
 * Side message status slot assem bound to the DMAwemeSideMessageStatusReusedSkeletonUISlot class
 * that hands all state work to another assem. The constructor registers the slot class through
 * AssemblerSpec and keeps the given assem. resolveState and clearItems forward their arguments to
 * it unchanged and return its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot;

import java.util.List;

public final class AwemeSideStatusSlot extends Assem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState> {
   /**
    * Target of every forwarded call; it is set once in the constructor.
    */
   public final Assem<?, MessageLeftIconState> $$delegate_0;

   public AwemeSideStatusSlot(Assem<?, MessageLeftIconState> first) {
      super(new AssemblerSpec(ClassReflection.getKotlinClass(DMAwemeSideMessageStatusReusedSkeletonUISlot.class)));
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
