/*
 * A horizontal row that inflates its own layout and shows a draft count and a formatted total file
 * size. Each setter keeps the last value it applied and returns early when called again with the
 * same value, so repeated updates leave the text views alone.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

class DraftCountView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val draftCountLazy = LazyFactory.create(AwS520S0100000_17_I1(this, 583))
    private val draftMemoryLazy = LazyFactory.create(AwS520S0100000_17_I1(this, 584))
    private val middleDotLazy = LazyFactory.create(AwS520S0100000_17_I1(this, 585))

    /**
     * These getters cast the lazy values to their view types on every access.
     */
    private val draftCountTv: TuxTextView get() = draftCountLazy.value as TuxTextView
    private val draftMemoryTv: TuxTextView get() = draftMemoryLazy.value as TuxTextView
    private val middleDot: android.view.View get() = middleDotLazy.value as android.view.View

    init {
        orientation = HORIZONTAL
        val inflater = context.asLayoutInflater()
        inflater.inflateView(R.layout.bp_, this, true)
    }

    fun setDraftCount(count: Int) {
        // draftCount starts at -1, so the first call with any non-negative count, zero included,
        // always sets the text.
        if (draftCount == count) return
        draftCount = count
        // The experiment flag chooses the plural resource. The count is passed twice: once to pick
        // the plural form and once as the format argument.
        val pluralRes = if (DspExperimentFlag.isEnabled()) {
            R.plurals.qz
        } else {
            R.plurals.qw
        }
        draftCountTv.text = context.resources.getQuantityString(pluralRes, count, count)
    }

    fun setDraftFileSize(fileSize: Long) {
        // draftFileSize also starts at -1, so a first size of 0 is still formatted and shown.
        if (draftFileSize == fileSize) return
        draftFileSize = fileSize
        draftMemoryTv.text = DraftSizeFormatter.format(fileSize)
    }

    private var draftCount: Int = -1
    private var draftFileSize: Long = -1
}
