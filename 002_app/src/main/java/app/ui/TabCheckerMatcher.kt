/*
 * Matches a weak reference whose current target equals the checker given at construction, for
 * reference-list lookups.
 */
package app.ui

import java.lang.ref.Reference
import kotlin.jvm.functions.Function1

class TabCheckerMatcher(private val checker: TabVisibilityCallback) :
    Function1<Reference<TabVisibilityCallback?>, Boolean> {
    override fun invoke(ref: Reference<TabVisibilityCallback?>): Boolean {
        return ref.get() == checker
    }
}
