/*
 * Wraps a list of Long ids, storing it as passed without copying it.
 */
package app.ui;

import java.util.List;

public final class IdListHolder {
   public final List<Long> ids;

   public IdListHolder(List<Long> ids) {
      this.ids = ids;
   }
}
