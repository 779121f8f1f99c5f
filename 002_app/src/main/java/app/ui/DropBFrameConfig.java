/*
 * Holds four mutable integer settings and renders them as text.
 */
package app.ui;

public final class DropBFrameConfig {

    /**
     * Each field starts at -1 and keeps that value until code assigns another.
     */
    public int enable = -1;
    public int minFPS = -1;
    public int dropRate = -1;
    public int enableDumpData = -1;

    @Override
    public final String toString() {
        // Fields are appended in declaration order into a builder from StringBuilderUtils, and
        // build produces the returned string.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb
                .append("DropBFrameConfig{enable=").append(enable)
                .append(", minFPS=").append(minFPS)
                .append(", dropRate=").append(dropRate)
                .append(", enableDumpData=").append(enableDumpData)
                .append('}'));
    }
}
