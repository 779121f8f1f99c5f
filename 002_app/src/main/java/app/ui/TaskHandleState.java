/*
 * Marker interface with no members, used as the return type of TaskHandle.state.
 */
package app.ui;

public interface TaskHandleState {}
