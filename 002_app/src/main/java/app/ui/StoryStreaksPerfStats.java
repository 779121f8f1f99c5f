/*
 * Process-wide timing counters, read and zeroed by StoryStreaksFinishedReporter after each report.
 */
package app.ui;

public final class StoryStreaksPerfStats {
	public static final int DEFAULT_FLAG = 0;

	public static long totalDuration;
	public static long topTextDuration;
	public static long middleFireDuration;
	public static long bottomInfoDuration;
}
