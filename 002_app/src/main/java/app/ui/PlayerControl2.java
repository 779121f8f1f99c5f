package app.ui;

/**
 * 播放控制接口
 */
public interface PlayerControl2<T> {

    /**
     * 准备
     */
    void prepare();

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 设置播放模式循环还是一次
     *
     * @param loop
     */
    void setLooping(boolean loop);

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 设置播放数据
     *
     * @param dataPath
     */
    void setDataSource(String dataPath);

    /**
     * 设置总时长
     *
     * @param totalDuration 总时长
     */
    void setDuration(long totalDuration);
}
