package app.ui

/**
 * Holds a lazily initialised value.
 */
object EditorProArrayHolderAlt {
    /**
     * getArr runs when the object initialises; its returned initializer runs on first read.
     */
    val lazyArray by lazy(PublishStrings.getArr(35))
}
