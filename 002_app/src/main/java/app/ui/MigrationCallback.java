/*
 * Database migration registered for versions 1 to 2 whose entire work is the supplied function,
 * invoked with the database being migrated.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MigrationCallback extends Migration {
   public final Function1<SqlDatabase, Unit> callback;

   public MigrationCallback(MigrateFunction function) {
      super(1, 2);
      this.callback = function;
   }

   public final void migrate(SqlDatabase database) {
      this.callback.invoke(database);
   }

}
