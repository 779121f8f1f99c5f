package app.ui;

/** One step of a pipeline stage; a stage runs its strategies by ascending priority. */
public interface LocationStrategy2 {
    boolean shouldApply(LocationContext context);

    int priority();

    String name();

    StrategyResult2 process(LocationContext context);
}
