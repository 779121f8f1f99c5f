/*
 * Holds one shared lazy value built from PhotoModeSimpleLayoutFlag and evaluated on first use.
 */
package app.ui;

public final class PhotoModeLayoutConfigHolder {
    /**
     * 图文简化布局开关的延迟值。
     */
    public static final LazyValue config = LazyFactory.lazyOf(new PhotoModeSimpleLayoutFlag());
}
