/*
 * Holds the four ShowResult values SUCCESS, FAIL, EMPTY and NO_NEED_SHOW as a list in that fixed
 * order.
 */
package app.ui;

import java.util.List;

public final class ShowResultStatuses {
   public static final List<ShowResult> statuses;

   static {
      statuses = ListUtils.listOf(new ShowResult[]{ShowResult.SUCCESS, ShowResult.FAIL, ShowResult.EMPTY, ShowResult.NO_NEED_SHOW});
   }
}
