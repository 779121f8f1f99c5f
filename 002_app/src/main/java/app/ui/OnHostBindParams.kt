/*
 * Carries the power cell holder supplied when the host binds.
 */
package app.ui

data class OnHostBindParams internal constructor(val item: IPowerCellHolder) : HostParamsBase()
