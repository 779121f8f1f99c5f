/*
 * Serves both as a state transform and a per-source transform, each producing CreationTaskInfo.
 */
package app.ui;

public interface SourceCreationTransform extends StateTransform<CreationTaskInfo>, SourceTransform<CreationTaskInfo> {
}
