/*
 * Two fixed color sets, plus the first set's EDIT_SELECTED color, which is computed once at class
 * initialization.
 */
package app.ui;

import java.util.List;

public final class ThemeColors {
    public static final Integer editSelectedColor;
    public static final List<DescriptionColorSet> themes = ListUtils.asList(new DescriptionColorSet("#FFFFFF", "#30FFFFFF"), new DescriptionColorSet("#000000", "#4D000000"));

    static {
        DescriptionColorSet firstColor = ListExtensions.firstOrNull(themes);
        // Null only when the themes list is empty or the set returns no color for EDIT_SELECTED.
        editSelectedColor = firstColor != null ? firstColor.getColorForState(BoardMode.EDIT_SELECTED) : null;
    }
}
