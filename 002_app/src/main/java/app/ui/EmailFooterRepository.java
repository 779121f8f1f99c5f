/*
 * Repository run with Unit that can also fetch two integers, a count and a limit, by suspension.
 */
package app.ui;

import kotlin.Unit;

public interface EmailFooterRepository extends RechargePanelRepository<Unit, Unit> {
    Object fetchCount(Continuation<? super Integer> continuation);

    Object fetchLimit(Continuation<? super Integer> continuation);
}
