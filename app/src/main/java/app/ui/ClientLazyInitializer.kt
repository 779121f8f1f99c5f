package app.ui

/** Creates the on-device model client on first access. */
class ClientLazyInitializer : () -> NanoClient {
    override fun invoke(): NanoClient = NanoClientFactory.create()
}
