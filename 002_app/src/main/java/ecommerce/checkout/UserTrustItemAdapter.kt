/*
 * Shows a list of description chunks in a RecyclerView, drawing each chunk as link-bearing rich
 * text or as text with an image, depending on the chunk's type. onCreateViewHolder inflates a row
 * and tags it with CrashContext.describe of the parent and the parent's hash code. When a settings
 * flag allows, it also detaches a row that comes back already attached. onBindViewHolder reads the
 * chunk at the position and switches the text and image layouts. The rich text branch passes the
 * checkout fields to RichTextUtil and picks a font provider from fontProviderLazy or the cached
 * fontProvider. resetCheckoutState restores those checkout fields.
 */
package ecommerce.checkout

import Y.ARunnableS112S0100000_16_I1
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.AttrResolver
import common.ColorResolver
import common.CrashContext
import common.CrashReporter
import app.ui.DiffListAdapter
import common.ErrorReporter
import common.HolderCreationTracker
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import common.Logger
import common.ScopedServiceLookup
import common.TextLinker
import common.TuxTextHelper
import common.UserTrustDiffCallback
import common.UserTrustItemViewHolder
import common.ViewInflater
import common.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.UserTrustItemDescriptionChunk
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import font.DefaultFontProvider
import font.FontProvider
import naming.NamedView

/**
 * getItemCount and onBindViewHolder both read descriptionChunks directly, so reassigning it
 * changes what the next count and bind see. colorRes serves as the fallback span color and as the
 * base text color.
 */
