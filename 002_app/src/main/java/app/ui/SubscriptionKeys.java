/*
 * Builds a status key by prefixing the given string; for example, "abc" gives
 * "VIP_SUB_STATUS_VM_abc".
 */
package app.ui;

public final class SubscriptionKeys {
    public static String statusKey(String str) {
        StringBuilder sb = StringBuilderUtils.obtainBuilder();
        sb.append("VIP_SUB_STATUS_VM_");
        sb.append(str);
        return StringBuilderUtils.finishBuilder(sb);
    }
}
