package app.ui

/**
 * Returns a fixed title for the "more" and "whatsapp" channels and null for all others.
 */
class ChannelTitleResolver : Function1<Any?, String?> {
    /**
     * Matches on the key string; any other value, including non-strings, gives null.
     */
    override fun invoke(channel: Any?): String? {
        return when (channel) {
            "more" -> AppContextHolder10.getContext().getString(2131836526)
            "whatsapp" -> "WhatsApp"
            else -> null
        }
    }
}
