/*
 * An exception carrying a message and the failure that caused it.
 */
package app.ui

class ProcessorException(message: String?, cause: Throwable?) : Exception(message, cause)
