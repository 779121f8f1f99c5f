/*
 * Reusable list cell that shows a collection's title, formatted item count and cover image, with
 * click and long-press handling. onViewCreated looks up the child views and keeps them in nullable
 * fields, so onBind fills only the views the layout provides and renders nothing before
 * onViewCreated has run. bindWithPayloads ignores its payloads and rebinds fully. The cover always
 * shows the lazily created placeholder first and then loads the remote image when the model has a
 * URL.
 */
package com.ss.android.ugc.tiktok.addyours.collection

import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CollectionCellLongClickListener
import app.ui.CollectionCellModel
import app.ui.CollectionCoverImageListener
import app.ui.CollectionVMInitializer
import app.ui.DefaultVMStore
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.NumberFormatter
import app.ui.UrlModelConverter
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.VMFactories

import Y.AObjectS80S0100000_14_I1

import android.graphics.drawable.Drawable
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

import app.ui.click.AbS65S0100000_26_I1

import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class AddYoursCollectionCellAssem : ReusedUISlotAssem<AddYoursCollectionCellAssem>(), AssemBindable {

    @JvmField
    var ability: AddYoursCollectionAbility? = null

    @JvmField
    var containerView: View? = null

    @JvmField
    var coverImageView: SmartImageView? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var countView: TuxTextView? = null

    @JvmField
    var actionView: View? = null

    @JvmField
    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    /**
     * The view model comes from AssemVMFactory under a key derived from this assem and
     * AddYoursCollectionListVM, stored in DefaultVMStore.
     */
    val collectionVM by run {
        val vmClass = AddYoursCollectionListVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            DefaultVMStore,
            VMFactories.DEFAULT,
            AObjectS80S0100000_14_I1(vmClass, 26),
            CollectionVMInitializer,
            null,
            true
        )
    }

    /**
     * Created only when lazyInitMode is negative, while cellLazy below always exists.
     */
    @JvmField
    val modeLazy: Lazy<*>? = if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1306)) else null

    @JvmField
    val cellLazy: Lazy<*> = lazy(AwS529S0100000_26_I1(this, 1307))

    @JvmField
    val placeholderDrawable: Lazy<*> = lazy(AwS517S0100000_14_I1(this, 429))

    override fun onEnterState() {}

    override fun onLeaveState(result: Any?) {}

    override fun canHandle(data: Any?): Boolean = true

    override fun bindWithPayloads(item: ViewHolder2, payloads: List<Any>) {
        onBind(item)
    }

    override fun layoutResId(): Int = R.layout.n7

    override fun onBind(data: Any?) {
        // data must be a CollectionCellModel, or this cast throws.
        val model = data as CollectionCellModel
        titleView?.let { textView ->
            val timeInfo = model.timeInfo
            // With timeInfo present, useAltTitle picks altTitle over title, and a null pick falls
            // back to fallbackTitle. For example, useAltTitle true with altTitle null shows
            // fallbackTitle. Without timeInfo, fallbackTitle is used directly.
            textView.setText(
                if (timeInfo != null) {
                    (if (model.useAltTitle) timeInfo.altTitle else timeInfo.title) ?: model.fallbackTitle
                } else {
                    model.fallbackTitle
                }
            )
        }
        countView?.let { textView ->
            val count = model.count
            // The plural form is chosen from count converted to Int, while the number shown comes
            // from NumberFormatter.
            val quantityString = contentView.resources.getQuantityString(
                R.plurals.bpz,
                count.toInt(),
                NumberFormatter.formatCount(count)
            )
            textView.setText(quantityString)
        }
        coverImageView?.let { imageView ->
            imageView.setImageDrawable(placeholderDrawable.value as Drawable)
            val coverUrl = model.coverUrl
            if (coverUrl != null) {
                val imageRequest = ImageLoader.load(UrlModelConverter.convert(coverUrl))
                imageRequest.into(imageView)
                imageRequest.enabled = true
                imageRequest.callback(CollectionCoverImageListener(imageView, this))
            }
        }
    }

    override fun onViewCreated(view: View) {
        containerView = view.findViewById(R.id.ef5)
        coverImageView = view.findViewById(R.id.eez)
        titleView = view.findViewById(R.id.ef_)
        countView = view.findViewById(R.id.efa)
        actionView = view.findViewById(R.id.ef7)
        // The long-press listener covers the whole cell root, while separate click listeners are
        // attached only to the container and action views, each only if that view was found.
        view.setOnLongClickListener(CollectionCellLongClickListener(this))
        containerView?.let { view0 ->
            ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 32, 42), view0)
        }
        actionView?.let { view0 ->
            ViewUtils.bindClickListener(AbS65S0100000_26_I1(this, 33, 42), view0)
        }
    }

    override fun unBind() {}
}
