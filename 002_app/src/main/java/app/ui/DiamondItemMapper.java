/*
 * Turns the diamond packages loaded for a country into selectable panel items, marking the item
 * whose id matches the selected id. Each diamond is converted inside a try block. A failed
 * conversion drops that diamond and writes an error detail into a shared map. After the loop, if
 * any diamonds were dropped, one conversion-failure event is logged with that map.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DiamondItemMapper {

    public static final List<SelectableItem5> buildDiamondItems(
            CustomUrlSource viewModel,
            Integer selectedId,
            String countryName) {
        // Loads the list through CustomUrlSource with the country name and the constant 2. The raw
        // list is iterated, and each element is cast to Diamond.
        List diamonds = CustomUrlSource.loadDiamonds(viewModel, countryName, 2);

        // Holds at most the latest error detail, because each failure overwrites the same
        // "error_detail" key.
        HashMap<String, Object> hashMap = new HashMap<>();
        ArrayList<SelectableItem5> items = new ArrayList<>();
        Iterator iterator = diamonds.iterator();
        while (iterator.hasNext()) {
            Diamond diamond = (Diamond) iterator.next();
            DiamondPanelItem parsed = null;
            try {
                String iapId = diamond.iapId;
                int id = diamond.id;
                int count = diamond.count;
                int giftingCount = diamond.givingCount;
                // Uses the formatted price when the diamond reports one; otherwise it falls back
                // to the raw price string.
                String priceText = diamond.hasFormattedPrice()
                        ? DiamondPriceFormatter.formatPrice(diamond)
                        : diamond.price;
                // A null selectedId selects nothing; otherwise only the diamond with an equal id
                // is selected.
                boolean selected = selectedId != null &&
                        diamond.id == selectedId.intValue();
                parsed = new DiamondPanelItem(
                        iapId,
                        priceText,
                        id,
                        count,
                        giftingCount,
                        selected,
                        selectedId != null && diamond.id == selectedId.intValue(),
                        diamond,
                        false);
            } catch (Exception e) {
                Object raw = null;

                try {
                    // Builds a message such as "<exception message> with diamond id: 12". If
                    // building it throws, raw becomes a failure wrapper, which the check below
                    // turns into null.
                    raw = StringBuilderUtils.release(StringBuilderUtils
                            .obtain()
                            .append(e.getMessage())
                            .append(" with diamond id: ")
                            .append(diamond.id));
                    ResultWrapper.constructor_impl(raw);
                } catch (Throwable rawValue) {
                    raw = new ResultFailure(rawValue);
                    ResultWrapper.constructor_impl(raw);
                }

                if (ResultWrapper.isFailure_impl(raw)) {
                    raw = null;
                }
                hashMap.put("error_detail", raw);
            }
            if (parsed != null) {
                items.add(parsed);
            }
        }
        // With 10 diamonds and 8 items, two conversions failed, so the event is logged once for
        // the whole batch.
        if (items.size() < diamonds.size()) {
            EventLogger9.logEvent(ErrorEvent3.WALLET_IAP_ID_CONVERSION_FAIL, hashMap);
        }

        return items;
    }
}
