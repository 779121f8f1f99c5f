/*
 * Base for simple tasks: every instance gets the SIMPLE ordinal as its type and a null function,
 * while subclasses such as IoTask supply execution and context.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TaskBase implements AutoAdaptiveTaskSpec<Unit, Unit> {
    
    public final int type;
    
    public final Function1<Unit, Unit> function;
    
    public TaskBase(int flags) {
        int ordinal = AutoAdaptiveTaskType.SIMPLE.ordinal();
        this.type = ordinal;
        this.function = null;
    }
    
    @Override
    public final int getType() {
        return type;
    }
}
