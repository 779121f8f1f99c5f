/*
 * Converts a Java Class to its Kotlin KClass for Java callers.
 */
package app.ui

import kotlin.reflect.KClass

object ClassReferences {
    @JvmStatic
    fun <T : Any> toKClass(type: Class<T>): KClass<T> = type.kotlin
}
