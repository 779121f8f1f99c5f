/*
 * Singleton SkuResultState case for failure, carrying no data.
 */
package app.ui;

public final class SkuFailure extends SkuResultState {
    public static final SkuFailure INSTANCE = new SkuFailure();
}
