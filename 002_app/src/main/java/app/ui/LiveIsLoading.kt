package app.ui

/**
 * State while a shared live is loading.
 */
data class LiveIsLoading(val shareLiveIntent: String? = null) : ShareLiveState {
    /**
     * The loading state always reports liveState as true, whatever the intent.
     */
    override val liveState: AvatarImage<Boolean> = AvatarImage(true)
}
