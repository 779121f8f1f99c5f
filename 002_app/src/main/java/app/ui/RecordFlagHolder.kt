package app.ui

object RecordFlagHolder {
    @JvmField
    val recordFlag = lazy { false }
}
