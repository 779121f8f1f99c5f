package app.ui

/**
 * The constraint scope of a section. Each pass starts it afresh (dispose) and takes the references
 * of its children from it; references are equal by index, so a child keeps its reference from one
 * pass to the next.
 */
class MutableState2 {
    /** The references handed out in this pass. */
    val refs = ArrayList<ConstrainedRef>()

    fun dispose() = refs.clear()

    fun createRefs() = ConstrainedRefs(this)

    companion object {
        /** modifier, with the child's reference and what the block constrains it to. */
        @JvmStatic
        fun constrainAs(modifier: Modifier2, ref: ConstrainedRef, constrain: Function1<ConstrainScope, Unit>): Modifier2 =
            ConstrainAsModifier(modifier, ConstrainScope(ref).also(constrain))
    }
}

data class ConstrainedRef(val index: Int) {
    companion object {
        @JvmField
        val PARENT = ConstrainedRef(-1)
    }
}

class ConstrainedRefs(private val scope: MutableState2) {
    private fun ref(index: Int) = ConstrainedRef(index).also { scope.refs.add(it) }

    operator fun component1() = ref(0)

    operator fun component2() = ref(1)
}

/** What a child's top is linked to: the parent's top or another child's bottom. */
class ConstrainScope(@JvmField val ref: ConstrainedRef) {
    var topTo: ConstrainedRef? = null
}

class ConstrainAsModifier(@JvmField val outer: Modifier2, @JvmField val constraints: ConstrainScope) : Modifier2

/** The first child of a section sits at the section's top. */
class FirstRefConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.topTo = ConstrainedRef.PARENT
    }
}

/** The footer of the repayment section sits below the first child. */
class BillRepaymentLambda(private val above: ConstrainedRef) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.topTo = above
    }
}

/** Where a child sits in the space its parent leaves: horizontal and vertical bias, -1 start to 1 end. */
class Alignment(@JvmField val horizontal: Float, @JvmField val vertical: Float) {
    companion object {
        @JvmField
        val alignment = Alignment(-1f, -1f)
    }
}

object ComposeRuntime {
    @JvmStatic
    fun currentKey(composer: Composer) = composer.compoundKey

    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
}

object ComposeHelper {
    /** Sets value on the current node when the node is new or value differs from the one set before. */
    @JvmStatic
    fun <N, V> createView(composer: Composer, value: V, block: Function2<N, V, Unit>) {
        if (composer.inserting || composer.rememberedValue != value) {
            composer.updateRememberedValue(value)
            composer.updateNode(value, block)
        }
    }
}

object ModifierMaterializer {
    /** modifier with its composed elements expanded; the app's modifiers have none. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier2) = modifier
}
