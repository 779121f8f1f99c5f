/*
 * A LinearLayout that holds a single tag layout of at most two lines and also exposes the page's
 * context and message abilities. tagMode is read once from FeatureFlags9.mode at construction and
 * decides how each ability is reached. A negative mode goes through lazy holders, and any other
 * value uses a locate-then-cache lookup.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.jvm.internal.AwS536S0100000_33_I1

class TakoAbilityTagView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    var contextAbilityCache: ITakoContextAbility? = null
    var messageAbilityCache: IMessageAbility? = null
    var tagText: String? = null

    val tagMode: Int = FeatureFlags9.mode

    /**
     * The lazy holder exists only for a negative mode and is null otherwise, which is why the
     * getters guard the !! with the same check.
     */
    val contextAbilityLazy: LazyValue<ITakoContextAbility>? =
        if (tagMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 1118)) else null

    val messageAbilityLazy: LazyValue<IMessageAbility>? =
        if (tagMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 1119)) else null

    val tagGroupView: TagLayout2

    // A negative mode resolves abilities lazily; otherwise they are looked up once and cached.
    val contextAbility: ITakoContextAbility?
        get() {
            if (tagMode < 0) {
                return contextAbilityLazy!!.value
            }
            // A null result is not cached, so a failed find runs again on every call until it
            // returns a value.
            var result = contextAbilityCache
            if (result == null) {
                result = AbilityLocator.find(FragmentUtils.findOwner(this, null), ITakoContextAbility::class.java, null)
                contextAbilityCache = result
            }
            return result
        }

    val messageAbility: IMessageAbility?
        get() {
            if (tagMode < 0) {
                return messageAbilityLazy!!.value
            }
            var result = messageAbilityCache
            if (result == null) {
                result = AbilityLocator.find(FragmentUtils.findOwner(this, null), IMessageAbility::class.java, null)
                messageAbilityCache = result
            }
            return result
        }

    init {
        val tagLayout = TagLayout2(context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        CommonUtils.setLayoutParams(tagLayout, LinearLayout.LayoutParams(-1, -2))
        tagLayout.setGravity(-1)
        tagLayout.setMaxTagLines(2)
        tagGroupView = tagLayout
        addView(tagGroupView)
    }
}
