/*
 * Registers the shared WsMessageListener with ResourceLogger twice: once as a plain listener and
 * once as a filtered listener for the -10000 service and method values. Both registrations happen
 * only while registered is false. The synchronized register method and the flag keep repeated
 * calls from adding the listener again.
 */
package app.ui;

public final class WsListenerRegistrar {

   public static final WsListenerRegistrar INSTANCE;
   public static final WsMessageListener listener;
   public static volatile boolean registered;
   public static volatile WsService service;

   static {
      INSTANCE = new WsListenerRegistrar();
      listener = new WsMessageListener();
   }

   public final synchronized void register() {
      if(!registered) {
         ResourceLogger hub = ResourceLogger.INSTANCE;
         WsMessageListener messageListener = listener;
         hub.addListener(messageListener);
         hub.addFilteredListener(-10000, -10000, messageListener);
         registered = true;
         LiveLogger.debug("OutLiveMessage", "ws listener registered, service=-10000, method=-10000, filterService=134217784");
      }

   }
}
