/*
 * One-argument predicate that casts its input to AwemeItem and tests its aid against the held
 * aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeIdMatcher2(val aweme: Aweme) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return (p1 as AwemeItem).aid == aweme
    }
}
