/*
 * Fills an event collector's task registry from a task source. collectSources copies every host
 * and common value the source offers, while resolveRequired fetches only the named input tasks and
 * logs each one the source fails to supply.
 */
package app.ui

class TaskEventHandler(
    val source: TaskSource,
    val logger: Logger38?
) : EventHandler4 {
    override fun collectSources(collector: EventCollector2) {
        // Without a ValueLookup source nothing is registered here, so only resolveRequired can
        // fill the registry.
        if (source !is ValueLookup) {
            logger?.logError("EventFactory") { "Failed to init factory: No task source found." }
            return
        }

        source.hostValues().forEach { collector.taskRegistry.putHostTask(it.key, it.value) }
        source.commonValues().forEach { collector.taskRegistry.putCommonTask(it.key, it.value) }
    }

    override fun resolveRequired(collector: EventCollector2, required: RequiredFieldSet) {
        val (hostNames, commonNames, _) = required.inputs

        // Aspect inputs are ignored, and with no host or common names no lookup runs.
        if (hostNames.isEmpty() && commonNames.isEmpty()) return

        val newHost = source.hostTasksFor(hostNames)
        hostNames.forEach {
            newHost[it]?.let { t ->
                collector.taskRegistry.putHostTask(it, t)
            } ?: run {
                logger?.logError("EventFactory") { "Failed to init host task: $it" }
            }
        }

        val newCommon = source.commonTasksFor(commonNames)
        commonNames.forEach {
            newCommon[it]?.let { t ->
                collector.taskRegistry.putCommonTask(it, t)
            } ?: run {
                logger?.logError("EventFactory") { "Failed to init common task: $it" }
            }
        }
    }

    override fun createContext(name: String, alias: String): TaskContext2 = TaskContext2()
}
