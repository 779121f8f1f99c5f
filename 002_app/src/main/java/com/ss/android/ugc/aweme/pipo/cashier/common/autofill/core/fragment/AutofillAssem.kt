/*
 * Fills and wires the autofill card panel. On view creation it reads the card item and card list
 * from the host state, shows the icon, title and bracketed subtitle, and connects the card-switch
 * area, the two action buttons and the clickable protocol text to the view model. Each view is
 * found once by id under the content root and cached in a public field. The view model gets the
 * host state before any listener is attached. A subscription on its result and dismiss properties
 * closes the enclosing AutofillFragment, and reportClick merges the host's extra JSON into a click
 * tracking event.
 */
package com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import app.ui.ActivityResolver2
import app.ui.AssemHostProvider
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AutofillDismissProperty
import app.ui.AutofillHostState
import app.ui.AutofillResultProperty
import app.ui.ButtonView
import app.ui.CashierTracker
import app.ui.ColorResolver6
import app.ui.FragmentFinder
import app.ui.HostActivity
import app.ui.ImageDisplayConfig
import app.ui.ImageLoader
import app.ui.ImageOptions
import app.ui.ImageScaleType
import app.ui.LinkMovementHelper
import app.ui.ScopeDefault
import app.ui.ScreenUtils2
import app.ui.SpanHelper
import app.ui.StateProviderFactory
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import online.lihon.tiktok.R
import org.json.JSONObject

class AutofillAssem : UIContentAssem() {

