package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDestinationInput;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Checkout Session Extract Helpers.
 * <p>
 * 从 CheckoutSession 的 ucp 字段中提取 JWT Token 和 TikTok Order ID，
 * 以及将地址转换为 CheckoutDestinationInput。
 * <p>
 * ucp Map 中使用的 key:
 *   - "jwt_token": String
 *   - "tiktok_order_id": String/Number
 */
public final class CheckoutSessionUtils {

    /**
     * 从 CheckoutSession 的 ucp 字段中提取 JWT Token。
     * session.ucp 为 Map 时, 取 key "jwt_token" 的值。
     * 去除首尾空白后非空返回, 空白或缺失返回 null。
     */
    public static String getJwtToken(CheckoutSession session) {
        // A null session, a non-Map ucp, a missing key or a non-String value all give null. For
        // example, "  abc  " returns "abc" and "   " returns null.
        Object ucpData = session != null ? session.ucp : null;
        Object jwtValue = ucpData instanceof Map ? ((Map<?, ?>) ucpData).get("jwt_token") : null;
        if (!(jwtValue instanceof String)) return null;
        String trimmedJwt = StringsKt.trim((CharSequence) jwtValue).toString();
        return trimmedJwt.length() == 0 ? null : trimmedJwt;
    }

    /**
     * 从 CheckoutSession 的 ucp 字段中提取 TikTok Order ID。
     * session.ucp 为 Map 时, 取 key "tiktok_order_id" 的值。
     * 支持 Number 类型直接取 long, 或 String 类型解析为 long；无法解析时返回 0。
     */
    public static long getTiktokOrderId(CheckoutSession session) {
        Object ucpData = session != null ? session.ucp : null;
        Object rawOrderId = ucpData instanceof Map ? ((Map<?, ?>) ucpData).get("tiktok_order_id") : null;
        // longValue truncates fractions, so 12.9 gives 12. A null session, a missing key and an
        // unparsable string all return 0, so callers cannot tell them from a real id of 0.
        if (rawOrderId instanceof Number) return ((Number) rawOrderId).longValue();
        if (rawOrderId instanceof String) {
            Long parsed = StringConversions.toLongOrNull((String) rawOrderId);
            if (parsed != null) return parsed.longValue();
        }
        return 0L;
    }

    /**
     * 将 CheckoutStoredUserAddress 转换为包含 email 的 CheckoutDestinationInput。
     * email 为 null 时默认填空字符串。
     */
    public static CheckoutDestinationInput toDestinationInputWithEmail(CheckoutStoredUserAddress address) {
        // address must be non-null. A blank extendedAddress is sent as null, and a null email
        // becomes "" rather than null.
        return new CheckoutDestinationInput(
                address.firstName,
                address.lastName,
                address.getFormattedPhoneNumber(),
                address.streetAddress,
                (address.extendedAddress == null || StringsKt.isBlank((CharSequence) address.extendedAddress)) ? null : address.extendedAddress,
                address.city,
                address.state,
                address.zipCode,
                address.countryCode,
                address.email == null ? "" : address.email
        );
    }
}
