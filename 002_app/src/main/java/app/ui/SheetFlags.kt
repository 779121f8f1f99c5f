package app.ui

object SheetFlags {
    // When set, a newly created collection is moved to the front of the sheet's list.
    val sortEnabled: Boolean by lazy {
        // Evaluated once on first access, then fixed for the process.
        false
    }
}
