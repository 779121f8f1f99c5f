/*
 * Holds two shared TextStyleConfig presets that pass the same arguments except lineSpacing and the
 * defaults mask. Both use two lazily resolved theme values as their seventh and eighth arguments.
 */
package app.ui;

public final class InboxCellStyles {
    public static final InboxCellStyles DEFAULT = new InboxCellStyles();
    public static final LazyValue topActivityColor = LazyFactory.lazy(new TopActivityThemeColorProvider());
    public static final LazyValue colorAttr = LazyFactory.lazy(new ThemeColorAttrProvider());
    public static final TextStyleConfig spacedStyle;
    public static final TextStyleConfig plainStyle;

    static {
        // Class loading forces both lazy values, so the top activity's color is fixed into both
        // presets at first use of this class. This mask keeps nine arguments and defaults the
        // rest; for example, marginStart and marginEnd become -1 despite the 0s passed.
        spacedStyle = new TextStyleConfig(56, 0, 0, 42, 16, 51, ((Number) topActivityColor.getValue()).intValue(), ((Number) colorAttr.getValue()).intValue(), 3, 51, 12, null, 0, 0, 0.0f, 0, 0, 0, 0, 0, 33542285);
        // This mask also has bit 8192 set, so lineSpacing becomes -1 here instead of 0.
        plainStyle = new TextStyleConfig(56, 0, 0, 42, 16, 51, ((Number) topActivityColor.getValue()).intValue(), ((Number) colorAttr.getValue()).intValue(), 3, 51, 0, null, 0, 0, 0.0f, 0, 0, 0, 0, 0, 33550477);
    }
}
