/*
 * Immutable tracking settings: a name, category, page, module and position, an enabled flag, an
 * optional override flag and a weight.
 */
package app.ui;

public final class TrackConfig {
    public final String category;
    public final boolean enabled;
    public final Boolean enabledOverride;
    public final String module;
    public final String name;
    public final String page;
    public final String position;
    public final int weight;

    public TrackConfig(String str, String str2, String str3, String str4, String str5, boolean z) {
        // Short form that sets the override to null and the weight to 1.
        this(str, str2, str3, str4, str5, z, null, 1);
    }

    /**
     * The five strings map in the order name, category, page, module, position, which differs from
     * the field declaration order.
     */
    public TrackConfig(String str, String str2, String str3, String str4, String str5, boolean z, Boolean override, int i) {
        this.name = str;
        this.category = str2;
        this.page = str3;
        this.module = str4;
        this.position = str5;
        this.enabled = z;
        this.enabledOverride = override;
        this.weight = i;
    }
}
