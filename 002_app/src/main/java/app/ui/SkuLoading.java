/*
 * Singleton SkuResultState case for loading, carrying no data.
 */
package app.ui;

public final class SkuLoading extends SkuResultState {
    public static final SkuLoading INSTANCE = new SkuLoading();
}
