/*
 * Executor subtype adding no methods, so only the execute contract applies.
 */
package app.ui;

import java.util.concurrent.Executor;

public interface TaskExecutor2 extends Executor { }
