/*
 * Picks a product id: the request's own id when non-empty, otherwise the fallback id only when the
 * scene is SUBSCRIPTION and that id is non-empty, otherwise null.
 */
package app.ui;

public final class PaymentComponentIdResolver {

    public static String resolveProductId(PaymentComponentRequest request) {
        String productId = request.productId;
        if (productId != null && productId.length() > 0)
            return productId;
        productId = request.fallbackProductId;
        if (productId != null && request.scene == PaywallScene.SUBSCRIPTION && productId.length() > 0)
            return productId;
        return null;
    }
}
