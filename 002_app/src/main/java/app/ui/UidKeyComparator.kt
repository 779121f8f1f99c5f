/*
 * Treats two UIDs as matching when StringKeyUtils.keyOf maps both to equal keys.
 */
package app.ui

import kotlin.jvm.functions.Function2

class UidKeyComparator : Function2<String, String, Boolean> {
    override fun invoke(candidateUid: String, targetUid: String): Boolean {
        return StringKeyUtils.keyOf(candidateUid) == StringKeyUtils.keyOf(targetUid)
    }
}
