/*
 * Base for performance event parameters that carries a list name with a fixed default value.
 */
package app.ui;

public abstract class PerformanceParams implements EventParams {
    public String listName = "power-default-list";
}
