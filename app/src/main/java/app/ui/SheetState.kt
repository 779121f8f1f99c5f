package app.ui

enum class SheetValue { Hidden, Expanded }

/** The state of a shown sheet. */
class Tracker {
    var value = SheetValue.Expanded
        private set

    fun hide() {
        value = SheetValue.Hidden
    }
}

/** Whether the sheet is open. */
class Holder(var open: Boolean = true)
