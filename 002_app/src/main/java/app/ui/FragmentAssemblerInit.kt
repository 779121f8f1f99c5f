/*
 * A function object that casts its target to Assembler and assembles the stored fragment with an
 * AssemRegisterLambda built from the stored index, tag and assem class; any other target throws
 * ClassCastException.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.hybrid.spark.raven.page.RavenFragment

class FragmentAssemblerInit(
    val fragment: RavenFragment<Any>,
    private val assemClass: AssemClass<out UIAssem>,
    private val index: Int,
    private val tag: String
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val assembler = target as Assembler
        assembler.assemble(fragment, AssemRegisterLambda(index, tag, assemClass))
    }
}
