/*
 * Holds one window's time-stamped events, a pool of reusable records and the window length;
 * subclasses decide which events evict removes.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public  abstract class SlidingWindow<M>{

    public final CopyOnWriteArrayList<TimedEvent<M>> events = new CopyOnWriteArrayList<TimedEvent<M>>();
    //窗口时间范围
    public final long period = LiveStrategyParamsSwitchSetting.getValue().realtimeFeaturePeriod;
    public final ObjectPool<TimedEvent<M>> pool = new ObjectPool<>(2);

    //抽象清理方法 每个不同的窗口实现自己的清理策略
    public abstract void evict(List<TimedEvent<M>> events,long now,long window);
}
