/*
 * Maps a label string to a TruncateType constant by exact, case-sensitive match.
 */
package app.ui;

/**
 * 用途：展开标签解析（TruncateType）。
 * - 仅关注 parse(String)。
 */
public final class ExpandLabelParser {
    public static TruncateType parse(String str) {
        if (str != null) {
            switch (str) {
                case "ellipsis":
                    return TruncateType.ELLIPSIS;
                case "see_more":
                    return TruncateType.SEE_MORE;
                case "view_all":
                    return TruncateType.VIEW_ALL;
                case "custom":
                    return TruncateType.CUSTOM;
            }
        }
        // Null input and any unmatched string, such as "Ellipsis" or "see-more", yield null, so
        // callers must handle a null result.
        return null;
    }
}
