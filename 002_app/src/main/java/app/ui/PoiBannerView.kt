/*
 * Banner view with an image and a title text inflated from one layout; callers tune the title font
 * and minimum size, then bind a model and URL.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS119S1200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

class PoiBannerView : FrameLayout {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation runs as a property initializer after the super call, so both child lookups below
     * find their views before any method runs.
     */
    val layoutView: View = ViewUtils.inflate(context, R.layout.ed2, this)
    val imageView: SmartImageView = layoutView.findViewById(R.id.s9y)
    val titleText: TuxTextView = layoutView.findViewById(R.id.s_0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, 0)

    fun setFont(i: Int) {
        titleText.setTuxFont(i)
    }

    fun setMinTextSize(f: Float) {
        titleText.setMinTextSize(f)
    }

    /**
     * Acts only when model and URL are both null or both set; with exactly one null, e.g. model
     * set and url null giving count 1, neither branch runs.
     */
    fun bindBanner(model: UrlModel?, url: String?) {
        // Condition 1: Match if both are null (Count == 0)
        val nonNullCount1 = ArrayUtils2.nonNullItems(arrayOf<Any?>(model, url)).size
        if (nonNullCount1 == 0) {
            AwS528S0100000_25_I1(this, 1256).invoke()
        }

        // Condition 2: Match if both are non-null (Count == 2)
        val nonNullCount2 = ArrayUtils2.nonNullItems(arrayOf<Any?>(model, url)).size
        if (nonNullCount2 == 2) {
            AwS119S1200000_25_I1(this, model, url, 5).invoke()
        }
    }
}
