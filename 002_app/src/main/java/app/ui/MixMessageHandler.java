/*
 * Turns effect messages into calls on the mixer's MixListener. Only message type 589824 is
 * handled. Code 2 reports status as an error, and code 1 with status 1 or 2 sends event 34 or 35
 * with the current effect id. Every other combination is ignored, and so is any message that
 * arrives while no listener is set.
 */
package app.ui;

public final class MixMessageHandler implements EffectListener2 {
   public final InteractMixManager mixer;

   public MixMessageHandler(InteractMixManager mixer) {
      this.mixer = mixer;
   }

   @Override
   public final void onMessageReceived(int type, int code, int status, String message) {
      InteractMixManager mixer = this.mixer;
      if(type == 589824) {
         if(code != 1) {
            if(code == 2) {
               // The listener is read fresh on each message, so a listener set later takes effect
               // at once.
               MixListener listener = mixer.mixContext.listener;
               if(listener != null) {
                  listener.onError(status);
               }
            }
         } else {
            // The effect id falls back to an empty string when there are no effect params or no
            // id, so extras[0] is never null.
            String effectId = "";
            if(status != 1) {
               if(status == 2) {
                  MixListener listener = mixer.mixContext.listener;
                  if(listener != null) {
                     Object[] extras = new Object[1];
                     EffectMixParams params = mixer.effectParams;
                     if(params != null) {
                        String id = params.effectId;
                        if(id != null) {
                           effectId = id;
                        }
                     }

                     extras[0] = effectId;
                     listener.onEvent(35, 0, 0, extras);
                     return;
                  }
               }
            } else {
               MixListener listener = mixer.mixContext.listener;
               if(listener != null) {
                  Object[] extras = new Object[1];
                  EffectMixParams params = mixer.effectParams;
                  if(params != null) {
                     String id = params.effectId;
                     if(id != null) {
                        effectId = id;
                     }
                  }

                  extras[0] = effectId;
                  listener.onEvent(34, 0, 0, extras);
                  return;
               }
            }
         }
      }

   }
}
