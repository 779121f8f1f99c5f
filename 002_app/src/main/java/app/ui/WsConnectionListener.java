/*
 * Socket state listener owned by ReadStatusReconnectHandler. A close or a failure bumps the
 * handler's generation and marks it as reconnecting. The next CONNECTED clears that mark and, if
 * the socket is ready, gathers every tracked conversation id across sessions into one ordered set.
 * It records the current generation for each session that contributed ids and passes the set to
 * the reconcile callback.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class WsConnectionListener implements WsMessageCallback {
   public final ReadStatusReconnectHandler owner;

   public WsConnectionListener(ReadStatusReconnectHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConnectionChanged(WsConnectInfo wsConnectInfo, JSONObject jsonObj) {
      StateSnapshot state = wsConnectInfo.connectionState;
      if (state == null) {
         return;
      }

      switch (state) {
         case CONNECT_CLOSED:
         case CONNECT_FAILED:
            // The increment comes before setting the flag, so the generation read at reconnect
            // already counts this drop.
            owner.generation.incrementAndGet();
            owner.reconnecting.set(true);
            break;
         case CONNECTED:
            // Only the first CONNECTED after a drop reconciles the tracked conversations.
            if (owner.reconnecting.compareAndSet(true, false)) {
               // The flag is already cleared at this point. If the socket is not ready, this
               // reconnect reconciles nothing, and a later CONNECTED will not retry until another
               // drop.
               if (ReadStatusReconnectHandler.isSocketReady()) {
                  int gen = owner.generation.get();
                  // The LinkedHashSet removes ids shared by several sessions and keeps them in
                  // first-seen order.
                  LinkedHashSet<String> deferredVisible = new LinkedHashSet<>();
                  for (Map.Entry<ChatSession, Set<String>> entry : owner.sessionConversations.entrySet()) {
                     ChatSession session = entry.getKey();
                     Set<String> conversationIds = entry.getValue();
                     // Sessions with no tracked ids keep their previous generation.
                     if (!conversationIds.isEmpty()) {
                        deferredVisible.addAll(conversationIds);
                        owner.sessionGenerations.put(session, gen);
                     }
                  }

                  // An empty union skips the callback.
                  if (!deferredVisible.isEmpty()) {
                     owner.onReconcile.invoke(deferredVisible);
                     return;
                  }
               }
            }
            break;
         default:
            break;
      }
   }
}
