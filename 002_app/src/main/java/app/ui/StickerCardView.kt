/*
 * Sticker card that inflates its layout, then fills the image, title, two action buttons, report
 * icon and close icon from a StickerItem10 in bind. Button text, variant, colour, icon and click
 * listener go through bindButton, and bindSecondaryButton does the same for the secondary button.
 * A title that only has a textUrl is loaded in a coroutine whose job is kept so it can be
 * cancelled. The setting, enterFrom and params stored at the end of bind feed the exposure events
 * sent when the window becomes visible.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.jvm.internal.AwS109S0101000_26_I1
import listeners.StickerCardButtonListener
import listeners.StickerCardClickListener
import online.lihon.tiktok.R

/**
 * 贴纸卡片视图
 *
 * 包含：
 *  - 贴纸图片（xa4）
 *  - 贴纸名称（cnu）
 *  - 底部操作按钮（主按钮 w2h / 次按钮 v2n）
 *  - 举报图标（g3g）与关闭图标（g2a）
 *  - 窗口可见时上报各控件的曝光事件
 */
class StickerCardView(
    activity: HostActivity
) : LinearLayout(activity, null, 0) {

    /**
     * Runs title loading on the IO dispatcher. coroutineJob holds the current load, which is
     * cancelled on rebind and on detach.
     */
    val coroutineScope = CoroutineScopeFactory.create(Dispatchers2.IO)
    var coroutineJob: CoroutineJob? = null
    /**
     * Stays null until bind runs. With null, neither "use" nor "save" is reported for the
     * secondary button.
     */
    var isUsable: Boolean? = null
    var enterFrom: String? = null
    var eventParams: Map<String, String>? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout must
     * be inflated here, before the findViewById lookups below.
     */
    init {
        ViewUtils.inflate(activity, R.layout.a4s, this)
    }

    /**
     * The views are looked up once at construction. Each id must exist in the inflated layout, or
     * these non-null properties fail.
     */
    val titleView: TuxTextView = findViewById(R.id.cnu)
    val stickerImage: SmartImageView = findViewById(R.id.xa4)
    val primaryButton: ActionButton2 = findViewById(R.id.w2h)
    val secondaryButton: ActionButton2 = findViewById(R.id.v2n)
    val reportIcon: TuxIconView = findViewById(R.id.g3g)
    val closeIcon: TuxIconView = findViewById(R.id.g2a)

    fun bind(
        config: StickerItem10,
        setting: Boolean,
        enterFrom: String,
        params: Map<String, String>
    ) {
        // --- 贴纸图片 ---
        stickerImage.layoutParams.let {
            // Height and margins are applied only when the params are margin params. Otherwise the
            // image keeps the layout's own size.
            if (it is ViewGroup.MarginLayoutParams) {
                it.height = DimenUtils.px(DpConverter.dp(180))
                it.topMargin = DimenUtils.px(DpConverter.dp(0))
                it.bottomMargin = DimenUtils.px(DpConverter.dp(0))
                ViewUtils.setLayoutParams(stickerImage, it)
            }
        }
        val hierarchy = stickerImage.hierarchy
        IMStickerApi.Companion.get().imStickerStoreService.getPlaceholderRes()
        hierarchy.setPlaceholder(R.drawable.cf8, ScaleTypes.CENTER_CROP)
        // Requests a 180dp square matching the view height set above. The requested space depends
        // on whether the sticker is animated.
        ImageLoadHelper.load(
            imageView = stickerImage,
            url = config.url,
            callerId = CallerPage.STICKER_STORE.callerId,
            width = DimenUtils.px(DpConverter.dp(180)),
            height = DimenUtils.px(DpConverter.dp(180)),
            requestedSpace = (if (config.isAnimated) StickerSpace.ANIMATED_STICKER else StickerSpace.STATIC_STICKER).space,
            isCacheEnabled = true,
            isLoadWebp = true
        )
        // --- 圆角裁剪 ---
        Outline9.clipRoundCorner(stickerImage, DpConverter.dp(2), null, null, null, null)

        // --- 容器高度 ---
        findViewById<FrameLayout>(R.id.g3v).let {
            it.layoutParams.let { lp ->
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.height = DimenUtils.px(DpConverter.dp(51))
                    ViewUtils.setFrameLayoutParams(it, lp)
                }
            }
        }

        // --- 关闭按钮 ---

        ViewUtils.setOnClickListener(closeIcon, StickerCardClickListener(this, params, enterFrom, 1))

        // --- 举报按钮 ---
        if (config.hasReport) {
            // The last argument differs per control: 1 for close, 2 for report and 3 for the
            // title.
            ViewUtils.setOnClickListener(reportIcon, StickerCardClickListener(this, params, enterFrom, 2))
        } else {
            // Passes 4, the value of View.INVISIBLE, so the icon keeps its space. The buttons
            // below get 8, the value of View.GONE.
            ViewUtils.setIconVisibility(reportIcon, 4)
        }

        val buttonContainer = findViewById<View>(R.id.fm1)
        // This is the default 24dp top padding. The no-title branch below raises it to 39dp.
        buttonContainer.setPadding(
            DimenUtils.px(DpConverter.dp(16)),
            DimenUtils.px(DpConverter.dp(24)),
            DimenUtils.px(DpConverter.dp(16)),
            DimenUtils.px(DpConverter.dp(0))
        )

        // 主按钮
        val primaryBtnConfig = config.primaryConfig
        if (primaryBtnConfig != null) {
            bindButton(primaryButton, primaryBtnConfig)
        } else {
            ViewUtils.setButtonVisibility(primaryButton, 8)
        }

        // 次按钮
        val secondaryBtnConfig = config.secondaryConfig
        if (secondaryBtnConfig != null) {
            bindButton(secondaryButton, secondaryBtnConfig)
        } else {
            ViewUtils.setButtonVisibility(secondaryButton, 8)
        }

        // 默认回退：如果主次按钮都没有配置
        if (config.primaryConfig == null && config.secondaryConfig == null) {
            // Runs only when both configs are null, after the primary button was hidden above.
            bindButton(
                primaryButton,
                ButtonConfig3(
                    text = context.getString(2131829217),
                    variant = 1,
                    style = StickerCardDefaults.defaultStyle,
                    loading = null,
                    targetType = null
                )
            )
            // Passes 0, the value of View.VISIBLE, to undo the hide applied to the primary button
            // above.
            ViewUtils.setButtonVisibility(primaryButton, 0)
        }

        // --- 贴纸名称 ---
        val stickerInfo = config.stickerInfo
        // text takes precedence over textUrl. In the textUrl case the title's visibility is not
        // changed here.
        when {
            stickerInfo?.text != null -> {
                // 已有文本描述，直接显示
                titleView.setText(stickerInfo.text)
                ViewUtils.setVisibility(titleView, 0)
            }
            stickerInfo?.textUrl != null -> {
                // 有文本URL，异步加载
                coroutineJob?.cancel()
                // The previous job is cancelled first, so only the latest bind's load keeps
                // running.
                coroutineJob = CoroutineLauncher.launch(
                    scope = coroutineScope,
                    block = loadStickerInfo(config, this)
                )
            }
            else -> {
                // 没有文本信息，隐藏标题
                ViewUtils.setVisibility(titleView, 8)
                //调整布局间距
                stickerImage.layoutParams.let {
                    // Without a title, the image's top margin goes from 0 to 15dp and the button
                    // padding goes from 24dp to 39dp.
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.topMargin = DimenUtils.px(DpConverter.dp(15))
                        ViewUtils.setLayoutParams(stickerImage, it)
                    }
                }

                buttonContainer.setPadding(
                    DimenUtils.px(DpConverter.dp(16)),
                    DimenUtils.px(DpConverter.dp(39)),
                    DimenUtils.px(DpConverter.dp(16)),
                    DimenUtils.px(DpConverter.dp(0))
                )
            }
        }

        // 标题点击事件
        if (stickerInfo?.iconUrl != null) {
            // Unlike the close and report listeners, this one receives config instead of the card.
            ViewUtils.setTextOnClickListener(
                titleView,
                StickerCardClickListener(config, params, enterFrom, 3)
            )
        }

        // 布局监听
        if (ExperimentFlag2.isEnabled()) {
            ViewUtils.addGlobalLayoutListener(
                this.getViewTreeObserver(),
                StickerCardLayoutListener(this)
            )
        }

        // These are stored last. Exposure events sent before the first bind use null values and
        // skip the use/save event.
        this.isUsable = setting
        this.enterFrom = enterFrom
        this.eventParams = params
    }

    /**
     * 绑定按钮配置到 ActionButton
     */
    fun bindButton(button: ActionButton2, config: ButtonConfig3) {
        // Shared by the primary, secondary and fallback buttons, all with listener tag 34. Text
        // colour and icon are set only when the config has them, so a null value leaves the
        // button's current colour and icon.
        button.setButtonVariant(config.variant)
        button.text = config.text
        // 文字颜色
        config.textColorRes?.let { button.setTextColorRes(it) }
        // 图标
        config.iconRes?.let { iconRes ->
            button.setIconProvider(AwS109S0101000_26_I1(button, iconRes, 2))
        }
        // 点击事件
        ViewUtils.setButtonOnClickListener(button, StickerCardButtonListener(this, config, 34))
    }

    /**
     * 绑定次要按钮（次级交互通用模式）
     */
    fun bindSecondaryButton(secondaryBtnConfig: ButtonConfig3) {
        // Clears any loading state before rebinding. The icon provider gets the card rather than
        // the button, and the listener tag is 35.
        secondaryButton.setLoading(false)
        secondaryButton.setButtonVariant(secondaryBtnConfig.variant)
        secondaryButton.text = secondaryBtnConfig.text
        secondaryBtnConfig.textColorRes?.let {
            secondaryButton.setTextColorRes(it)
        }
        secondaryBtnConfig.iconRes?.let { iconRes ->
            secondaryButton.setIconProvider(
                AwS109S0101000_26_I1(this, iconRes, 3)
            )
        }
        ViewUtils.setButtonOnClickListener(
            secondaryButton,
            StickerCardButtonListener(this, secondaryBtnConfig, 35)
        )

        // 展示态上报
        CommentTracker.track("use", this.enterFrom, this.eventParams)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending title load once the card leaves the window.
        coroutineJob?.cancel()
    }

    /**
     * 窗口可见时上报各可见控件的曝光事件
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // 0 is View.VISIBLE. One event is sent per visible control each time the window turns
        // visible, using the values stored by bind.
        if (visibility == 0) {
            if (this.primaryButton.visibility == 0) {
                CommentTracker.track("share", this.enterFrom, this.eventParams)
            }
            if (this.secondaryButton.visibility == 0) {
                if (this.isUsable == true) {
                    CommentTracker.track("use", this.enterFrom, this.eventParams)
                } else if (this.isUsable == false) {
                    CommentTracker.track("save", this.enterFrom, this.eventParams)
                }
            }
            if (this.reportIcon.visibility == 0) {
                CommentTracker.track("report", this.enterFrom, this.eventParams)
            }
            if (this.closeIcon.visibility == 0) {
                CommentTracker.track("close", this.enterFrom, this.eventParams)
            }
            if (this.titleView.visibility == 0) {
                CommentTracker.track("sticker_set_name", this.enterFrom, this.eventParams)
            }
        }
    }

}
