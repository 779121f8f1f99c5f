/*
 * Builds a rounded favorite button and, once its view exists, ties it to the FavoriteAbility found
 * through the host fragment. onCreateContentView creates and adds the button; onViewCreated keeps
 * it in darkTextColors, picks the favorite and unfavorite labels from config props with
 * string-resource fallbacks, passes both to the ability's favorite-state observer and installs a
 * click listener. Without a host fragment or a located FavoriteAbility the button gets no observer
 * and no click listener.
 */
package com.ss.android.ugc.aweme.prefab

import app.callback.FavoriteClickListener
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.RtlUtils
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.prefab.ability.FavoriteAbility

import kotlin.jvm.internal.AwS29S2100000_24_I1

import online.lihon.tiktok.R

open class FavoriteButtonAssem : DynamicAssem() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var darkTextColors: ActionButton2? = null

    override fun onCreateContentView() {
        // With no host context nothing is created and the base method is not called.
        val context: Context = hostContext ?: return
        val button = ActionButton2(context, null, 6, 0)
        ViewUtils.setButtonLayoutParams(
            button,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The same 16 dp, converted and rounded to pixels, pads the start and end sides; top and
        // bottom stay 0.
        RtlUtils.setPaddingRelative(
            button,
            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
            0,
            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
            0,
            16
        )
        button.setMaxWidth(DimenUtils.roundToPx(DpConverter.dpToPx(200)))
        button.setText(R.string.favorite_label)
        button.setRounded(true)
        button.setButtonSize(2)
        button.setButtonVariant(1)
        button.setIcon(R.raw.icon_bookmark, null)
        addView(button)
        super.onCreateContentView()
    }

    /**
     * Null until onViewCreated stores the button in darkTextColors.
     */
    val button: ActionButton2?
        get() = darkTextColors

    final override fun getViewType(): Int {
        return 0
    }

    override fun onViewCreated(view: View) {
        beforeViewCreated()
        val button = view as ActionButton2
        darkTextColors = button

        // A missing prop, or one that is not a String, falls back to the string resource.
        val favoriteText = config.props["prop_favorite_string"] as? String
            ?: button.context.getString(R.string.favorite_label)
        val unfavoriteText = config.props["prop_unfavorite_string"] as? String
            ?: button.context.getString(R.string.unfavorite_label)

        val fragment: Fragment? = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            val host = FragmentUtils2.abilityHost(fragment, null)
            val favoriteAbility = AbilityLocator.locate(host, FavoriteAbility::class.java, null)

            if (favoriteAbility != null) {
                favoriteAbility.observeFavoriteState(
                    AwS29S2100000_24_I1(this, unfavoriteText, favoriteText, 3)
                )
                // this.button reads darkTextColors, set just above, so the listener lands on the
                // created button.
                ViewUtils.setOnClickListener(
                    this.button,
                    FavoriteClickListener(this, favoriteAbility, 30)
                )
            }
        }
    }
}
