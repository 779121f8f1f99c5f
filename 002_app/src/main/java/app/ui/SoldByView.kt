/*
 * Shows a seller line inside a LinearLayout that inflates its own layout. The seller text comes
 * either from rich text or from a string resource with the store name filled in. Three child views
 * are looked up by id on first access and cached in private backing fields, so those lookups only
 * succeed after the inflation in init. Both bind methods set the font and then pass the final
 * text, possibly null, to ViewHider.setTextOrHide.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import online.lihon.tiktok.R

class SoldByView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // Official store
    var officialLabelFromXml: TuxIconView
        get() = officialLabel ?: findViewById<TuxIconView>(R.id.q_8).also {
            officialLabel = it
        }
        set(value) {
            officialLabel = value
        }

    // Sold by text
    var soldByTextFromXml: TuxTextView
        get() = soldByText ?: findViewById<TuxTextView>(R.id.wti).also {
            soldByText = it
        }
        set(value) {
            soldByText = value
        }

    var topBrandFromXml: RelativeLayout
        get() = topBrand ?: findViewById<RelativeLayout>(R.id.zgo).also {
            topBrand = it
        }
        set(value) {
            topBrand = value
        }

    private var officialLabel: TuxIconView? = null

    private var soldByText: TuxTextView? = null

    private var topBrand: RelativeLayout? = null

    @JvmField
    var sellerBound: Boolean = false

    var onClickListener: (url: String) -> Unit = {}

    var onShowListener: (url: String) -> Unit = {}

    var onShowSheetListener: (shopId: Long) -> Unit = {}

    init {
        // Must run before the next line, because soldByTextFromXml resolves through findViewById
        // on this view's inflated children.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.avh, this, true)
        val textView = soldByTextFromXml
        // At construction a tap on the seller text calls onClickListener with an empty url.
        ViewUtils.setOnClickListener({ onClickListener("") }, textView)
    }

    fun bindRichText(iconRes: String?, iconColor: Map<String, String>?, richText: ECRichText?) {
        val textView = soldByTextFromXml
        ViewUtils.setOnClickListener({ }, textView)
        // The pair of icon resource and colour map is produced by a lambda, so it is read at the
        // time the observer calls it, not at bind time.
        ShowEventObserver.observe(textView, SellerInfoShowConfig(), { iconRes to iconColor })
        textView.setTuxFont(71)
        val richTextBuilder = RichTextBuilder(textView, "ProductSellerInfoView")
        // The callback stores iconRes in the text view's tag while the builder binds the rich
        // text.
        richTextBuilder.bind(richText, { textView.tag = iconRes })
        ViewHider.setTextOrHide(textView, richTextBuilder.result, true)
        // Needed so that clickable spans inside the rich text react to touches.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindSellerName(sellerInfo: SellerInfo?) {
        val name = context.getString(2131833751)
        // Only the exact, case-sensitive placeholder is replaced; for example "Sold by
        // {{store_name}}" with name "Acme" becomes "Sold by Acme". A null sellerInfo or name
        // leaves findReplace null.
        val findReplace = sellerInfo?.name?.let {
            name.replace(
                oldValue = "{{store_name}}",
                newValue = it,
                ignoreCase = false
            )
        }
        soldByTextFromXml.setTuxFont(71)
        ViewHider.setTextOrHide(soldByTextFromXml, findReplace, true)
    }

    fun setListener(listener: SellerInfoListener?) {
    }

}
