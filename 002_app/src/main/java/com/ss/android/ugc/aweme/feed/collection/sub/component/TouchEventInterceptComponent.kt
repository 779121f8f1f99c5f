/*
 * Routes multi-touch input through two CellDecorator layouts and publishes this component as the
 * scope's TouchEventInterceptAbility. onViewCreated finds both layouts, and later calls apply the
 * same change to each. bindMultiTouchListener copies the listener, plus the long-press layout
 * obtained from LongPressAbility, onto both layouts, and setTouchEnabled toggles touch on both.
 * The layouts are looked up only in onViewCreated, so calls made before view creation, or with ids
 * that are missing, leave them untouched.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.CellDecorator
import app.ui.LazyFactory3
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.TouchEventInterceptAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import online.lihon.tiktok.R

class TouchEventInterceptComponent : BaseCellContentComponent(), TouchEventInterceptAbility {

    /**
     * Null until onViewCreated; every method skips a null layout.
     */
    var touchLayoutPrimary: CellDecorator? = null
    var touchLayoutSecondary: CellDecorator? = null

    val touchInterceptHolder = LazyFactory3.create {
        AbilityLocator.getAbilityScope(this)
    }

    val longPressHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), LongPressAbility::class.java, null)
    }

    override fun onParentSet() {
        super.onParentSet()
        (touchInterceptHolder.value as AbilityHost?)?.let {
            AbilityLocator.registerAbility(it, this, TouchEventInterceptAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        touchLayoutPrimary = view.findViewById(R.id.pgz)
        touchLayoutSecondary = view.findViewById(R.id.j5j)
    }

    override fun onBind(item: Any) {
        with(item as VideoItemParams) {
            touchLayoutSecondary?.let {
                // The secondary layout shows only when the item's storyType equals 3; any other
                // type, or a null aweme, hides it.
                ViewUtils.setVisibility(if (aweme?.storyType == 3) View.VISIBLE else View.GONE, it)
            }
        }
    }

    override fun onBeforeDestroy() {
        (touchInterceptHolder.value as AbilityHost?)?.let {
            AbilityLocator.removeAbility(it, TouchEventInterceptAbility::class.java, null)
        }
    }

    override fun bindMultiTouchListener(touchListener: View.OnTouchListener?) {
        // Formats the current long-press layout into a pooled builder and hands the builder back;
        // no other code here reads the text.
        val builder = StringBuilderUtils.obtain().append("bindMultiTouchListener, longPressLayout = ")
        StringBuilderUtils.release(builder.append((longPressHolder.value as LongPressAbility?)?.getLongPressLayout()))
        // A null listener also clears the long-press layout, so passing null unbinds both from
        // each decorator.
        val longPressLayout = if (touchListener != null) (longPressHolder.value as LongPressAbility?)?.getLongPressLayout() else null

        touchLayoutPrimary?.apply {
            this.touchListener = touchListener
            this.longPressLayout = longPressLayout
        }

        touchLayoutSecondary?.apply {
            this.touchListener = touchListener
            this.longPressLayout = longPressLayout
        }

    }

    override fun setTouchEnabled(enabled: Boolean) {
        // Both layouts take the same flag.
        touchLayoutPrimary?.setCanTouch(enabled)
        touchLayoutSecondary?.setCanTouch(enabled)
    }
}
