/*
 * Lazily evaluated isButtonLogicEnabled, read as a Boolean by AssemLoadTask.
 */
package app.ui

object ButtonLogicFlags {
    @JvmField
    val logicEnabledFlag = LazyFactory.create { isButtonLogicEnabled }
}
