/*
 * Shows a debug dialog reporting that two instances tracked under one tag differ. It has no action
 * lambda, and its message embeds the tag and the string forms of both objects. The callback passed
 * as the dismiss argument is cached per visible value, in the same way as in the anchor dialogs.
 */
package app.ui

import kotlin.jvm.internal.AwS43S0001000_17_I1

class InstanceMismatchCheck(
    val tag: String,
    first: TrackedInstance,
    second: TrackedInstance
) : ArityLambda(3), TriFunction<Int, Composer2, Int, Unit> {

    /**
     * Both are widened to Any, so only their toString output is used, inside the message template.
     */
    val first: Any = first
    val second: Any = second

    override fun invoke(visible: Int, composer: Composer2, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(visible)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(5004770)
            val visibleChanged = (dirty and 0xe) == 4
            var remembered = composer.rememberedValue()
            // Recreate the callback when the key changed or nothing was remembered yet
            if (visibleChanged || remembered === ComposerCompanion.EMPTY) {
                remembered = AwS43S0001000_17_I1(visible, 66)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val accept = remembered as () -> Unit
            composer.endReplaceGroup()
            // Unlike the anchor dialogs, the second argument is true and no title or action lambda
            // is given, which is why the trailing masks differ.
            ComposeDialog(
                accept,
                true,
                DialogStyle.Normal,
                false,
                null,
                null,
                "(debug) error: different $tag instance! $first AND $second",
                null,
                null,
                null,
                null,
                composer,
                3504,
                0,
                1968
            )
        }
    }
}
