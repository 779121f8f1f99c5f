/*
 * Holds a playbook value with its scene, mode and optional callbacks, and its dispatcher forwards
 * events into them. takeValue hands the value out at most once, and only while dispatching is on.
 */
package app.ui

/**
 * Playbook property guardian.
 *
 */
class PlaybookEntity<T>(
    var value: T? = null,
    var scene: String = "playbook_entity",
    var onValueChanged: ((T?, T?) -> Unit)? = null,
    val onLongChanged: ((Long) -> Unit)? = null,
    val onStart: (() -> Unit)? = null,
    var onFinish: (() -> Unit)? = null,
    var onIntChanged: ((Int) -> Unit)? = null,
    var onStringValue: ((String?) -> Unit)? = null,
    var onIntDispatched: ((Int) -> Unit)? = null,
    val persistent: Boolean = true,
    @Volatile var dispatchable: Boolean = true,
    val mode: String = "Normal",
    var onCancelled: (() -> Unit)? = null,
    var owner: BannerParams? = null,
) {

    // Cleared after the value has been taken once.
    @Volatile
    var valueAvailable: Boolean = true

    /**
     * The dispatcher is built on first access and then reused.
     */
    val lazyHelper: Lazy<PlaybookCallbackDispatcher> = lazy {
        PlaybookCallbackDispatcher(this)
    }

    fun takeValue(): T? {
        // The first call returns the value and sets valueAvailable to false. A second call returns
        // null until the flag is set to true again.
        return if (dispatchable && valueAvailable) {
            val taken = value
            valueAvailable = false
            taken
        } else {
            null
        }
    }

    val dispatcher: PlaybookCallbackDispatcher
        get() = lazyHelper.value
}
