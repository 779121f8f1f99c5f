/*
 * Lazily holds the popup soft input flag built by SparkPopupSoftInputFlag.
 */
package app.ui;

public final class SparkPopupSoftInputHolder {
    public static final LazyValue softInputFlag = LazyFactory.lazy(new SparkPopupSoftInputFlag());
}
