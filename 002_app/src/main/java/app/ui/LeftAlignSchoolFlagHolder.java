/*
 * Holds the school margin flag as a lazy value built by LazyFactory, so the setting is not read at
 * class load.
 */
package app.ui;

public final class LeftAlignSchoolFlagHolder {
    public static final LazyValue lazyFlag = LazyFactory.create(new LeftAlignSchoolFlag());
}
