/*
 * Wraps one no-argument callback so it can travel as one value.
 */
package app.ui

class CallbackHolder4(val callback: () -> Unit)
