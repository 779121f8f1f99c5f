package app.ui

/**
 * Holds a lazily initialised value.
 */
object EditorProArrayHolder {
    /**
     * getArr runs when the object initialises; its returned initializer runs on first read.
     */
    val lazyArray by lazy(PublishStrings.getArr(664))
}
