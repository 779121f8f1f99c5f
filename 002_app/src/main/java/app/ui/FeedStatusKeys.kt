package app.ui

object FeedStatusKeys {
    /**
     * Key "mStatusKey", built through LazyFactory.create instead of a plain string.
     */
    val key = LazyFactory.create { "mStatusKey" }
}
