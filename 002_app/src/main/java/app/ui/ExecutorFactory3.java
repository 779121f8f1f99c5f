/*
 * Strategy for building an ExecutorService from a name.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory3 {
    ExecutorService createExecutor(String name);
}
