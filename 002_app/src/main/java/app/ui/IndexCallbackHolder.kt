/*
 * Wraps one callback that receives a selected index.
 */
package app.ui

class IndexCallbackHolder(val indexCallback: (Int) -> Unit)
