/*
 * Immutable record of the previous inner-flow playback: the last rank plus the aids recorded on
 * exit and on entry, each of which may be absent.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 内流上一次的播放信息。
 */
public final class InnerFlowPlayInfo {

    /**
     * Boxed so that absence can be stored; unboxing it to int without a null check throws
     * NullPointerException.
     */
    public final Integer lastInnerFlowRank;

    public final String lastExitInerFlowAid;

    public final String lastEnterInnerFlowAid;

    /**
     * @param lastInnerFlowRank     上一次在内流中的排名，可能为 null
     * @param lastExitInerFlowAid   上一次退出内流时的视频 aid，可能为 null
     * @param lastEnterInnerFlowAid 上一次进入内流时的视频 aid，可能为 null
     */
    public InnerFlowPlayInfo(
            Integer lastInnerFlowRank,
            String lastExitInerFlowAid,
            String lastEnterInnerFlowAid
    ) {
        this.lastInnerFlowRank = lastInnerFlowRank;
        this.lastExitInerFlowAid = lastExitInerFlowAid;
        this.lastEnterInnerFlowAid = lastEnterInnerFlowAid;
    }

    @NonNull
    @Override
    public String toString() {
        // The printed label is LastInnerFlowItemPlayInfo rather than the class name, which matters
        // when searching logs.
        return "LastInnerFlowItemPlayInfo(" +
                "lastInnerFlowRank=" + lastInnerFlowRank +
                ", lastExitInerFlowAid=" + lastExitInerFlowAid +
                ", lastEnterInnerFlowAid=" + lastEnterInnerFlowAid +
                ')';
    }
}
