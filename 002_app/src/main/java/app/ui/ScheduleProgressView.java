/*
 * Contract for a progress view tied to a schedule id. Callers get its backing View and running
 * state, switch its AvatarFrameMode directly or with animation, and set progress, color and
 * position arrays, a composition and a progress mode. They also mark it as mine and give it an
 * unread count.
 */
package app.ui;

import android.view.View;

public interface ScheduleProgressView {
    /**
     * 获取对应的view
     */
    View getView();

    boolean isRunning();

    void reset();

    void setColorList(int[] colorList);

    void setComposition(ProgressComposition composition);

    void setPositionList(float[] positionList);

    /**
     * 获取当前的状态
     */
    AvatarFrameMode getMode();

    /**
     * 设置当前的状态
     */
    void setMode(AvatarFrameMode mode);

    void setModeWithAnimation(AvatarFrameMode fromMode, AvatarFrameMode toMode, int before, boolean after, boolean isAnimation);

    /**
     * 设置当前的进度
     */
    void setProgress(float progress);

    void setMine(boolean isMine);

    void setUnReadNum(Integer unReadNum);

    String getScheduleId();

    /**
     * 设置不同的进度模式
     */
    void setProgressMode(ProgressMode progressMode);

    void setScheduleId(String scheduleId);
}
