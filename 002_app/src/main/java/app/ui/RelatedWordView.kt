/*
 * A ConstraintLayout that shows a suggested related word for a video, built entirely in init. It
 * reads the first suggestion word and its ext-pass JSON from the aweme, inflates the layout, and
 * picks the title hint from settings and flags. It then styles the title and word, reports an
 * entrance-show event, and binds clicks on the four child views to one ViewListener.
 * getExtPassInfo parses the JSON on demand and caches the result in _extPassInfo, reaching it
 * either directly or through extPassInfoLazy depending on the sign of isDebugOpen.
 */
package app.ui

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.ViewListener
import app.ui.click.ClickHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject

class RelatedWordView(
    context: Context,
    val aweme: Aweme,
    val commentId: String,
    val enterFrom: String,
    dismissAction: DismissAction,
) : ConstraintLayout(context) {

    var _extPassInfo: TakoRelatedWordExtPassInfo? = null
    val isDebugOpen = FeatureFlags.extPassLazyFlag
    val onDismiss: () -> Unit = dismissAction
    /**
     * Holds the first suggestion's word, or "" when the aweme has no suggestion list.
     */
    var suggestWord: String = ""

    /**
     * Stays "" when no suggestion exists, and then parsing has nothing to work from.
     */
    var extPassJson: String = ""

    /**
     * Null whenever isDebugOpen is zero or positive, and in that case getExtPassInfo never reads
     * it.
     */
    val extPassInfoLazy: LazyValue<TakoRelatedWordExtPassInfo?>?

    var titleView: TuxTextView? = null
    var wordView: TuxTextView? = null
    var leftIcon: TuxIconView? = null
    var rightIcon: TuxIconView? = null
    var refreshIcon: TuxIconView? = null

    init {
        // A negative flag makes the ext pass info come from a lazy value instead of the cached field
        extPassInfoLazy = if (isDebugOpen < 0) {
            // The lazy body reads extPassJson only on first access, so that access must come after
            // extPassJson is assigned below.
            LazyFactory.create {
                val json = _extPassInfo
                if (json != null) return@create json
                val parsed = GsonProtectorUtils.fromJson(
                    GsonHolder.gson(),
                    extPassJson,
                    TakoRelatedWordExtPassInfo::class.java,
                )
                _extPassInfo = parsed
                parsed
            }
        } else null

        val standardBusinessModel = aweme.contentModel?.standardBusinessModel
        suggestWord = standardBusinessModel?.tako?.sugWordList?.let { ListUtils.firstItem(it) }?.word ?: ""
        // Both fields must be set before the first getExtPassInfo call further down, or the
        // ext-pass info would be parsed from an empty string and cached.
        extPassJson = standardBusinessModel?.tako?.sugWordList?.let { ListUtils.firstItem(it) }?.extPass ?: ""
        if (InflateOptimizeGate.isEnabled()) {
            // If the optimized inflater returns null, the plain inflater fills this view instead,
            // so the layout is inflated exactly once.
            if (ViewInflater.inflate(context, context, R.layout.fv2, this, true) == null) {
                ViewUtils.inflateInto(ViewUtils.layoutInflater(context), R.layout.fv2, this, true)
            }
        } else {
            ViewUtils.inflateInto(ViewUtils.layoutInflater(context), R.layout.fv2, this, true)
        }
        titleView = findViewById(R.id.k0d)
        wordView = findViewById(R.id.mr8)
        leftIcon = findViewById(R.id.kf5)
        findViewById<View>(R.id.muw)
        rightIcon = findViewById(R.id.kf4)
        findViewById<View>(R.id.gdp)
        refreshIcon = findViewById(R.id.kfh)
        val refreshIconView = refreshIcon
        // The refresh icon is swapped only when the gate passes and ModeFlag is false; otherwise
        // the layout's own icon stays.
        if (refreshIconView != null && RelatedWordGate.check() && !(ModeFlag.setting.value as Boolean)) {
            refreshIconView.setTuxIcon(
                ChatManagerHolder.instance.tuxIconProvider().resolve(
                    R.attr.a2d,
                    null,
                    null,
                    null,
                    ThemeFlag.setting.value as Boolean,
                ),
            )
        }
        wordView?.let { ViewUtils.updateVisibility(it, View.VISIBLE) }
        val hintRes = RelatedWordSettings.getEntryMode()
        var hint = ""
        // Entry modes 1 and 2 show the refresh icon in place of both side icons; other modes leave
        // the layout's icon visibility unchanged.
        if (hintRes == 1 || hintRes == 2) {
            hint = StringResolver.getString(R.string.hml)
            refreshIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            rightIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
            leftIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
        // Later rules override earlier ones: entry mode first, then HintFlag, then the ext-pass
        // checks. For example, mode 1 with HintFlag true, LJFF and LJI false and an empty wordHint
        // ends with R.string.hmh.
        if (HintFlag.setting.value as Boolean) {
            hint = aweme.contentModel?.standardBusinessModel?.tako?.wordHint
                ?.takeIf { it.isNotEmpty() }
                ?: StringResolver.getString(R.string.hmh)
        }
        if (getExtPassInfo()?.LJFF() == true || getExtPassInfo()?.LJI() == true) {
            hint = aweme.contentModel?.standardBusinessModel?.tako?.wordHint
                ?.takeIf { it.isNotEmpty() }
                ?: StringResolver.getString(R.string.cba)
        }
        titleView?.let { title ->
            ViewUtils.updateVisibility(title, View.VISIBLE)
            val builder = TextBuilder().apply { appendText(hint) }
            val rendered = RichText(builder.spanned)
            rendered.setFontType(52)
            // An unresolved color falls back to 0, and that value is still applied as the span
            // color.
            val color = AttrResolver.resolveColor(R.attr.a2d, title.context) ?: 0
            val span = ForegroundColorSpan(color)
            // A failing setSpan is swallowed, and the title then shows the hint without the color
            // span.
            try {
                rendered.setSpan(span, 0, rendered.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            title.text = rendered
        }
        wordView?.let { wv ->
            val getWordBuilder = TextBuilder().apply { appendText(suggestWord) }
            wv.text = RichText(getWordBuilder.spanned)
            wv.setTuxFont(52)
        }
        val textColor = AttrResolver.resolveColor(R.attr.a2g, context)
        // When the attribute does not resolve, the word text and both side icons keep their
        // default colors.
        if (textColor != null) {
            wordView?.setTextColor(textColor)
            rightIcon?.setTintColor(textColor)
            leftIcon?.setTintColor(textColor)
        }
        val templateInfoArray = JSONArray()
        // Adds one JSON object per AI template, and a null or empty template list reports an empty
        // array.
        getExtPassInfo()?.aiTemplates?.forEach { aiTemplate ->
            templateInfoArray.put(JSONObject().apply {
                put("template_id", aiTemplate.templateId)
                put("mode", "create_image")
                put("template_type", "image_2_image")
            })
        }
        val commentBotId = ChatManagerHolder.instance.getCommentBotId(commentId)
        // Uses the same LJFF/LJI test as the hint, so a "generate" event matches the
        // generate-style hint.
        val eventName = if (getExtPassInfo()?.LJFF() == true || getExtPassInfo()?.LJI() == true) {
            "comment_related_word_generate"
        } else {
            "comment_related_word"
        }
        // Falls back to "" when the aweme has no aid.
        val eventType = aweme.aid ?: ""
        // The first four fields are left null, and only the ext-pass identifiers and intents are
        // passed on.
        val sourceIntent = SuggestionWordInfo(
            null,
            null,
            null,
            null,
            getExtPassInfo()?.wordId,
            getExtPassInfo()?.imprId,
            getExtPassInfo()?.recallInfo,
            getExtPassInfo()?.searchIntent,
            getExtPassInfo()?.takoIntent,
        )
        val feedAwemeInfo = FeedEnterAwemeInfo(
            aweme.aid,
            aweme.awemeType.toString(),
        )
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("template_info", templateInfoArray),
            Pair("qrec_json_info", getExtPassInfo()?.qrecJsonInfo),
        )
        EventReporter.mobTikbotEntranceShow(
            commentBotId,
            eventName,
            eventType,
            enterFrom,
            false,
            null,
            null,
            null,
            suggestWord,
            null,
            extPassJson,
            null,
            null,
            sourceIntent,
            feedAwemeInfo,
            null,
            null,
            null,
            null,
            null,
            null,
            MapUtils.pairsToMap(pairs),
            false,
        )
        // All four clickable views share this one listener, so they differ only in how it is
        // attached.
        val clickListener = ViewListener(this, 143)
        // With ClickFlag on, each view gets its own ClickHandler with a distinct code; otherwise
        // the word and title use bindListener and the two icons use bindAltListener.
        if (ClickFlag.setting.value as Boolean) {
            wordView?.let { ViewUtils.bindClickListener(ClickHandler(clickListener, 18, 42), it) }
            rightIcon?.let { ViewUtils.bindClickListener(ClickHandler(clickListener, 19, 42), it) }
            titleView?.let { ViewUtils.bindClickListener(ClickHandler(clickListener, 20, 42), it) }
            leftIcon?.let { ViewUtils.bindClickListener(ClickHandler(clickListener, 21, 42), it) }
        } else {
            wordView?.let { ViewUtils.bindListener(it, clickListener) }
            rightIcon?.let { ViewUtils.bindAltListener(it, clickListener) }
            titleView?.let { ViewUtils.bindListener(it, clickListener) }
            leftIcon?.let { ViewUtils.bindAltListener(it, clickListener) }
        }
    }

    fun getExtPassInfo(): TakoRelatedWordExtPassInfo? {
        // A negative flag routes every read through the lazy value, which shares the _extPassInfo
        // cache.
        if (isDebugOpen < 0) return extPassInfoLazy?.value
        // A null parse result is not cached, so a later call parses extPassJson again.
        return _extPassInfo ?: run {
            val parsed = GsonProtectorUtils.fromJson(
                GsonHolder.gson(),
                extPassJson,
                TakoRelatedWordExtPassInfo::class.java,
            )
            _extPassInfo = parsed
            parsed
        }
    }
}
