/*
 * Reflection helpers that check whether a declared ParamType fits a java.lang.reflect.Type.
 * rawClassOf reduces a type to its Class, and matchesType compares against that class: scalar
 * params by exact class, class params by assignability, and list params recursively on the element
 * type.
 */
package app.ui

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

object TypeUtils {
    fun rawClassOf(type: java.lang.reflect.Type?): Class<*>? {
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as? Class<*>
            is WildcardType -> {
                // For a wildcard, a lower bound wins (? super T gives T). Otherwise a non-Object
                // upper bound is used (? extends Number gives Number), and an unbounded ? gives
                // Object.
                val upper = type.upperBounds.firstOrNull()
                val lower = type.lowerBounds.firstOrNull()
                when {
                    lower != null -> rawClassOf(lower)
                    upper != null && upper != Any::class.java -> rawClassOf(upper)
                    else -> Any::class.java
                }
            }
            else -> null
        }
    }

    fun matchesType(paramType: ParamType<*>, expectType: java.lang.reflect.Type): Boolean {
        return when (paramType) {
            // Scalar params match only the exact boxed or primitive class, so IntegerValueType
            // does not match long or Number.
            StringValueType -> matchesAnyClass(expectType, String::class.java)
            ByteType -> matchesAnyClass(
                expectType,
                Byte::class.javaObjectType,
                Byte::class.java
            )
            ShortType -> matchesAnyClass(
                expectType,
                Short::class.javaObjectType,
                Short::class.java
            )
            IntegerValueType -> matchesAnyClass(
                expectType,
                Integer::class.javaObjectType,
                Int::class.java
            )
            LongValueType -> matchesAnyClass(
                expectType,
                Long::class.javaObjectType,
                Long::class.java
            )
            FloatType -> matchesAnyClass(
                expectType,
                Float::class.javaObjectType,
                Float::class.java
            )
            DoubleType -> matchesAnyClass(
                expectType,
                Double::class.javaObjectType,
                Double::class.java
            )
            is ClassValueType<*> -> {
                // The expected type's class must be the param's class or a subtype of it. For
                // example, a Number param accepts Integer, but an Integer param rejects Number.
                val targetClass = rawClassOf(expectType) ?: return false
                val requiredClz = paramType.typeToken.java
                requiredClz.isAssignableFrom(targetClass)
            }
            is ListValueType<*> -> {
                when (expectType) {
                    is ParameterizedType -> {
                        // Only a parameterized type whose raw class is exactly java.util.List
                        // matches, so ArrayList<T> and a raw List both fail. The first type
                        // argument is then checked against the element type, so List<List<String>>
                        // recurses twice.
                        if ((expectType.rawType as? Class<*>) != List::class.java) return false
                        val argument = expectType.actualTypeArguments.firstOrNull() ?: return false
                        matchesType(paramType.elementType, argument)
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Uses equality, not assignability, against each candidate; a null or unresolvable type gives
     * false.
     */
    fun matchesAnyClass(type: java.lang.reflect.Type?, vararg candidates: Class<*>): Boolean {
        val rawClass = rawClassOf(type) ?: return false
        return candidates.any { candidate -> candidate == rawClass }
    }
}
