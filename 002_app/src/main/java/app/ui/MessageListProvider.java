/*
 * Supplies chat config for a message list assem, and creates its power list holder on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem;

public final class MessageListProvider implements ConfigProvider8 {
   public final IMMessagePowerListAssem $assem;

   public MessageListProvider(IMMessagePowerListAssem assem) {
      this.$assem = assem;
   }

   @Override
   public final ChatConfig get() {
      IMMessagePowerListAssem assem = this.$assem;
      PowerListHolder holder = assem.powerListHolder;
      // Lazily create the holder once, guarded by the assem itself.
      if (holder == null) {
         synchronized (assem) {
            // The holder is read again under the lock, so a holder installed by another thread is
            // kept.
            holder = assem.powerListHolder;
            if (holder == null) {
               holder = PreviewCacheHolder.getInstance();
               assem.powerListHolder = holder;
            }
         }
      }

      // The config comes from the holder for the assem's current message list, with the flag set
      // to true.
      return holder.getConfig(this.$assem.getMessageList(), true);
   }
}
