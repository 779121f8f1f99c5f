/*
 * A continuation that, when then is called, runs StatisticsChecker.check on the stored tag and
 * list inside a named trace section. The TaskExecutor argument is ignored, and the result is
 * always null.
 */
package app.ui;

import java.util.List;

public final class StatisticsUploadTask implements TaskContinuation {
    public final List statisticsList;
    public final String tag;

    public StatisticsUploadTask(List list, String tag) {
        this.statisticsList = list;
        this.tag = tag;
    }

    @Override
    public final Object then(TaskExecutor task) {
        List statisticsList = this.statisticsList;
        String str = this.tag;
        TraceLogger.beginSection(
                "FeedFetchModel@3835.checkStatisticsInfo$1L");
        StatisticsChecker.check(str, statisticsList);
        TraceLogger.endSection(
                "FeedFetchModel@3835.checkStatisticsInfo$1L");
        return null;
    }
}
