/*
 * Shows a lucky-box countdown label in the feed bottom label area and drives it with a
 * MainThreadRunner2. init parses the countdown model and hands it to the runner. onCreateView
 * builds the label and wires the runner's start, toggle and complete callbacks to it. onAppear
 * starts the runner and records a start time. onDisappear and onDestroy stop the runner, drop any
 * pending tick and report the elapsed duration once. Danmaku events pause or resume the runner.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.nativecountdownlabel.AnoleCountDownModel
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout
import online.lihon.tiktok.R
import org.json.JSONException

class LuckyBoxCountDownComponent(
    model: AnoleComponentModel,
    adData: AdComponentData,
    eventDispatcher: AdEventDispatcher,
    context: Context
) : AdCardState(model, adData, eventDispatcher, context) {

    val runner = MainThreadRunner2()

    /**
     * Created only when the first duration is reported.
     */
    val countDownReporter = lazy {
        CountDownReporter(adData)
    }
    var countDownModel: AnoleCountDownModel? = null
    var label: FeedBottomLabelLayout? = null
    /**
     * Set on appear and cleared after reporting, so each appear yields at most one duration
     * report. Null means there is nothing to report.
     */
    var startTimeMillis: Long? = null

    init {
        // Converts the generic component data to the countdown model by a JSON round trip. On any
        // failure the model stays null and the runner is not given a model.
        runCatching {
            GsonHelper.fromJson(
                GsonHelper.toJson(model.data),
                AnoleCountDownModel::class.java
            )
        }.onSuccess {
            runner.countDownModel = it
            countDownModel = it
        }.onFailure {
            countDownModel = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runner.runOnMainThread { runner.stop() }
        // Removes a tick that may already be queued on the handler, so it cannot fire after the
        // component is destroyed.
        runner.tickRunnable?.let { runner.handler.removeCallbacks(it) }
        runner.tickRunnable = null
        startTimeMillis?.let {
            // Example: appearing at 1000 ms and being destroyed at 4500 ms reports 3500 ms.
            countDownReporter.value.reportDuration(componentModel, System.currentTimeMillis() - it)
            startTimeMillis = null
        }
    }

    override fun onShown() {
        super.onShown()
    }

    override fun onHidden() {
        super.onHidden()
    }

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        runner.runOnMainThread { runner.start() }
        startTimeMillis = System.currentTimeMillis()
    }

    override fun allowsReuse(): Boolean = false

    override fun onDisappear(model: AnoleComponentAppearModel) {
        super.onDisappear(model)
        runner.runOnMainThread { runner.stop() }
        // Same teardown as onDestroy, so a later onDestroy finds startTimeMillis null and reports
        // nothing more.
        runner.tickRunnable?.let { runner.handler.removeCallbacks(it) }
        runner.tickRunnable = null
        startTimeMillis?.let {
            countDownReporter.value.reportDuration(componentModel, System.currentTimeMillis() - it)
            startTimeMillis = null
        }
    }

    override fun onCreateView(group: ViewGroup, host: ComponentHost) {
        super.onCreateView(group, host)
        val context = group.context ?: return
        val label = FeedBottomLabelLayout(context).apply {
            // The label width is the screen width minus 112 dp.
            val width = ScreenUtils2.getScreenWidth(context) - AnimationHelper.dp(112)
            val content = countDownModel?.let {
                val templateContent = it.templateContent
                val waitingContent = it.waitingContent
                val supportWaiting = it.supportWaiting
                // If any of the three fields is missing, the label content is empty.
                if (templateContent == null || waitingContent == null || supportWaiting == null) {
                    ""
                } else {
                    runCatching {
                        // The template is formatted with 0 to get sample text for sizing. If
                        // formatting throws, the content falls back to "". Example: formatted text
                        // of 7 characters and waiting text of 13 characters with supportWaiting
                        // true gives the waiting text.
                        PlatformCallProxy.format(templateContent, *arrayOf<Any>(0))
                    }.getOrNull()?.let { text ->
                        // 支持等待态且等待文案更长时，按等待文案占位
                        if (supportWaiting && waitingContent.length > text.length) waitingContent else text
                    } ?: ""
                }
            } ?: ""
            setLabelContent(context, content, width, null, null, null)

            // The tag's text colour, font and rounded background are applied only while
            // AdRollSwitch is disabled.
            if (!AdRollSwitch.isEnabled()) {
                getTagTextViewOrNull()?.apply {
                    setTextColorRes(R.attr.er)
                    setTuxFont(92)
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = DimensionUtils.dp(2)
                        setColor(
                            EmojiRootMatcher.getColor(
                                R.attr.ev,
                                hostContext
                            )
                        )
                    }
                }
            }

            // The tag and scroll views are switched to wrap-content width, so they size to their
            // text rather than a fixed width.
            getTagTextViewOrNull()?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                PlatformCallProxy.setLayoutParams(view, layoutParams)
            }
            getScrollViewOrNull()?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                PlatformCallProxy.setLayoutParams(view, layoutParams)
            }
            // The tag starts empty; the runner's callbacks fill or clear it later.
            tagTextView.text = ""
        }
        componentSize = ComponentSize(-2.0, -2.0)
        this.label = label

        // The callbacks read this.label when they run, so they do nothing while the label is null.
        runner.onStartCallback = {
            this.label?.setText(it, 0, 0)
        }
        runner.onToggleCallback = {
            this.label?.setTagVisibility(it)
        }
        // When the countdown completes, the tag text is cleared.
        runner.onCompleteCallback = {
            this.label?.tagTextView?.text = ""
        }

        contentView = this.label
    }

    /**
     * Always reports ready, with an empty message.
     */
    override val isReady: ComponentReadyState
        get() = ComponentReadyState(true, "")

    override val isCountDownType: Boolean
        get() = TextUtils.equals(ComponentType3.LUCKY_BOX_COUNT_DOWN.type, componentModel.type)

    override fun onEvent(event: BusinessEvent) {
        super.onEvent(event)
        when (event) {
            is ComponentEvent6 -> {
                when {
                    event == ComponentEvent6.DanmakuPause -> {
                        runner.runOnMainThread { runner.pause() }
                    }

                    event == ComponentEvent6.DanmakuResume -> {
                        runner.runOnMainThread { runner.resume() }
                    }

                    // A reset resumes the runner, the same as DanmakuResume.
                    event == ComponentEvent6.DanmakuReset -> {
                        runner.runOnMainThread { runner.resume() }
                    }
                }
            }
        }
    }

}