class UserTrustItemAdapter constructor(
    var descriptionChunks: List<UserTrustItemDescriptionChunk>,
    val colorRes: Int,
    val onLinkClick: (LinkText) -> Unit
) : DiffListAdapter(UserTrustDiffCallback()), NamedView {

    override fun getViewName() = "UserTrustItemAdapter"

    override fun getItemCount() = descriptionChunks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ViewInflater.inflate(context, R.layout.anr, parent, false)
        val holder: RecyclerView.ViewHolder = UserTrustItemViewHolder(view)
        // Any Throwable is swallowed here, Errors included, so a failure to describe the parent
        // never stops holder creation.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, CrashContext.describe(parent))
            }
        } catch (e: Throwable) {
            // Tagging is best effort
        }
        // This tag is set outside any try block, so a failure here propagates out of
        // onCreateViewHolder, unlike the tag above.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly inflated item view that already has a parent is detached again
            if (holder.itemView.parent != null) {
                // Defaults to true and stays true if reading the setting throws, so the detach
                // runs unless the setting explicitly returns false.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    Logger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(UserTrustItemViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // If the parent is not a ViewGroup, this cast throws ClassCastException. The
                    // outer catch reports it and the holder is returned still attached.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception in the detach path goes to both reporters and is then swallowed, so
            // a holder is returned regardless.
            CrashReporter.capture(e)
            ErrorReporter.report(e)
        }
        HolderCreationTracker.lastHolderName = UserTrustItemViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only UserTrustItemViewHolder
        // instances.
        val viewHolder = holder as UserTrustItemViewHolder
        val item = ListProtector.get(descriptionChunks, position)
        // Type 1 binds rich text and hides the image layout. Type 2 binds image text and hides the
        // rich text. Any other value shows both layouts with the rich text hidden and binds no
        // content.
        when (item.type) {
            1 -> {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.textLayout)
                ViewUtils.setVisibility(View.GONE, viewHolder.imageLayout)
                val context = viewHolder.itemView.context
                // Color.parseColor("#FF0000") gives 0xFFFF0000. A null textWithLink or textColor
                // yields null, and a string it cannot parse throws inside runCatching. Either way
                // the color falls back to ColorResolver.getColor(colorRes).
                val textColor = with(runCatching { item.textWithLink?.textColor?.let { Color.parseColor(it) } }) {
                    getOrNull() ?: ColorResolver.getColor(colorRes, context)
                }
                viewHolder.richText.apply {
                    val adapter = this@UserTrustItemAdapter
                    ViewUtils.setViewVisibility(this, View.VISIBLE)
                    isClickable = true
                    movementMethod = LinkMovementMethod.getInstance()
                    // A null textWithLink leaves builder null, so the view's text is cleared. A
                    // null checkoutType is passed as "normal_checkout".
                    val builder: SpannableStringBuilder? = item.textWithLink?.let { linkRichText ->
                        RichTextUtil.buildRichText(
                            RichTextUtil, this.context,
                            linkRichText, textColor, 0, false, null, null,
                            adapter.checkoutType ?: "normal_checkout", adapter.textStyle,
                            adapter.isSelected, false, adapter.textSize, null,
                            AwS550S0100000_16_I1(adapter, 1299), 5240
                        )
                    }
                    text = builder
                    // The view's base color comes from AttrResolver, not from the parsed
                    // textColor. A null result becomes 0, which as an ARGB int is fully
                    // transparent.
                    setTextColor(AttrResolver.resolveColor(colorRes, this.context) ?: 0)
                    val selectedFontProvider: FontProvider
                    // fontProviderLazy is non-null exactly when lazyMode is negative, because both
                    // come from the same value at construction, so the !! holds. Otherwise the
                    // first bind looks up "order_submit" or falls back to DefaultFontProvider and
                    // stores the result in fontProvider for later binds.
                    if (adapter.lazyMode < 0) {
                        selectedFontProvider = adapter.fontProviderLazy!!.value as FontProvider
                    } else {
                        var cached = adapter.fontProvider
                        if (cached == null) {
                            cached = ScopedServiceLookup.find(adapter, "order_submit", null, null, 14) as FontProvider?
                            if (cached == null) {
                                cached = DefaultFontProvider()
                            }
                            adapter.fontProvider = cached
                        }
                        selectedFontProvider = cached
                    }
                    setTuxFont(selectedFontProvider.tuxFont())
                    TextLinker.link(null, this)
                }
            }

            2 -> {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.textLayout)
                ViewUtils.setViewVisibility(viewHolder.richText, View.GONE)
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.imageLayout)
                TuxTextHelper.setText(viewHolder.imageText, item.textWithImage?.text, true)
                viewHolder.imageText.setTextColor(
                    AttrResolver.resolveColor(colorRes, viewHolder.itemView.context) ?: 0
                )
                viewHolder.imageTextView.setGravity(-1)
                // The same runnable runs in both cases. A width of 0 at bind time defers it
                // through HandlerHook.viewPost; a measured view runs it synchronously within this
                // bind.
                val runnable = AwS238S0300000_16_I1(viewHolder, item, this, 157)
                // Wait for layout when the view has not been measured yet
                if (viewHolder.imageTextView.width == 0) {
                    HandlerHook.viewPost(
                        viewHolder.imageTextView,
                        ARunnableS112S0100000_16_I1(runnable, 131)
                    )
                } else {
                    runnable.invoke()
                }
            }

            else -> {
                // Any content set on the image views by an earlier bind of this holder is not
                // cleared here.
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.textLayout)
                ViewUtils.setViewVisibility(viewHolder.richText, View.GONE)
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.imageLayout)
            }
        }
    }

    // A negative mode resolves the font provider through the lazy value
    val lazyMode: Int = LazyInitConfig.mode
    /**
     * LazyInitConfig.mode is read once into lazyMode at construction, so a later change to the
     * config does not switch an existing adapter's font path.
     */
    val fontProviderLazy: LazyValue? =
        if (lazyMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 2177)) else null

    /**
     * These four fields are read on every type 1 bind, so a change affects only rows bound
     * afterwards.
     */
    var checkoutType: String? = "normal_checkout"
    var isSelected: Boolean = false
    var textStyle: String? = null
    var textSize: Float? = null

    /**
     * textStyle and textSize always return to null whatever the arguments. No rows are rebound by
     * this call.
     */
    fun resetCheckoutState(checkoutType: String = "normal_checkout", isSelected: Boolean = false) {
        this.checkoutType = checkoutType
        this.isSelected = isSelected
        textStyle = null
        textSize = null
    }

    /**
     * Stays null when lazyMode is negative. Otherwise it is filled on the first type 1 bind and
     * never reset.
     */
    var fontProvider: FontProvider? = null
}
