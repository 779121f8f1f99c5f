/*
 * Side message status slot assem whose slot class is supplied by the caller rather than fixed. The
 * constructor passes assemClass to AssemblerSpec and keeps it on the instance. It also keeps
 * another assem, which receives every resolveState and clearItems call with the same arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;

import java.util.List;

public final class ReusedSkeletonStatusSlot extends Assem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState> {
   /**
    * The same class given to AssemblerSpec, kept on the instance after construction.
    */
   public final AssemClass<? extends ReusedSkeletonUISlotAssem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>> assemClass;
   /**
    * Delegate that answers all state calls.
    */
   public final Assem<?, MessageLeftIconState> $$delegate_0;

   public ReusedSkeletonStatusSlot(AssemClass<? extends ReusedSkeletonUISlotAssem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>> assemClass, Assem<?, MessageLeftIconState> first) {
      super(new AssemblerSpec(assemClass));
      this.assemClass = assemClass;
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
