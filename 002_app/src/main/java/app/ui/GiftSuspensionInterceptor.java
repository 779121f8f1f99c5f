/*
 * Chain link that blocks gift sending while the room is suspended, showing a notice and failing
 * with code 19993. Join-enigma gifts are exempt, and every other case passes to the next link.
 */
package app.ui;

public final class GiftSuspensionInterceptor extends CoinConsumeInterceptor {
    public GiftSuspensionInterceptor(ConsumeChain chain) {
        super(chain);
    }
    @Override
    public final ConsumeOutcome intercept(ConsumeRequest request) {
        if (SuspensionHelper.isSuspended(this.dataChannel) && ((GiftPayload) request.payload).input.sceneType != SceneType.TYPE_JOIN_ENIGMA) {
            SuspensionHelper.showSuspensionNotice(this.hostContext, this.dataChannel);
            return new ConsumeFailure("consume_fail_gift_suspension", 19993);
        }
        return ConsumeNext.INSTANCE;
    }
}
