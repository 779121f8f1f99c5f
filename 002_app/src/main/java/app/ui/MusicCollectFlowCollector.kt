/*
 * Turns each value emitted by the collect flow into a state update on MusicCollectViewModel,
 * recording success with the requested action or storing the error itself.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCollectViewModel

class MusicCollectFlowCollector<T>(private val model: MusicCollectViewModel, private val action: Int) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as DetailStateHolder<*>
        // A success whose response is null leaves state unchanged, and other holder kinds match no
        // branch and are ignored.
        when (result) {
            // 成功
            is MusicSuccess<*> -> {
                (result.value as CollectMusicResult).response?.let { response ->
                    model.setState { copy(collectState = SuccessResult(action), response = response) }
                }
            }
            // 失败
            is DetailError -> model.setState { copy(collectState = result) }
        }
    }
}
