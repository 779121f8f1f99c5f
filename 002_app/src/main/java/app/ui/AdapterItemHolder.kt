/*
 * Binds a list of Image items into image-only rows. onCreateViewHolder builds a SmartImageView
 * holder that carries this adapter's key and sizeProvider, and onBindViewHolder sizes that view
 * and starts an image load into it. Diffing goes through the shared DIFF_CALLBACK, which compares
 * images by uri. After each bind, a click listener is attached and a bind task runs, either at
 * once or wrapped in BindRunnable and handed to actionDispatcher when one is given.
 */
package app.ui

import Y.ACListenerS63S0300000_16_I1
import android.graphics.Color
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS59S0301000_16_I1
import online.lihon.tiktok.R

class AdapterItemHolder(
    val sizeProvider: SizeProvider,
    val pageKey: String,
    val actionDispatcher: ActionDispatcher?,
) : DiffListAdapter<Image, RecyclerViewHolderBase>(DIFF_CALLBACK) {
    /**
     * Passed to every holder and used as the caller id on each image request, so all loads from
     * this adapter share one id.
     */
    val key = "SkuHeaderAssem_ImageViewHolder"
    var bindListener: PositionCallback2<Image>? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK = ImageDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerViewHolderBase, position: Int) {
        val item = getItem(position)
        (holder.imageView.value as SmartImageView?)?.let {
            // The background is set before any load, so the view shows the theme attribute colour,
            // or gray when that resolves to null, while the image is absent or loading.
            it.setBackgroundColor(AttrColorUtils.getAttrColor(R.attr.er, it.context) ?: Color.GRAY)
            // A null item still goes through the loader, with an empty url list and the same
            // caller id, so every bind ends in a request into the view.
            if (item == null) {
                val mp = ImageUrlList(emptyList())
                val request = ImageLoader.load(mp)
                request.callerId(holder.key)
                request.into(it)
            } else {
                val lp = it.layoutParams
                lp.width = holder.sizeProvider.imageWidth()
                // This is an exact float comparison: only a radio of exactly 1.0f picks the square
                // height, and any other value, such as 0.999f, uses imageHeight().
                lp.height = if (item.radio == 1.0f) {
                    holder.sizeProvider.squareImageHeight()
                } else {
                    holder.sizeProvider.imageHeight()
                }
                ViewUtils.setImageLayoutParams(it, lp)
                SkuHeaderImageHelper.onBindImage(item)
                // The logger is tagged for the sku_head module with index -1 and is attached to
                // the request through ImageLogListener.
                val logger = ImageLogger().apply {
                    module = "sku_head"
                    setIndex(-1)
                    setImage(item)
                }
                val request = ImageLoader.loadImage(item)
                request.callerId(holder.key)
                request.into(it)
                request.listener(ImageLogListener(logger))
            }
        }
        // The click listener and the bind task are set for every position, including one whose
        // item is null, after the image work above.
        ViewUtils.setOnClickListener(ACListenerS63S0300000_16_I1(holder, this, item, 6), holder.itemView)
        val bindTask = AwS59S0301000_16_I1(holder, position, this, item, 2)
        val dispatcher = actionDispatcher
        // Without a dispatcher, the bind task runs synchronously inside onBindViewHolder; with
        // one, dispatch decides when it runs.
        if (dispatcher == null) {
            bindTask.invoke()
            return
        }
        dispatcher.dispatch(BindRunnable(bindTask))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolderBase {
        return RecyclerViewHolderBase(SmartImageView(parent.context), key, sizeProvider).let {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list's width and
            // its height follows the image view.
            ViewUtils.setItemLayoutParams(it.itemView, ViewGroup.LayoutParams(-1, -2))
            try {
                // If the fragment lookup throws, the error is swallowed and the tag stays unset,
                // and creation goes on.
                it.itemView.setTag(R.id.ex3, FragmentUtils.getFragment(parent))
            } catch (ignored: Throwable) {
            }
            it.itemView.setTag(R.id.zp5, parent.hashCode())
            try {
                // A freshly created item view should have no parent; detach it if it does
                if (it.itemView.parent != null) {
                    // Reporting defaults to true and stays true if reading the setting throws;
                    // only a false setting skips both the report and the detach.
                    var report = true
                    try {
                        SettingsManager.LIZLLL()
                        report = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (ignored: Exception) {
                    }
                    if (report) {
                        ErrorReporterHub.reportMessage(
                            StringBuffer().append(
                                "onCreateViewHolder getParent() != null crash hook, holder "
                            )
                                .append(RecyclerViewHolderBase::class.java.name)
                                .append(" parent ")
                                .append(parent::class.java.name)
                                .append(" viewType ")
                                .append(viewType)
                                .toString()
                        )
                        // The parent is checked for null again before removal; a parent that is
                        // not a ViewGroup throws ClassCastException, which the outer catch sends
                        // to both reporters.
                        val itemParent = it.itemView.parent as ViewGroup?
                        if (itemParent != null) {
                            ViewUtils.removeViewFromParent(it.itemView, itemParent)
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionReporter.report(e)
                ExceptionLogger.log(e)
            }
            // This is recorded on every creation, whether or not a stray parent was found.
            CrashContext.lastViewHolderClassName = RecyclerViewHolderBase::class.java.name
            it
        }
    }

}
