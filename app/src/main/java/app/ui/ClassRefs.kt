package app.ui

/** A reference to a class, as the key suppliers of assems' view models take it. */
interface KClassRef

interface AssemblyBase : KClassRef {
    fun javaType(): Class<*>
}

interface AssemComponentRef

interface AssemComponent : AssemComponentRef {
    fun javaType(): Class<*>
}

object ClassNameResolver {
    @JvmStatic
    fun toJavaClass(component: AssemblyBase): Class<*> = component.javaType()
}

object ClassUtils {
    @JvmStatic
    fun resolve(component: AssemComponent): Class<*> = component.javaType()
}

/** String builders for the app's short texts. */
object StringBuilderPool {
    @JvmStatic
    fun acquire() = StringBuilder()

    @JvmStatic
    fun obtain() = acquire()

    @JvmStatic
    fun release(builder: StringBuilder) = builder.toString()
}

object StringBuilderUtils {
    @JvmStatic
    fun create() = StringBuilder()

    @JvmStatic
    fun build(builder: StringBuilder) = builder.toString()

    @JvmStatic
    fun obtain() = create()

    @JvmStatic
    fun newBuilder() = create()

    @JvmStatic
    fun release(builder: StringBuilder) = build(builder)
}
