/*
 * Runs as a non-critical startup task: invoke looks up DbInitService, initializes it only if one
 * is registered, and reports success either way.
 */
package app.ui

class DbInitTask : TaskBase2() {
    override val name: String = "ame_task_db_init"
    override val isCritical: Boolean = false

    suspend fun initDatabase(): ExtraConfigHolder {
        val handler = ServiceLocator33.instance().get(DbInitService::class.java)
        handler?.init()
        return ExtraConfigHolder(FetchStatus2.SUCCESS)
    }

    override suspend fun invoke(input: Any?): ExtraConfigHolder {
        return initDatabase()
    }
}
