/*
 * Turns an Address's item list into a JSON string through JsonUtils3, dropping items whose key
 * matches the shared sensitive-field set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import X._038C;

public final class AddressItemsFormatter {

   // Serializes the address items, leaving out the keys listed in AddressInputHelper.sensitiveFieldNames
   public static final String formatAddressItems(Address address) {
      // Stays null when the address or its item list is null, so callers get null in those cases
      // instead of a JSON string.
      String result = null;
      if (address != null) {
         List<AddressItem> addressItemList = address.items;
         if (addressItemList != null) {
            ArrayList<AddressItem> destination = new ArrayList<>();

            for (AddressItem addressItem : addressItemList) {
               Set<String> excludedKeys = AddressInputHelper.sensitiveFieldNames;
               // Each item is tested by its own key; items for which _038C.LJJJJ returns false are
               // copied in their original order.
               if (!_038C.LJJJJ(addressItem.key, excludedKeys)) {
                  destination.add(addressItem);
               }
            }

            result = JsonUtils3.toJson(destination);
         }
      }
      return result;
   }
}
