/*
 * The super arguments describe the target to FunctionReferenceBase: arity 0, owner System, name
 * currentTimeMillis and JVM signature ()J, meaning no arguments and a long return. invoke
 * autoboxes that long to a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** 读取当前毫秒时间戳的函数引用。 */
public final class CurrentTimeSupplier extends FunctionReferenceBase
        implements Function0 {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    public CurrentTimeSupplier() { super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0); }

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
