package app.ui

/** Minimal standard set of workflow node slots; quota, image preprocessing and upload are optional. */
internal data class MinimalStandardSlots(
    val quota: NodeRef?,
    val imagePreprocess: NodeRef?,
    val upload: NodeRef?,
    val server: NodeRef,
    val polling: NodeRef,
    val download: NodeRef,
)
