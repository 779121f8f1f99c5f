/*
 * Loads the model list for the panel component inside a trace span. It clears the icon state
 * first. It then sends either a success state with a chosen selected id or an error state that
 * carries the response code and message.
 */
package app.ui

import kotlin.Unit

private const val TAG = "AIEffectStyleSelectPanelComponent"

class FetchModelListCoroutine(
    private val host: AIEffectStyleSelectPanelComponent
) {
    suspend fun invokeSuspend(): Unit {
        TraceLogger.begin("AIEffectStyleSelectPanelComponent@4222.fetchModelList$1")
        host.send(ClearIconStateMapper())
        val response = host.aiEffectLokiApi.fetchModelList()

        Logger.logI(
            TAG,
            "fetchModelList done, code ${response.code}, msg ${response.message}, size ${response.effects.size}"
        )
        // Code 0 is success. Entries flagged by isDailyPictureNotCursorNode are removed before a
        // selection is picked.
        if (response.code == 0) {
            val list = response.effects.filterNot {
                it.isDailyPictureNotCursorNode()
            }
            // 之前选中的模型仍在列表中时保持选中，否则选中第一个
            val selectId = if (host.selectedResourceId == null || list.isEmpty()) {
                list.firstOrNull()?.resourceId
            } else {
                list.find {
                    it.resourceId == host.selectedResourceId
                }?.let {
                    host.selectedResourceId
                } ?: list.firstOrNull()?.resourceId
            } ?: ""
            host.send(
                IconStateMapper(result = EffectListSuccess(selectId, response.extra, list))
            )
        } else {
            host.send(
                IconStateMapper(
                    ErrorState(
                        response.code,
                        response.message
                    )
                )
            )
        }
        TraceLogger.end("AIEffectStyleSelectPanelComponent@4222.fetchModelList$1")
        return Unit
    }
}
