/*
 * Queue contract: run a block for its result, run one without a result, and shut down.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TaskQueue2 {
   Object submitForResult(Function0 block);

   void submit(Function0<Unit> block);

   void shutdown();
}
