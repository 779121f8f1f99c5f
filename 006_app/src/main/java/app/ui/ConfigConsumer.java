/*
 * Component contract that accepts a configuration block run against a UiConfigScope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConfigConsumer extends ApiComponent {
    void configure(Function1<? super UiConfigScope, Unit> block);
}
