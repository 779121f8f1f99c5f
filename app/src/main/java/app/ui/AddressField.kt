package app.ui

/** The levels of an address, from the widest to the narrowest. */
enum class AddressField { STATE, CITY, DISTRICT }

/** How the levels of an address are picked: one after another, or all together. */
sealed class AddressMode {
    object CountryOnly : AddressMode()
    object MultiLevel : AddressMode()
}

/** Whether the address sheet waits for districts or shows them. */
enum class LoadState43 { Loading, Showing }

/** The outcome of a district query. */
enum class ResultState8 { Success, Failure }
