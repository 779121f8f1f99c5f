// Stand-in for the checkout server's card BIN lookup: tells a card number's brand by its leading digits,
// with the brand's number and CVV lengths, and adds the issuer details (cardType, isPrepaid,
// issuerCountryCode) of the BINs set in BINS (empty until set). Numbers under six digits are refused.
package standin;

import com.bytedance.retrofit2.client.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import X._06KP;

public final class CheckoutServer {
    /** The issuer details of a BIN (its first six digits). */
    public static final Map<String, JsonObject> BINS = new ConcurrentHashMap<>();

    private CheckoutServer() {
    }

    static void register() {
        Servers.register("/pipo/checkout/unified_bin_detail", CheckoutServer::binDetail);
    }

    private static Servers.Reply binDetail(Request request, List<_06KP> parts) {
        String number = JsonParser.parseString(request.getBody()).getAsJsonObject().get("cardNumber").getAsString();
        JsonObject data = new JsonObject();
        if (number.length() < 6 || !number.chars().allMatch(Character::isDigit)) {
            data.addProperty("resultCode", "invalid_card_number");
            return new Servers.Reply(200, "OK", data.toString());
        }
        data.addProperty("resultCode", "success");
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        String brand = null;
        String lengths = null;
        String cvv = "[3]";
        if (number.startsWith("4")) {
            brand = "VISA";
            lengths = "[13,16,19]";
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            brand = "MASTERCARD";
            lengths = "[16]";
        } else if (two == 34 || two == 37) {
            brand = "AMEX";
            lengths = "[15]";
            cvv = "[4]";
        } else if (four >= 3528 && four <= 3589) {
            brand = "JCB";
            lengths = "[16,17,18,19]";
        }
        data.addProperty("validateSucc", brand != null);
        if (brand != null) {
            data.addProperty("cardBrand", brand);
            data.addProperty("paymentMethod", brand);
            data.add("cardBrandLength", JsonParser.parseString(lengths));
            data.add("cvvLength", JsonParser.parseString(cvv));
        }
        JsonObject issuer = BINS.get(number.substring(0, 6));
        if (issuer != null) issuer.entrySet().forEach(e -> data.add(e.getKey(), e.getValue().deepCopy()));
        return new Servers.Reply(200, "OK", data.toString());
    }
}
