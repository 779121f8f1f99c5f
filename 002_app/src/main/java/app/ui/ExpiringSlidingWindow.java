/*
 * Removes events older than the window and returns each one to the shared pool with its value
 * cleared.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExpiringSlidingWindow<M> extends SlidingWindow<M> {

  @Override
  public final void evict(List<TimedEvent<M>> events, long now, long window) {
    // Expired events are gathered first and removed afterwards because CopyOnWriteArrayList
    // iterators do not support remove. Example: with window 60000 and now 100000, an event at
    // 30000 (age 70000) goes, but one at 40000 (age exactly 60000) stays.
    List<TimedEvent<M>> expired = new ArrayList<>();
    CopyOnWriteArrayList<TimedEvent<M>> eventList = (CopyOnWriteArrayList<TimedEvent<M>>) events;
    Iterator<TimedEvent<M>> iterator = eventList.iterator();
    while (iterator.hasNext()) {
      TimedEvent<M> cur = iterator.next();
      //过期n秒前的数据
      if (now - cur.timestamp > window) {
        expired.add(cur);
      }
    }
    Iterator<TimedEvent<M>> expiredIterator = expired.iterator();
    while (expiredIterator.hasNext()) {
      TimedEvent<M> toExpired = expiredIterator.next();
      eventList.remove(toExpired);
      toExpired.value = null;
      pool.recycle(toExpired);
    }
  }

}