    /**
     * Built by the assem view-model factory and keyed by the view-model class name.
     */
    val viewModel: AutofillViewModel by run {
        val viewModelClass = AutofillViewModel::class
        AssemViewModelFactory.create(
            this, AssemViewModelFactory.ownerOf(this, viewModelClass), ScopeDefault, AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name }, { it }, null, true
        )
    }

    /**
     * Provided through AssemHostProvider; AutofillFragment binds its hostData to the assems with
     * bindHost inside setupAssems.
     */
    val hostState: AutofillHostState by AssemLazyValue(
        checkSupervisorPrepared(), AssemHostProvider(this, AutofillHostState::class.java, null)
    )

    override fun onViewCreated(view: View) {
        // 读取宿主传入的卡片数据
        cardItem = hostState.cardItem

        val autofillViewModel = viewModel
        val state = hostState
        val inFragment = FragmentFinder.findFragment(this) is AutofillFragment
        // The host state is handed over before any click listener below is attached, so every
        // click handler runs after it is set.
        autofillViewModel.hostState = state
        cardItem?.let { item ->
            // 根据宿主解析图标地址（含深色模式图标）
            var icon = item.icon
            // Inside a HostActivity the resolver may pick the dark-mode URL and a null result
            // becomes an empty string; elsewhere a null icon becomes a single space, so
            // ImageLoader.load is never given null here.
            if (getAssemContext() is HostActivity) {
                icon = ColorResolver6.resolveIcon(getAssemContext(), item.icon, item.darkModeIconUrl) ?: ""
            } else if (icon == null) {
                icon = " "
            }

            // 加载图标
            val request = ImageLoader.load(icon)
            request.scaleType = ImageScaleType.CENTER_INSIDE
            val context = getAssemContext()
            // The placeholder colour comes from the theme attribute c7, or stays null when there
            // is no context.
            request.setPlaceholderColor(context?.let { AttrResolver.resolve(R.attr.c7, it) })
            request.into(getIconImage())
            ViewUtils.display(request)
            getIconImage()?.let { imageView ->
                val options = ImageOptions()
                // The 4dp corner radius is converted to pixels for the current density, for
                // example 12px at density 3.
                options.cornerRadius = ScreenUtils2.dpToPx(4f, getAssemContext())
                imageView.setCircleOptions(ImageDisplayConfig(options))
            }

            // 显示标题
            getTitleView()?.setText(item.title)

            // 显示副标题（括号内容）
            getSubTitleView()?.setText(StringBuilderUtils.toSpannable(StringBuilderUtils.newBuilder().append('(').append(item.subTitle).append(')')))
        }

        // 超过一张卡片时显示展开图标并允许点击切换
        val cardCount = hostState.cardList?.items?.size ?: 0
        // With no card list the count is 0. With one card the expand icon is hidden (8 is
        // View.GONE) and the layout gets no listener; with two or more it is shown (0 is
        // View.VISIBLE) and tapping the layout opens the card change page.
        if (cardCount > 1) {
            getExpandIcon()?.let { ViewUtils.setVisibility(it, 0) }
            getCardListLayout()?.let { layout ->
                ViewUtils.setOnSafeClickListener({ viewModel.startChangeCardPage() }, layout)
            }
        } else {
            getExpandIcon()?.let { ViewUtils.setVisibility(it, 8) }
        }

        // The primary button posts a true result and the secondary one a false result.
        getPrimaryButton()?.let { button ->
            ViewUtils.setOnSafeClickListener({ viewModel.postResults(true) }, button)
        }
        getSecondaryButton()?.setButtonVariant(-1)
        getSecondaryButton()?.let { button ->
            ViewUtils.setOnSafeClickListener({ viewModel.postResults(false) }, button)
        }

        // 处理协议提示文案
        hostState.cardList?.protocolTips?.let { tips ->
            if (tips.length > 0) {
                // 获取绑定的Activity上下文
                val bindActivity = ActivityResolver2.resolve(getAssemContext())

                // If no activity can be resolved, the protocol view is left untouched: neither its
                // text nor its visibility is set.
                bindActivity?.let { activity ->
                    getProtocolView()?.let { textView ->
                        val openProtocol = { url: String -> viewModel.openProtocolPage(activity, url) }
                        // 创建带点击事件的Spannable文本
                        val spannableText =
                            SpanHelper.createSpannable(tips, onClick = { _: String?, url: String? ->
                                if (!url.isNullOrEmpty() && !activity.isFinishing) {
                                    // Links with an empty URL, or taps after the activity has
                                    // started finishing, are ignored.
                                    openProtocol(url)
                                }
                            })
                        // Falls back to plain text without links when createSpannable returns
                        // null.
                        textView.text = spannableText ?: SpannableString(tips)
                    }

                    getProtocolView()?.let { ViewUtils.setTextVisibility(it, 0) }
                    // A highlight colour of 0 is transparent, so tapping a link leaves no coloured
                    // background.
                    getProtocolView()?.highlightColor = 0
                    getProtocolView()?.let { textView ->
                        if (LinkMovementHelper.instance == null) {
                            LinkMovementHelper.instance = LinkMovementHelper()
                        }
                        textView.movementMethod = LinkMovementHelper.instance
                    }
                }
            } else {
                // 协议文本为空时隐藏
                getProtocolView()?.let { ViewUtils.setTextVisibility(it, 8) }
            }
        }

        // When either the result or the dismiss property changes, the enclosing AutofillFragment
        // is dismissed; outside that fragment the callback does nothing.
        val model = viewModel
        selectSubscribe(
            model, AutofillResultProperty, AutofillDismissProperty,
            StateProviderFactory.create(model.usedInReusedScene), null
        ) { _: Any?, _: Any? ->
            (FragmentFinder.findFragment(this@AutofillAssem) as? AutofillFragment)?.dismissSafely()
        }
    }

    @JvmField
    var cardListLayout: RelativeLayout? = null

    /**
     * The first call looks the view up and caches it. If the content root is not available yet,
     * null is returned and the lookup is retried on the next call.
     */
    private fun getCardListLayout(): RelativeLayout? {
        if (cardListLayout == null) {
            cardListLayout = contentRoot()?.findViewById(R.id.txq)
        }
        return cardListLayout
    }

    @JvmField
    var iconImage: SmartImageView? = null

    private fun getIconImage(): SmartImageView? {
        if (iconImage == null) {
            iconImage = contentRoot()?.findViewById(R.id.kfs)
        }
        return iconImage
    }

    @JvmField
    var titleView: TuxTextView? = null

    private fun getTitleView(): TuxTextView? {
        if (titleView == null) {
            titleView = contentRoot()?.findViewById(R.id.title)
        }
        return titleView
    }

    @JvmField
    var subTitleView: TuxTextView? = null

    private fun getSubTitleView(): TuxTextView? {
        if (subTitleView == null) {
            subTitleView = contentRoot()?.findViewById(R.id.xml)
        }
        return subTitleView
    }

    @JvmField
    var expandIcon: TuxIconView? = null

    private fun getExpandIcon(): TuxIconView? {
        if (expandIcon == null) {
            expandIcon = contentRoot()?.findViewById(R.id.bb3)
        }
        return expandIcon
    }

    @JvmField
    var primaryButton: ButtonView? = null

    fun getPrimaryButton(): ButtonView? {
        if (primaryButton == null) {
            primaryButton = contentRoot()?.findViewById(R.id.ddg)
        }
        return primaryButton
    }

    @JvmField
    var secondaryButton: ButtonView? = null

    fun getSecondaryButton(): ButtonView? {
        if (secondaryButton == null) {
            secondaryButton = contentRoot()?.findViewById(R.id.ddk)
        }
        return secondaryButton
    }

    @JvmField
    var protocolView: TuxTextView? = null

    fun getProtocolView(): TuxTextView? {
        if (protocolView == null) {
            protocolView = contentRoot()?.findViewById(R.id.sv7)
        }
        return protocolView
    }

    @JvmField
    var enabled = false

    @JvmField
    var cardItem: AutofillApi.CardNumberItem? = null

    /**
     * 统一的点击埋点上报
     */
    fun reportClick(enterMethod: String) {
        // A malformed extraJson is swallowed by runCatching and leaves only the keys copied before
        // the failure.
        val extraParams = HashMap<String, String>()
        hostState.extraJson?.let { json ->
            runCatching {
                val jsonObject = JSONObject(json)
                // optString turns non-string values into text, so a JSON value of 5 becomes "5".
                jsonObject.keys()
                    .forEach { key ->
                        extraParams[key] = jsonObject.optString(key)
                    }
            }.exceptionOrNull()
        }

        val tracker = CashierTracker.create("autofill")
        val params = HashMap<String, String>()
        params.putAll(extraParams)
        // Written after putAll, so this value overrides any same-named extra. For example,
        // extraJson {"merchant_id":"x","a":"1"} ends up with a kept and merchant_id set to the
        // host's merchant id, or "" if there is none.
        params["merchant_id"] = hostState.hostContent?.merchantId ?: ""
        params["enter_method"] = enterMethod
        tracker.track("ttls_pipo_autofill_click", params)
    }

}
