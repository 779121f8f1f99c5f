/*
 * Turns each event from a data channel into a time-stamped record, drops records that have left
 * the window, and maps the remaining records to a channel value through buildResult.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.Event;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SlidingWindowChannel<T, M> extends DataChannelBase<T, M> {

  public final SlidingWindow<M> window;

  public SlidingWindowChannel(DataChannel dc, ChannelKey key, Class eventClass) {
    // Uses an ExpiringSlidingWindow, which evicts records older than the configured period.
    this(dc, key, eventClass, new ExpiringSlidingWindow());
  }

  public SlidingWindowChannel(DataChannel dc, ChannelKey<T> key, Class<? extends Event<M>> eventClass,
                              SlidingWindow<M> window) {
    super(dc, key, eventClass);
    this.window = window;
  }


  @Override
  public  final void release() {
    super.release();
    // Records are cleared without being returned to the pool.
    window.events.clear();
  }


  @Override
  public final T convert(M value) {
    // 复用对象池中的事件记录, 没有则新建
    long now = SystemClock.elapsedRealtime();
    TimedEvent<M> event = this.window.pool.acquire();
    if (event == null) {
      event = new TimedEvent<>(now, value);
    } else {
      event.timestamp = now;
      event.value = value;
    }
    this.window.events.add(event);
    // Eviction uses a second clock read, so the record just added is never evicted when the period
    // is not negative. Example: with period 60000, records at 0 and 30000 and a new one at 70000,
    // the record at 0 goes and two remain.
    long evictTime = SystemClock.elapsedRealtime();
    this.window.evict(this.window.events, evictTime, this.window.period);
    return buildResult(this.window.events);
  }

  /**
   * 数据聚合为对应的业务数据
   * @param events 事件集合
   * @return 对外回调的值
   */
  public abstract T buildResult(CopyOnWriteArrayList<TimedEvent<M>> events);

}
