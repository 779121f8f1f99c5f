/*
 * Forwards each playback callback's four arguments unchanged to the VideoEndCallback, through the
 * base class dispatch.
 */
package app.ui

class CallbackDispatcher3(
    private val callback: VideoEndCallback,
    action: () -> Unit
) : CallbackDispatcherBase(action), PlaybackCallback {

    override fun onCallback(type: Int, ext: Int, value: Float, msg: String?) {
        dispatch { callback.onCallback(type, ext, value, msg) }
    }

}
