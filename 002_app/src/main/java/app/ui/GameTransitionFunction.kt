/*
 * Wraps a GameTransitionResolver so that its resolveGameTransition can be used where a
 * StateReducer is expected, and reduce simply forwards both arguments. Equality and hashing go
 * through a function reference built from the owner, method name and signature. Two adapters over
 * the same owner therefore compare equal and hash alike.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 将 resolveGameTransition 适配为 StateReducer。
 */
class GameTransitionFunction(
    val owner: GameTransitionResolver
) : StateReducer<GameSnapshot, GameEvent?, GameSnapshot?>, FunctionAdapter {

    override fun reduce(snapshot: GameSnapshot, event: GameEvent?): GameSnapshot? {
        return owner.resolveGameTransition(snapshot, event)
    }

    override fun equals(other: Any?): Boolean {
        // Any StateReducer that is also a FunctionAdapter counts as equal when its delegate
        // matches, not only instances of this class.
        val equal = other is StateReducer<*, *, *> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        return equal
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        // A new reference is built on every call, so equality rests on owner, name and signature
        // rather than identity. The arity 2 matches the two reduce parameters.
        return FunctionReferenceImpl(
            2,
            owner,
            GameTransitionResolver::class.java,
            "resolveGameTransition",
            "resolveGameTransition" +
                    "(Lcom/tiktok/kmp/live/socialgamebusinessapi/model/GameSnapshot;" +
                    "Lcom/tiktok/kmp/live/socialgamebusinessapi/event/GameEvent;)" +
                    "Lcom/tiktok/kmp/live/socialgamebusinessapi/model/GameSnapshot;",
            0
        )
    }

}
