/*
 * Contract for registering components into a registry according to an assembly plan.
 */
package app.ui;

public interface PlanRegistrar {

    void register(
            ComponentRegistry3 registry,
            ComponentArgs2 args,
            RecordAssemblyPlan plan
    );
}
