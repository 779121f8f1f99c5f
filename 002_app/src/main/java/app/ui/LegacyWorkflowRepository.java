/*
 * Lookups of legacy tasks and workflow records in suspend style. Each method takes a continuation
 * and returns either its result or a suspension marker.
 */
package app.ui;

import java.util.List;

public interface LegacyWorkflowRepository {
   /**
    * The two load methods take the continuation classes of the upgrade methods, which ties them to
    * those callers.
    */
   Object loadCreationTask(String id, CreationIdUpgradeContinuation continuation);

   Object loadServerTask(String id, ServerTaskUpgradeContinuation continuation);

   Object findWorkflowsByCreationIds(List<String> ids, Continuation<? super List<LegacyWorkflowRecord>> callback);

   Object findWorkflowsByServerTaskIds(List<String> ids, Continuation<? super List<LegacyWorkflowRecord>> callback);
}
