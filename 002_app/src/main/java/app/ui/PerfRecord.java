/*
 * Base for board timing records, holding the state, the board id in startTime and the DSL version,
 * plus the duration helper.
 */
package app.ui;

/**
 * Board 性能监控记录基类
 * <p>
 * 提供所有 Board 性能监控相关的共享字段
 */
public abstract class PerfRecord {

    /**
     * -1 until finishPerf sets 2.
     */
    public int state = -1;

    /**
     * Board id written by finishPerf; reportApplyPerf skips a record where it is 0.
     */
    public long startTime;

    public int dslVersion;


    /**
     * Returns end minus start, or null when either is -1 or the result is negative: 100 to 250
     * gives 150, while 300 to 250 gives null.
     */
    public static Long diffIfValid(long startTime, long endTime) {
        Long diff = endTime - startTime;
        if (startTime == -1 || endTime == -1 || diff < 0) {
            return null;
        }
        return diff;
    }
}
