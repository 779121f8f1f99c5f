/*
 * Abstract processor bound to an ExecSource; subclasses turn an ExecFrame into an ExecResult and
 * report a priority and a weight.
 */
package app.ui;

public abstract class BaseProcessor2 {
    public final ExecSource context;

    public BaseProcessor2(ExecSource context) {
        this.context = context;
    }

    public abstract ExecResult process(ExecContext context, ExecFrame input);

    public abstract int getPriority();

    public abstract int getWeight();
}
