/*
 * Mutable boxes for a long, an int or a nullable object.
 */
package app.ui

class LongRef(@JvmField var element: Long)

class IntRef(@JvmField var element: Int)

class ObjectRef<T>(@JvmField var element: T? = null)
