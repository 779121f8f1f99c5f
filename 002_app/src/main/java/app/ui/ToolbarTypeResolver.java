package app.ui;

// Maps a value to the panel enum constant of the same name, or null if there is none
public final class ToolbarTypeResolver {

    public static AudiencePartnershipPanel resolveType(RedDotType2 type) {
        // valueOf throws for an unknown name and name() throws for a null type; both cases return
        // null.
        try {
            return AudiencePartnershipPanel.valueOf(type.name());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * False for null as well as unknown names.
     */
    public static boolean isKnownType(RedDotType2 type) {
        return resolveType(type) != null;
    }
}
