/*
 * Contract for adding hooks to the intercept or guard lists, either at the end or after a given
 * hook type.
 */
package app.ui;

import java.util.List;

public interface HandlerRegistration {
    void addHandlers(List<? extends Hook> list, HookType hookType);

    boolean addHandlersAfter(Class<? extends Hook> beforeClass, List<? extends Hook> list, HookType hookType);
}
