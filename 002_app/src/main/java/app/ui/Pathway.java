/*
 * Names call paths that PathwayTrace.record stores; each constant carries a fixed path-name string
 * returned by getPathName.
 */
package app.ui;

/**
 * Call path recorded by {@link PathwayTrace}.
 */
public enum Pathway {
    UNKNOWN("unknown"),

    Pathway_ConfigVideoParam("configVideoParam"),
    Pathway_Sync_SetVideoEncoderConfig("setVideoEncoderConfig");

    public final String pathName;

    public String getPathName() {
        return this.pathName;
    }

    private Pathway(String name) {
        this.pathName = name;
    }
}
