package app.ui

// Reads the co-host flag from the component's data channel.
class EnabledFlagFunction(val component: LiveIconSlotComponent) : () -> Boolean {
    /**
     * Only an explicit true counts. A null or missing value reads as false.
     */
    override fun invoke(): Boolean {
        return component.dataChannel.get(CoHostKey::class.java) == true
    }
}
