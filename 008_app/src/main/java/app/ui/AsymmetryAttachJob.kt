/*
 * Flips the liquify symmetry flag. It stores the negated current value through setSymmetry and
 * reports the new state as "symmetry" or "asymmetry".
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2

class AsymmetryAttachJob(private val fragment: TTLiquifyFragmentV2) {
    suspend operator fun invoke() {
        val isSymmetry = !(fragment.getViewModel().symmetryFlag.value as Boolean)
        fragment.getViewModel().setSymmetry(isSymmetry)
        ChangeStyleReporter.report(
            if (isSymmetry) "symmetry" else "asymmetry",
            false, null, null, 10, "custom",
            PassThroughLookup.get(fragment), false, 142
        )
    }
}
