/*
 * Two-argument function that casts its arguments to an event and its JSON text and returns the
 * result of EventStore.insertRow for them.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class EventInserter extends LambdaBase implements Function2 {
  public final EventStore store;

  public EventInserter(EventStore store) {
    super(2);
    this.store = store;
  }

  @Override 
  public Object invoke(Object p1, Object p2) {
    Event3 event = (Event3)p1;
    String eventJson = (String)p2;
    return this.store.insertRow(event, eventJson);
  }
}
