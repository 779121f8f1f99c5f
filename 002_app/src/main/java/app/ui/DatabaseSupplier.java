/*
 * Zero-argument function that returns the store's writable database, reading dbHelper on each call
 * rather than once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DatabaseSupplier extends LambdaBase implements Function0 {
  public final EventStore store;

  public DatabaseSupplier(EventStore store) {
    super(0);
    this.store = store;
  }

  @Override 
  public Object invoke() {
    return this.store.dbHelper.getWritableDatabase();
  }
}
