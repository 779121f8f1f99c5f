package app.ui;

import java.util.List;

/**
 * Data class for the greenscreen tutorial
 *
 * @param enable              whether tutorial is on
 * @param container           container
 * @param url                 url
 * @param containerParameters container parameters
 * @param version             config version
 * @param prefetchDataList    data to prefetch
 */
public final class GreenScreenTutorialConfig {

    /**
     * The field is named enabled, while the constructor parameter and the toString label use
     * enable.
     */
    public final boolean enabled;
    public final String container;
    public final String url;
    public final String containerParameters;
    public final int version;

    /**
     * The list is stored as given. Null is accepted and prints as "null".
     */
    public final List<PrefetchData> prefetchDataList;

    public GreenScreenTutorialConfig(boolean enable, String container, String url, String containerParameters,
                                     int version, List<PrefetchData> prefetchDataList) {
        this.enabled = enable;
        this.container = container;
        this.url = url;
        this.containerParameters = containerParameters;
        this.version = version;
        this.prefetchDataList = prefetchDataList;
    }

    /**
     * Output starts with "AMEGreenScreenTutorialConfig(enable=", which matches neither the class
     * name nor the field name.
     */
    public final String toString() {
        // The builder is handed to release at the end, and release's return value is the string,
        // so sb must not be kept.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("AMEGreenScreenTutorialConfig(enable=");
        sb.append(this.enabled);
        sb.append(", container=");
        sb.append(this.container);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", containerParameters=");
        sb.append(this.containerParameters);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", prefetchDataList=");
        sb.append(this.prefetchDataList);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
