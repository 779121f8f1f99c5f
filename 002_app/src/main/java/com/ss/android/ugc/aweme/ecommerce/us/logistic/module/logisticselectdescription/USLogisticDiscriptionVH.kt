/*
 * Binds one logistics description row from a LogisticDescriptionData item. Each bind shows the
 * description container, then fills its text view from the rich description if there is one,
 * otherwise from the plain description. When both are absent, the container is hidden instead. The
 * container and text views are looked up from containerView once and cached in fields for later
 * binds. The address view model is created lazily through LazyFactory.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectdescription

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import helpers.KClassFactory
import helpers.LazyFactory
import helpers.LogisticDescriptionData
import helpers.RichTextBinder2
import app.ui.ViewHider3
import helpers.ViewUtils
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import online.lihon.tiktok.R

class USLogisticDiscriptionVH(
    parent: ViewGroup
) : ECJediViewHolder(
    ViewUtils.inflate(
        ViewUtils.getLayoutInflater(parent.getContext()),
        R.layout.b2j,
        parent,
        false
    )
) {
    @JvmField
    var descriptionContainer: LinearLayout? = null

    @JvmField
    var descriptionText: TuxTextView? = null

    /**
     * Wrapped in LazyFactory, so the view model is only created when its value is first requested.
     */
    @JvmField
    val addressViewModel =
        KClassFactory.kClassOf(AddressSelectViewModel::class.java).let { viewModelClass ->
            LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 101))
        }

    override fun onBind(item: Any) {
        // The item must be a non-null LogisticDescriptionData, because the !! on richDescription
        // below throws for null.
        val data = item as LogisticDescriptionData?
        if (descriptionContainer == null) {
            val root = containerView
            // Stays null if containerView is null or the id is absent, and is then looked up again
            // on the next bind.
            descriptionContainer = (
                if (root != null)
                    root.findViewById<View?>(R.id.g18) as LinearLayout?
                else
                    null
                )
            if (descriptionContainer != null)
                // The container is shown on every bind, both here and in the cached branch. This
                // undoes an earlier hide from a bind that had no description, so a reused holder
                // becomes visible again.
                ViewHider3.show(descriptionContainer)
        } else {
            ViewHider3.show(descriptionContainer)
        }
        val richData = data!!.richDescription
        // Rich text wins: when richDescription is set, description is never read.
        if (richData != null) {
            // Posts to the item view, so the runnable runs after the current layout work rather
            // than during this bind.
            HandlerHook.viewPost(
                itemView,
                ViewPostRunnable(
                    data,
                    this,
                    35
                )
            )
            if (descriptionText == null) {
                val root = containerView
                descriptionText =
                    (
                        if (root != null)
                            root.findViewById<View?>(R.id.g0e) as TuxTextView?
                        else
                            null
                        )
            }
            val desc = descriptionText
            // The rich text goes through RichTextBinder2 with a fixed "logisticsDescriptions" key.
            // No plain setText happens in this branch.
            RichTextBinder2.bind(
                desc,
                richData,
                "logisticsDescriptions",
                AwS611S0100000_16_I1(this, 32)
            )
        } else {
            val desc = data.description
            // Only reached when richDescription is null, so a null description here means the row
            // has no text at all and its container is hidden.
            if (desc == null) {
                if (descriptionContainer == null) {
                    val root = containerView
                    descriptionContainer =
                        (
                            if (root != null)
                                root.findViewById<View?>(R.id.g18) as LinearLayout?
                            else
                                null
                            )
                }
                val container = descriptionContainer
                if (container != null)
                    ViewHider3.hide(container)
            } else {
                if (descriptionText == null) {
                    val root = containerView
                    descriptionText =
                        (
                            if (root != null)
                                root.findViewById<View?>(R.id.g0e) as TuxTextView?
                            else
                                null
                            )
                }
                val view = descriptionText
                // If the text view was not found, the text is skipped without error.
                view?.setText(desc)
            }
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner?,
        event: Lifecycle.Event?
    ) {
        // Adds nothing beyond the base class handling.
        super.onStateChanged(source, event)
    }
}
