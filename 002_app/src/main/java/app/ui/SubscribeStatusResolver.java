/*
 * Linear scan of SubscribeStatus2 in declaration order. It takes a primitive int, so unlike
 * resolveSubscribeStatus there is no null case.
 */
package app.ui;

public final class SubscribeStatusResolver {

    // 按 status 值查找 SubscribeStatus2，找不到返回 INVALID
    public static SubscribeStatus2 fromStatus(int status) {
        SubscribeStatus2[] values = SubscribeStatus2.values();
        int length = values.length;
        SubscribeStatus2 subscribeStatus2;
        for (int i = 0; i < length; i++) {
            subscribeStatus2 = values[i];
            // If two constants share a status, the earlier one wins.
            if (subscribeStatus2.getStatus() == status) {
                return subscribeStatus2;
            }
        }
        subscribeStatus2 = SubscribeStatus2.INVALID;
        return subscribeStatus2;
    }
}
