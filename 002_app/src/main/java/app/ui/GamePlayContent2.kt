/*
 * A value-style list item holding a game play type, an ability name and whether play has started.
 * Equality, hashing and text all use these three fields, so two items with the same values compare
 * equal and hash alike.
 */
package app.ui

import kotlin.jvm.internal.Intrinsics

class GamePlayContent2(
    type: GamePlayType,
    val abilityName: String,
    val hasStartedPlay: Boolean
) : GamePlayItem() {

    val type: GamePlayType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GamePlayContent2) {
            return false
        }
        val mm: GamePlayContent2 = other
        if (this.type != mm.type) {
            return false
        }
        if (!Intrinsics.areEqual(this.abilityName, mm.abilityName)) {
            return false
        }
        return this.hasStartedPlay == mm.hasStartedPlay
    }

    override fun hashCode(): Int {
        // The fields are folded with a multiplier of 31: (typeHash * 31 + nameHash) * 31 +
        // flagHash. Changing any one field usually changes the result, and equal items always give
        // equal hashes.
        var hashCode = ((type.hashCode() * 31) + abilityName.hashCode()) * 31
        return hashCode + ViewUtils.hashCodeOf(hasStartedPlay)
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.obtain().append("GamePlayContent(type=")
        builder.append(type)
        builder.append(", abilityName=")
        builder.append(abilityName)
        builder.append(", hasStartedPlay=")
        builder.append(hasStartedPlay)
        builder.append(')')
        return StringBuilderUtils.finish(builder)
    }
}
