package app.ui

/** A host that runs language model requests and holds the model's resources. */
interface ExecutionHost {
    fun releaseResource()
}
