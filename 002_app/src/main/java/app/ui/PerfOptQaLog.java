/*
 * Formats one-line QA log messages for profile header performance work. Each starts with
 * "ProfileHeaderPerfOptQA branch=" and the branch name, followed by space-separated key=value
 * fields.
 */
package app.ui;

public final class PerfOptQaLog {
    public static final int qaVersion = 0;

    public static String actionsAfterPostLog(String component, String stage, boolean isMine) {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ProfileHeaderPerfOptQA branch=actions_after_post component=").append(component)
                .append(" isMine=").append(isMine).append(" stage=").append(stage));
    }

    public static String asyncParseLog(String component, String source, boolean isMine) {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ProfileHeaderPerfOptQA branch=async_parse component=").append(component)
                .append(" isMine=").append(isMine).append(" source=").append(source));
    }

    /**
     * Fields appear in the order container, index, total, generation. For example, (2, 5, 1,
     * "header") gives "...container=header index=2 total=5 generation=1".
     */
    public static String regionDispatchLog(int index, int total, int generation, String container) {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ProfileHeaderPerfOptQA branch=region_dispatch container=").append(container)
                .append(" index=").append(index).append(" total=").append(total).append(" generation=").append(generation));
    }
}
