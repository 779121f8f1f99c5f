/*
 * Flips the boolean flipX parameter of an HslEditRecord in place. It can also push a record's
 * change to the editor: updateEffectSuspend runs an editor task for the record's target, waits on
 * the render waiter, and then requests an UPDATE from the session.
 */
package app.ui

open class FlipXToggler(val effect: HslEditRecord?) :
    EffectUpdatable {

    val scope = CoroutineScopeFactory.create(
        (DispatcherHolder.dispatcher.immediate() as CoroutineContextHolder).plus(SupervisorJobFactory.create())
    )

    override fun toggleFlipX() {
        val record = effect
        // Nothing happens when the record is null, when it has no flipX parameter, or when that
        // parameter does not parse as a boolean property.
        record?.let { r ->
            val flipXParam = r.getParam("flipX")
            flipXParam?.let { param ->

                val boolProperty = BooleanPropertyParser.parse(param)

                boolProperty?.let { prop ->
                    val currentValue = prop.value
                    prop.value = !currentValue
                }
            }
        }
    }

    suspend fun updateEffectSuspend(record: HslEditRecord) {
        val editorContext = ActiveEditorHolder.get()
        // Without an active editor that has a handle, no task is executed and no update is
        // requested.
        if (editorContext == null ||
            editorContext.getHandle() == null) {
            return
        }
        var editorSession = EditorSessionHolder.get()
        (editorSession)?.createTask(record.target.objectId(), null, null)?.execute()
        RenderWaiterProvider.get().waitFor(10)
        // Unlike the safe call above, this cast throws if the session is null or is not a
        // RenderDataProvider.
        val renderDataProvider = EditorSessionHolder.get() as RenderDataProvider
        renderDataProvider.update(UpdateType.UPDATE)
    }
}
