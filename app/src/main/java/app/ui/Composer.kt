package app.ui

/** The value a slot holds before anything was remembered in it. */
object ComposerEmpty {
    @JvmField
    val Empty: Any = object : Any() {
        override fun toString() = "Empty"
    }
}

/**
 * The app's composer. It keeps what content remembers, per group key, from one pass to the next;
 * it reports whether this pass may skip content whose inputs did not change (the host that starts
 * a recomposition with nothing invalidated sets it); and it keeps the nodes content emits, in order.
 */
open class Composer(@get:JvmName("isSkipping") var skipping: Boolean = false) {
    companion object {
        @JvmField
        val Empty: Any = ComposerEmpty.Empty
    }

    private val slots = HashMap<List<Int>, MutableList<Any?>>()
    private val outer = ArrayList<Pair<List<Int>, Int>>()
    private var group = emptyList<Int>()
    private var cursor = 0

    /** The nodes emitted, in order. */
    @JvmField
    val emitted = ArrayList<Any?>()

    /** Values provided for composition locals; a local not here gives its default. */
    @JvmField
    val locals = HashMap<CompositionLocals.Local<*>, Any?>()

    /** How many groups were skipped to their end. */
    var skippedGroups = 0
        private set

    fun startReplaceableGroup(key: Int) {
        outer.add(group to cursor)
        group = group + key
        cursor = 0
    }

    fun endReplaceableGroup() {
        val (parent, at) = outer.removeAt(outer.size - 1)
        group = parent
        cursor = at
    }

    /** The next slot of the current group; Empty when nothing was remembered there yet. */
    @get:JvmName("rememberedValue")
    val rememberedValue: Any?
        get() {
            val values = slots.getOrPut(group) { ArrayList() }
            return (if (cursor < values.size) values[cursor] else Empty).also { cursor++ }
        }

    /** Stores value in the slot that rememberedValue read last. */
    fun updateRememberedValue(value: Any?) {
        val values = slots.getOrPut(group) { ArrayList() }
        while (values.size < cursor) values.add(Empty)
        values[cursor - 1] = value
    }

    fun skipToGroupEnd() {
        skippedGroups++
        cursor = slots[group]?.size ?: 0
    }

    fun consume(local: CompositionLocals.Local<*>): Any? = if (locals.containsKey(local)) locals[local] else local.defaultValue

    fun emit(node: Any?) {
        emitted.add(node)
    }

    /** Whether a composable called with these changed bits skips: bit 0 forces it to run. */
    internal fun skips(changed: Int): Boolean {
        if ((changed and 1) == 0 && skipping) {
            skipToGroupEnd()
            return true
        }
        return false
    }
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
