/*
 * Wraps form parameters as a DramaBlockHierarchy value that compares by its param.
 */
package app.ui

data class PcsServiceSkuSource(val param: LivePcsFormParams): DramaBlockHierarchy
