package app.ui;

/**
 * HierarchyTags:
 * Generates hierarchy data tags for a class.
 *
 * Tags are formatted as: "hierarchy-data-tag-{className}{suffix}"
 */
public final class HierarchyTags {

    /**
     * Builds a hierarchy tag for a class and optional suffix.
     *
     * @param viewClass The class whose name is used.
     * @param suffix    Optional suffix (can be null).
     * @param <T>       Generic type.
     * @return          Formatted string tag.
     */
    public static <T> String buildHierarchyTag(Class<? extends T> viewClass, String suffix) {
        StringBuilder sb = StringBuilderUtils.obtain();
        // getName gives the binary name, so a nested class appears as "Outer$Inner".
        sb.append("hierarchy-data-tag-").append(viewClass.getName());

        // A null suffix acts as empty, for example app.ui.Foo gives
        // "hierarchy-data-tag-app.ui.Foo".
        if (suffix == null) {
            suffix = "";
        }

        sb.append(suffix);
        return StringBuilderUtils.finish(sb);
    }
}
