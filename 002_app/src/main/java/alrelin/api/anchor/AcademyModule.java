/*
 * Wraps an AcademyInfo with a module name and a description string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AcademyModule {
    @SerializedName("module_name") public String moduleName = "";
    @SerializedName("desc") public String desc = "";
    @SerializedName("academy_info") public AcademyInfo academyInfo;
}
