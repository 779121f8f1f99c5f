package app.ui

/**
 * Each instance owns three separate StringHolder stores. The shared instance comes from
 * holderLazy.
 */
class StringTripleHolder {
    val firstStore = StringHolder<String>()
    val secondStore = StringHolder<String>()
    val thirdStore = StringHolder<String>()

    init {
        // A further holder is created here but not kept
        StringHolder<String>()
    }

    companion object {
        val holderLazy = LazyFactory.createLazy<StringTripleHolder> {
            StringTripleHolder::class.getArr(450)
        }
    }
}
