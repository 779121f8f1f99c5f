/*
 * Applied to a card host, merges initialData into a pin card's pin data and pushes the merged
 * object to the card's kit view as initial data. Only a GameLivePartnershipPinCard with cardType 2
 * and a model whose pinCardType is set is touched; any other input returns Unit with nothing
 * changed. Any throwable, checked JSON errors included, is rethrown as is.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.livepin.GameLivePartnershipPinCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.livepin.GameLivePartnershipPinCardModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PinCardInitDataAction extends LambdaBase implements Function1 {
   public final JSONObject initialData;

   public PinCardInitDataAction(JSONObject initialData) {
      super(1);
      this.initialData = initialData;
   }

   @Override
   public final Object invoke(Object o) {
      try {
         MixCardHost cardHost = (MixCardHost)o;
         if (cardHost instanceof GameLivePartnershipPinCard) {
            GameLivePartnershipPinCard card = (GameLivePartnershipPinCard)cardHost;
            JSONObject data = this.initialData;
            // Any card type other than 2 is left untouched.
            if (card.cardType != 2) {
               return Unit.INSTANCE;
            }

            GameLivePartnershipPinCardModel model = card.cardModel;
            if (model != null) {
               Integer pinCardType = model.pinCardType;
               if (pinCardType != null) {
                  int type = pinCardType;
                  JSONObject pinData = card.getPinData();
                  // put overwrites existing keys, so initialData wins on conflicts: pin data
                  // {"a":1} merged with {"a":2,"b":3} becomes {"a":2,"b":3}.
                  Iterator<String> keys = data.keys();

                  while(keys.hasNext()) {
                     String key = keys.next();
                     pinData.put(key, data.get(key));
                  }

                  // The logger is looked up by pin card type; with no logger or kit view the merge
                  // stays but nothing is sent.
                  EventLogger5 logger = card.findEventLogger(type);
                  if (logger != null) {
                     KitView kitView = logger.getKitView();
                     if (kitView != null) {
                        // The payload wraps the merged object under one key, giving
                        // {"initial_data":{...}} as text.
                        kitView.sendInitialData("{\"initial_data\":" + pinData + '}');
                     }
                  }
               }
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Passes checked JSON exceptions through without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
