package app.ui

object SeriesTabLazyHolder {
    /**
     * No default value is given here, unlike the preload config.
     */
    val lazyValue = LazyFactory.create { Strategy.INSTANCE.invoke<SeriesTabConfig>("Series_Tab") }
}
