package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.JsonRpcContentDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UcpMcpResponseDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;
import kotlin.text.v;

public final class ProductRequestUtils {

    public static Map<String, Object> buildVariantRequest(String productId, Map<String, String> selectedOptions, boolean force) {
        // Each entry becomes a two-key map: name comes from b0.LJJJLL applied to "option." and the
        // key, and label is the raw value, in selectedOptions' own iteration order.
        ArrayList arrayList = new ArrayList(selectedOptions.size());
        for (Map.Entry<String, String> entry : selectedOptions.entrySet()) {
            arrayList.add(MapUtils2.mapOf(
                    new Pair<>("name", b0.LJJJLL("option.", entry.getKey())),
                    new Pair<>("label", entry.getValue())
            ));
        }
        Map<String, Object> mapMutableMapOf = MapUtils2.mutableMapOf(
                new Pair<>("id", productId),
                new Pair<>("context", MapUtils.mapOf(
                        new Pair<>("currency", PdpSkuSettings.getCatalogCurrency())
                ))
        );
        // When force is true, selected is sent even with no options, as an empty list; with force
        // false and no options the key is absent.
        if (force || !arrayList.isEmpty()) {
            mapMutableMapOf.put("selected", arrayList);
        }
        return mapMutableMapOf;
    }

    public static String normalizeProductId(String productId) {
        Object decode;
        String trimmed = b0.LJLJI(productId).toString();
        // When b0.LJJJJIZL holds on the b0.LJLJI result, the empty string is returned before any
        // decoding or prefixing.
        if (b0.LJJJJIZL(trimmed)) {
            return "";
        }
        try {
            // URLDecoder turns %XX escapes and + into characters and throws
            // IllegalArgumentException on a malformed escape such as a lone %, which lands in the
            // catch.
            decode = URLDecoder.decode(trimmed, StandardCharsets.UTF_8.name());
            Result2.constructor_impl(decode);
        } catch (Throwable th) {
            decode = new ResultFailure(th);
            Result2.constructor_impl(decode);
        }
        // Falls back to the trimmed id when decoding failed
        String productGid = (String) (!Result2.isFailure_impl(decode) ? decode : trimmed);
        if (!v.LJJIIZI(productGid, "gid://", false)) {
            productGid = "gid://shopify/Product/" + productGid;
        }
        return productGid;
    }

    public static UniversalProductDto extractProduct(List<JsonRpcContentDto> list) {
        // Null content is treated as empty and gives null. Items are tried in order: text that is
        // null or gives true from b0.LJJJJIZL is skipped, and a parse exception or a parsed DTO
        // without a product falls through to the next item, so only the first usable product
        // returns.
        List<JsonRpcContentDto> items = list != null ? list : EmptyList.INSTANCE;
        Iterator<JsonRpcContentDto> it = items.iterator();
        while (it.hasNext()) {
            String str = it.next().text;
            if (str != null && !b0.LJJJJIZL(str)) {
                try {
                    UcpMcpResponseDto ucpMcpResponseDto = (UcpMcpResponseDto) JsonParser4.parse(str, UcpMcpResponseDto.class);
                    if (ucpMcpResponseDto != null) {
                        UniversalProductDto universalProductDto = ucpMcpResponseDto.product;
                        if (universalProductDto != null) {
                            return universalProductDto;
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }
}
