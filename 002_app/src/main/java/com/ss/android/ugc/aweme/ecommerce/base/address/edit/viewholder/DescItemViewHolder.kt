/*
 * Renders a text item whose title can contain placeholder keys, each replaced by the text of a
 * LinkText and then shown bold and clickable. onBind first sets padding from the item key, then
 * builds the final string, then lays spans over it. linkClickStates survives across binds of the
 * same holder, so the show event for a given link is reported only once.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EnsureProvider
import app.ui.InputItemState
import app.ui.LazyFactory
import app.ui.LinkClickSpan
import app.ui.Reflection
import app.ui.ViewInflater4
import app.ui.toDp
import app.ui.toPxI
import app.ui.updatePaddingRtl
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

class DescItemViewHolder(viewGroup: ViewGroup) :
    BaseViewHolder(ViewInflater4.inflate(viewGroup.context, R.layout.ait, viewGroup)) {
    val viewModelLazy = Reflection.kotlinClass(AddressEditViewModel::class.java).let { viewModelClass ->
        LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 13))
    }

    /**
     * Records, per LinkText, whether the "privacy_policy" show event has already been reported by
     * this holder; entries are added on first sight as false and are never removed.
     */
    val linkClickStates: MutableMap<LinkText, Boolean> = LinkedHashMap()

    override fun onBind(inputItemState: InputItemState) {
        super.onBind(inputItemState)
        // "notice" items get 8dp start and end padding; other items pass their current padding
        // back unchanged.
        if (inputItemState.dto.key == "notice") {
            itemView.updatePaddingRtl(
                8.toDp().toPxI(),
                itemView.paddingTop,
                8.toDp().toPxI(),
                itemView.paddingBottom
            )
        } else {
            itemView.updatePaddingRtl(
                itemView.paddingStart,
                itemView.paddingTop,
                itemView.paddingEnd,
                itemView.paddingBottom
            )
        }

        with(itemView as TuxTextView) {
            val dto = inputItemState.dto
            val arguments = dto.arguments
            if (arguments == null) {
                // With no arguments the title is shown as plain text, with no spans and no link
                // movement method.
                text = dto.title
            } else {
                // A null title becomes an empty builder, so every key lookup then misses and only
                // the ensure report fires.
                val sourceStr = StringBuilder(dto.title ?: "")
                val linkTexts = ArrayList<LinkText>()
                // Replace every placeholder key in the title with the text of its link
                for (key in arguments.keys) {
                    val linkText = arguments[key] ?: continue
                    val realText = linkText.text ?: continue
                    linkTexts.add(linkText)
                    // Only the first occurrence of each key is replaced, for example title "Read
                    // KEY" with key "KEY" and text "Privacy Policy" becomes "Read Privacy Policy".
                    val startIndex = sourceStr.indexOf(key)
                    // A missing key is reported through the ensure hook, if one is set; the text
                    // is then left as it is.
                    EnsureProvider.ensure?.ensureFalse(startIndex == -1, "starling key not found")
                    if (startIndex >= 0) {
                        sourceStr.replace(startIndex, startIndex + key.length, realText)
                    }
                }

                val spannable = SpannableStringBuilder(sourceStr)
                linkTexts.forEach {
                    if (!linkClickStates.containsKey(it)) {
                        linkClickStates[it] = false
                    }
                    val realText = it.text ?: ""
                    // The span goes on the first place the link text appears in the final string;
                    // for "Read Privacy Policy" that is start 5 and end 19, which equals the
                    // length and passes the check below.
                    val start = sourceStr.indexOf(realText)
                    val end = (it.text?.length ?: 0) + start
                    if (start >= 0 && end <= sourceStr.length) {
                        try {
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                            // a rejected span range leaves the text unstyled
                        }
                        // The click span gets this view and the item state, so a tap can be
                        // handled with the bound item.
                        val clickSpan = LinkClickSpan(it, inputItemState, this)
                        try {
                            spannable.setSpan(
                                clickSpan,
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                            // a rejected span range leaves the text unclickable
                        }
                        // The show event is reported only for "notice" items, and only once per
                        // link for the life of this holder.
                        if (linkClickStates[it] != true && inputItemState.dto.key == "notice") {
                            linkClickStates[it] = true
                            (viewModelLazy.value as AddressEditViewModel).tracker.reportComponentShow("privacy_policy")
                        }
                    }
                }
                text = spannable
                isClickable = true
                // Click spans receive touches only when LinkMovementMethod is set on the view.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
