/*
 * Static holder wrapping CmplEncNullSetting in a LazyValue from LazyFactory.
 */
package app.ui;

public final class CmplEncNullSettingHolder {
    public static final LazyValue<Boolean> setting = LazyFactory.create(new CmplEncNullSetting());
}
