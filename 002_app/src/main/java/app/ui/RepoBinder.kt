/*
 * Implements bind by subscribing to the source store's state stream on the IO scheduler. A
 * BindingContext built from the source, target and action type then handles each event: filter
 * decides whether it passes, transform turns it into a stream, and action applies each result.
 * Every Binding is added to the holder, so release can end them together.
 */
package app.ui

abstract class RepoBinder : RepoBinderBase(), Binder {
    val holder: BindingHolder = BindingHolder()

    override fun release() {
        holder.release()
    }

    override fun bind(
        sourceStore: Callback14<*, *>,
        targetStore: Callback14<*, *>,
        actionType: ActionType16
    ): Binding {
        val context = BindingContext(sourceStore, targetStore, actionType)
        // The source must be Subscribable; any other Callback14 fails this cast.
        val subscription = (sourceStore as Subscribable)
            .getState()
            .runOn(SchedulerHolder.ioScheduler.value)
            .filter {
                context.filter(it)
            }
            .flatMap({ context.transform(it) }, false)
            .subscribe(
                {
                    context.action(it)
                },
                RepoErrorHandler.DEFAULT
            )
        val binding = Binding(subscription as ObserverHandle)
        holder.bindings.add(binding)
        return binding
    }
}
