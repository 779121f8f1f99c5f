package app.ui

/** The value a slot holds before anything was remembered in it. */
object ComposerEmpty {
    @JvmField
    val Empty: Any = object : Any() {
        override fun toString() = "Empty"
    }
}

/**
 * The app's composer. Its slot table keeps, group by group and slot by slot, what content remembers
 * and the nodes it builds, from one pass to the next; it reports whether this pass may skip content
 * whose inputs did not change (the host says so when it starts a pass).
 */
open class Composer(@get:JvmName("isSkipping") var skipping: Boolean = false) {
    companion object {
        @JvmField
        val Empty: Any = ComposerEmpty.Empty

        private const val NODE_GROUP = 125
    }

    private class Group(val key: Int) {
        val slots = ArrayList<Any?>()
    }

    private val root = Group(0)
    private val outer = ArrayList<Pair<Group, Int>>()
    private var group = root
    private var cursor = 0
    private var read = -1
    private val nodes = ArrayList<Any?>()

    /** Values provided for composition locals; a local not here gives its default. */
    @JvmField
    val locals = HashMap<CompositionLocals.Local<*>, Any?>()

    /** The nodes content built or emitted, in order. */
    val applier = Applier<Any?>()

    /** How many groups were skipped to their end. */
    var skippedGroups = 0
        private set

    /** Starts a new pass over the same content, reading the slots again from the first. */
    fun recompose(skipping: Boolean) {
        this.skipping = skipping
        outer.clear()
        group = root
        cursor = 0
        read = -1
    }

    /** Whether the current slot holds nothing yet: content is being composed here for the first time. */
    val inserting: Boolean
        get() = cursor >= group.slots.size

    val currentCompositionLocalMap: Map<CompositionLocals.Local<*>, Any?>
        get() = locals

    /** A hash of the keys of the groups the current slot lies in. */
    internal val compoundKey: Int
        get() = (outer.map { it.first.key } + group.key).hashCode()

    private fun put(at: Int, value: Any?) {
        while (group.slots.size < at) group.slots.add(Empty)
        if (at < group.slots.size) group.slots[at] = value else group.slots.add(value)
    }

    fun startReplaceableGroup(key: Int) {
        var child = group.slots.getOrNull(cursor)
        if (child !is Group || child.key != key) {
            child = Group(key)
            put(cursor, child)
        }
        outer.add(group to cursor + 1)
        group = child
        cursor = 0
        read = -1
    }

    fun endReplaceableGroup() {
        val (parent, at) = outer.removeAt(outer.size - 1)
        group = parent
        cursor = at
        read = -1
    }

    /** The next slot of the current group; Empty when nothing was remembered there yet. */
    @get:JvmName("rememberedValue")
    val rememberedValue: Any?
        get() {
            read = cursor++
            return group.slots.getOrElse(read) { Empty }
        }

    /** Stores value in the slot rememberedValue just read, or in the next slot when nothing was read. */
    fun updateRememberedValue(value: Any?) {
        put(if (read == cursor - 1) read else cursor++, value)
        read = -1
    }

    /** Whether value differs from the one remembered in the next slot; a new value is remembered. */
    fun changed(value: Any?): Boolean {
        if (rememberedValue == value) return false
        updateRememberedValue(value)
        return true
    }

    fun skipToGroupEnd() {
        skippedGroups++
        cursor = group.slots.size
    }

    fun consume(local: CompositionLocals.Local<*>): Any? = if (locals.containsKey(local)) locals[local] else local.defaultValue

    fun emit(node: Any?) {
        applier.nodes.add(node)
    }

    /** Starts the group of a node. */
    fun enqueueFill() = startReplaceableGroup(NODE_GROUP)

    fun createNode(factory: Function0<Any?>) {
        val node = factory()
        put(cursor++, node)
        applier.nodes.add(node)
        nodes.add(node)
    }

    fun useNode() {
        nodes.add(group.slots[cursor++])
    }

    /** Applies value to the current node. */
    @Suppress("UNCHECKED_CAST")
    fun <N, V> updateNode(value: V, block: Function2<N, V, Unit>) = block(nodes.last() as N, value)

    fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endReplaceableGroup()
    }

    /** Whether a composable that holds no slots, called with these changed bits, skips: bit 0 forces it to run. */
    internal fun skips(changed: Int): Boolean {
        if ((changed and 1) == 0 && skipping) {
            skippedGroups++
            return true
        }
        return false
    }
}

/** Holds the nodes a composition builds, in the order built. */
class Applier<N> {
    @JvmField
    val nodes = ArrayList<N>()
}

/** The composer as the content lambdas of the Ui family take it. */
class UiComposer(skipping: Boolean = false) : Composer(skipping)

object CompositionLocals {
    class Local<T>(@JvmField val defaultValue: T)

    @JvmField
    val LOCAL_DENSITY = Local(DensityScope(1f))
}

class DensityScope(@JvmField val density: Float) {
    fun roundToPx(dp: Int): Int = Math.round(dp * density)
}

object ComposableLambdaFactory {
    /** Content remembered under key, so that it stays the same object across passes and runs its latest block. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Function2<Composer, Int, Unit>): Function2<Composer, Int, Unit> {
        composer.startReplaceableGroup(key)
        var lambda = composer.rememberedValue
        if (lambda === ComposerEmpty.Empty) {
            lambda = RememberedLambda(block)
            composer.updateRememberedValue(lambda)
        } else {
            (lambda as RememberedLambda).block = block
        }
        composer.endReplaceableGroup()
        return lambda
    }

    class RememberedLambda(var block: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) = block(composer, changed)
    }
}

interface StateFlowHolder<T> {
    val value: T
}

class MutableState<T>(override var value: T) : StateFlowHolder<T>
