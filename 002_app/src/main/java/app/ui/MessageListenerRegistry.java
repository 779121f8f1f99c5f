/*
 * Adds and removes IM message listeners in MessageBatchDispatcher.listeners, a map from message
 * type to listener list, while holding MessageBatchDispatcher.LOCK. Adding creates the list for a
 * new type and skips a listener whose exact instance is already present. It then asks
 * WsListenerRegistrar to register the websocket listener. Removing drops the type's map entry once
 * no non-null listener is left in its list.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MessageListenerRegistry {
   public static final MessageListenerRegistry INSTANCE = new MessageListenerRegistry();

   public static final void addMessageListener(int messageType, OnIMMessageListener listener) {
      synchronized(MessageBatchDispatcher.LOCK) {
         if(listener == null) {
            LiveLogger.verbose("OutLiveMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addMessageListener ignore null listener, messageType=").append(messageType)));
            return;
         }
         LinkedHashMap<Integer, ListenerList<OnIMMessageListener>> map = MessageBatchDispatcher.listeners;
         Integer key = messageType;
         ListenerList<OnIMMessageListener> list = map.get(key);
         if(list == null) {
            list = new ListenerList<>();
            map.put(key, list);
         }

         Iterator<OnIMMessageListener> iterator = list.iterator();
         // adds the listener only when it is not registered yet
         do {
            // The loop ends in one of two ways. If the end of the list is reached without a match,
            // the break runs after the add. If the identical instance is found, the while
            // condition ends the loop without adding.
            if(!iterator.hasNext()) {
               list.add(listener);
               LiveLogger.debug("OutLiveMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addMessageListener success, messageType=").append(messageType)));
               break;
            }
         } while(iterator.next() != listener);
      }

      // This is reached for every non-null listener, including a duplicate, and it runs outside
      // the lock. register acts only while its flag is unset.
      WsListenerRegistrar.INSTANCE.register();
   }

   public static final void removeMessageListener(int messageType, HangupApplyMessageListener listener) {
      synchronized(MessageBatchDispatcher.LOCK) {
         if(listener != null) {
            ListenerList<OnIMMessageListener> list = MessageBatchDispatcher.listeners.get(messageType);
            if(list == null) {
               return;
            }
            list.remove(listener);
            // Any remaining non-null entry keeps the type mapped. Otherwise the emptied list is
            // removed from the map.
            for(OnIMMessageListener remaining : list) {
               if(remaining != null) {
                  return;
               }
            }
            MessageBatchDispatcher.listeners.remove(Integer.valueOf(messageType));
            return;
         }
         LiveLogger.verbose("OutLiveMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeMessageListener ignore null listener, messageType=").append(messageType)));
      }
   }
}
