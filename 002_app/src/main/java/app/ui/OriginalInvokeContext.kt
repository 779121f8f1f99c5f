/*
 * Immutable record of one intercepted call: id, invoke type, target class and member, arguments,
 * result and resource data. Runtime objects are JVM-transient, so serialization skips them, and
 * the generated equals compares parameters by array reference.
 */
package app.ui

data class OriginalInvokeContext(
    @JvmField val id: Int = 0,
    @JvmField val invokeType: String = "",
    @JvmField val className: String = "",
    @JvmField val memberName: String = "",
    @Transient @JvmField val thisOrClass: Any? = null,
    @Transient @JvmField val parameters: Array<Any?>? = null,
    @JvmField val returnType: String = "",
    @Transient @JvmField val result: Any? = null,
    @JvmField val isOriginalCalled: Boolean = true,
    @Transient @JvmField val extraInfo: Any? = null,
    @JvmField val resourceId: String = "",
    @JvmField val resourceName: String = "",
    @JvmField val dataTypes: Set<String> = LinkedHashSet(),
    @JvmField val performanceNode: PerformanceNode? = null,
)
