package app.ui;

/**
 * Checkout Result.
 * <p>
 * CheckoutDataSource 各操作的结果基类。
 */
public abstract class CheckoutResult2 {
}
