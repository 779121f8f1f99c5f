/*
 * Returns the bottomTabName of the first AssetTypeParser constant, in declaration order, whose
 * matchType accepts the string, or an empty string when none match.
 */
package app.ui;

public final class BottomTabResolver {
    public static String resolveBottomTabName(String str) {
        for (AssetTypeParser assetType : AssetTypeParser.values()) {
            if (assetType.matchType(str)) {
                return assetType.bottomTabName;
            }
        }
        return "";
    }
}
