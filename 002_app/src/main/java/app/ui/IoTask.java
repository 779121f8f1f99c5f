/*
 * A simple-type task labelled with the IO context that, when executed, makes its message handler
 * consume all pending messages and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IoTask extends TaskBase {
    
    public final MessageHandler handler;
    
    public IoTask(MessageHandler handler) {
        super(0);
        this.handler = handler;
    }
    
    @Override
    public final Object execute(Object input, Continuation continuation) {
        // Runs synchronously and reads neither input nor continuation, so it never suspends.
        handler.consumeAll();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
    
    @Override
    public final String getContext() {
        return "IO";
    }
}
