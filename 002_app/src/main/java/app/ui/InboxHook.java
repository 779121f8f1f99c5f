/*
 * Callbacks an inbox hook implements for reset, click, parameters, enter, refresh, config update,
 * clear and init.
 */
package app.ui;

import kotlin.Unit;

public interface InboxHook {
   Unit reset();

   Unit onClick();

   Unit onInboxParams(InboxFilterParams params);

   Unit onEnter();

   Object onRefresh(Continuation<? super Unit> continuation);

   Unit onConfigUpdated(ConfigSnapshot snapshot);

   void clear();

   Unit init();
}
