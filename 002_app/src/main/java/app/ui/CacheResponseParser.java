/*
 * Turns a JS event's JSON payload into a CustomInputEvent. It reads the coin count, the local
 * amount and the input option as ints that default to 0, and it decodes the selected voucher token
 * string as a JSON list of strings.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CacheResponseParser implements ResponseParser {
    @Override
    public final RechargeEvent parse(JsEvent jsEvent) {
        JsonObject jsonObject = jsEvent.data;
        // An event with no data object gives null rather than an event.
        if (jsonObject == null) {
            return null;
        }
        int coinsCount = JsonUtils.getInt(jsonObject, "custom_coins_count", 0);
        int localAmount = JsonUtils.getInt(jsonObject, "custom_local_amount", 0);
        String voucherTokens = JsonUtils.getString(jsonObject, "selected_voucher_token_list", "");
        int inputOption = JsonUtils.getInt(jsonObject, "input_option", 0);
        List emptyList = EmptyList.INSTANCE;
        // A token string that isNotEmpty rejects skips Gson and gives the shared empty list.
        List tokenList = ViewUtils.isNotEmpty(voucherTokens) ? (List) GsonProtectorUtils.fromJson(GsonHolder.gson, voucherTokens, new StringListTypeToken().getType()) : emptyList;
        return new CustomInputEvent(coinsCount, localAmount, inputOption, tokenList);
    }
}
