/*
 * Maps an integer code to a ShippingType by scanning the entries in order and returning the first
 * whose getValue() equals the code.
 */
package app.ui;

import java.util.Iterator;

/**
 * Resolves the entry whose value matches, or UNKNOWN when none does.
 * 通过枚举值解析类型
 */
public final class EnumValueResolver {
    public static ShippingType fromValue(Integer num) {
        Iterator<ShippingType> it = ShippingType.getEntries().iterator();
        ShippingType found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ShippingType obj = it.next();
            // A null code never matches, so null falls through to UNKNOWN; if two entries share a
            // value, the earlier one wins.
            if (num != null && obj.getValue() == num.intValue()) {
                found = obj;
                break;
            }
        }
        return found != null ? found : ShippingType.UNKNOWN;
    }
}
