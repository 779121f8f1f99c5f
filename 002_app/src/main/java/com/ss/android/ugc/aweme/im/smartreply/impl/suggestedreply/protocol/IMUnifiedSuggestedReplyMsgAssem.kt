/*
 * Binds a SuggestedReplyItem into a chat-room slot. While the content is loading it shows a
 * loading layout whose indicator pulses in alpha; once replies exist it builds one tappable bubble
 * for each non-blank reply and reports them to the view model's tracker. onBind is the entry
 * point, and dh forwards to it. onBind chooses between showLoading, hiding the root view, and
 * renderReplies, and hides the root if anything throws. showLoading creates and starts the
 * animator field, renderReplies cancels it, and LJJI cancels and drops it.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.protocol

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AssemBindable
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.CachedViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.PowerItemHolder
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeProvider
import app.ui.StringBuilderUtils
import app.ui.SuggestedReplyClickListener
import app.ui.SuggestedReplyItem
import app.ui.SuggestedReplyVMArgs
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyViewModel
import online.lihon.tiktok.R

/**
 * Unified suggested reply message component - Assem architecture.
 * Shows a loading indicator while replies are generated, then renders each
 * reply as a tappable bubble.
 */
class IMUnifiedSuggestedReplyMsgAssem : ReusedUISlotAssem<IMUnifiedSuggestedReplyMsgAssem>(), AssemBindable, ScopeProvider {

    /**
     * Created by showLoading and reused across binds; renderReplies only cancels it, while LJJI
     * also nulls it so the next showLoading builds a new one.
     */
    var animator: ObjectAnimator? = null

    /**
     * Holds the factory built by getDefaultViewModelProviderFactory; it stays null until the first
     * call and is then returned on every later call.
     */
    private var viewModelFactoryCache: CachedViewModelFactory? = null

    var abilityHost: AbilityHost? = null

    var scopeContext: ScopeContext? = null

    /**
     * Each lookup is deferred until the first .value access and searches the view returned by
     * LJJIZ(); it yields null when LJJIZ() is null.
     */
    private val loadingLayout: LazyValue<LinearLayout?> = LazyFactory.create { LJJIZ()?.findViewById<LinearLayout>(R.id.i1x) }
    private val loadingIndicator: LazyValue<LinearLayout?> = LazyFactory.create { LJJIZ()?.findViewById<LinearLayout>(R.id.i20) }
    private val emptyLayout: LazyValue<LinearLayout?> = LazyFactory.create { LJJIZ()?.findViewById<LinearLayout>(R.id.i_g) }
    private val repliesLayout: LazyValue<LinearLayout?> = LazyFactory.create { LJJIZ()?.findViewById<LinearLayout>(R.id.i1y) }
    private val replyContainer: LazyValue<View?> = LazyFactory.create { LJJIZ()?.findViewById<View>(R.id.ix4) }

    /**
     * Created through AssemViewModelFactory.createLazy and keyed by the view model's class name;
     * it is touched only in onBind's reply branch, after the replies are rendered.
     */
    private val vm: IMSuggestedReplyViewModel by run {
        val viewModelClass = IMSuggestedReplyViewModel::class
        AssemViewModelFactory.createLazy(
            this,
            AssemViewModelFactory.ownerOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            SuggestedReplyVMArgs.DEFAULT,
            null,
            true
        )
    }

    /**
     * 渲染建议回复内容
     */
    private fun renderReplies(item: SuggestedReplyItem) {
        // Stops the loading pulse, so the indicator's alpha no longer changes once replies replace
        // the loading state.
        animator?.cancel()

        // Removes the previous bubbles first; without this, a reused slot would add a second set
        // on every bind.
        repliesLayout.value?.let { ViewUtils.removeAllViews(it) }
        replyContainer.value?.let { container ->
            ViewUtils.setVisibility(if (item.content.showHint) View.VISIBLE else View.GONE, container)
        }

        // A null replies list renders nothing; null or blank displayText entries are skipped, so
        // three replies with one blank produce two bubbles.
        item.content.replies?.forEach { reply ->
            val displayText = reply.displayText
            if (displayText != null && !displayText.isBlank()) {
                repliesLayout.value?.let { container ->
                    container.context?.let { context ->
                        val replyText = TuxTextView(context, null, 6, 0).apply {
                            ViewUtils.setTextViewLayoutParams(
                                this,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Gravity.CENTER_HORIZONTAL
                                )
                            )
                            // Caps the text width at 280dp in pixels and pads 12dp on every side;
                            // together with maxLines 2 and END ellipsizing, long replies are cut
                            // to two lines ending in an ellipsis.
                            maxWidth = DimenUtils.roundToInt(DpConverter.dpToPx(280))
                            setPadding(
                                DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(12))
                            )
                            setTuxFont(52)
                            // The colour is applied only when the attribute resolves to non-null;
                            // otherwise the view keeps its default text colour.
                            AttrResolver.resolveColor(R.attr.a2c, context)?.let { color ->
                                setTextColor(color)
                            }
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                            text = displayText
                        }
                        // Each bubble is a FrameLayout wrapping the text, with a 6dp top margin
                        // from the previous bubble and a minimum width of 62dp, so even a one-word
                        // reply yields a bubble at least 62dp wide.
                        val replyLayout = FrameLayout(context).apply {
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(0, DimenUtils.roundToInt(DpConverter.dpToPx(6)), 0, 0)
                            ViewUtils.setFrameLayoutParams(this, params)
                            minimumWidth = DimenUtils.roundToInt(DpConverter.dpToPx(62))
                            setBackgroundResource(R.drawable.cdn)
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            addView(replyText)
                            // The listener receives both this assem and the specific reply, so
                            // each bubble reacts to its own reply.
                            ViewUtils.setOnClickListener(
                                SuggestedReplyClickListener(this@IMUnifiedSuggestedReplyMsgAssem, reply),
                                this
                            )
                        }
                        repliesLayout.value?.addView(replyLayout)
                    }
                }
            }
        }

        // After rendering, the loading layout is hidden and emptyLayout is made visible.
        loadingLayout.value?.let { ViewUtils.setViewGroupVisibility(View.GONE, it) }
        emptyLayout.value?.let { ViewUtils.setViewGroupVisibility(View.VISIBLE, it) }
    }

    /**
     * 显示加载状态
     */
    private fun showLoading() {
        loadingLayout.value?.let { ViewUtils.setViewGroupVisibility(View.VISIBLE, it) }
        emptyLayout.value?.let { ViewUtils.setViewGroupVisibility(View.GONE, it) }

        // The animator is built once: 300ms per half-cycle, repeatCount -1 for endless repetition,
        // reversing, so alpha runs 1 → 0.5 → 1 every 600ms.
        loadingIndicator.value?.let { indicator ->
            var current = animator
            if (current == null) {
                current = ObjectAnimator.ofFloat(indicator, "alpha", *floatArrayOf(1f, 0.5f)).also { created ->
                    created.duration = 300L
                    created.repeatCount = -1
                    created.repeatMode = ValueAnimator.REVERSE
                    created.interpolator = LinearInterpolator()
                }
                animator = current
            }
            // Starts the animator only when it has not been started yet; repeated loading binds
            // therefore leave a running pulse untouched.
            if (!current!!.isStarted) {
                ViewUtils.startAnimator(current)
            }
        }
    }

    /**
     * Cancels and releases the animator; a later showLoading creates a fresh one.
     */
    override fun LJJI() {
        animator?.cancel()
        animator = null
    }

    override fun Qh() {
    }

    override fun Yc(payload: Any?) {
    }

    /**
     * Accepts every model unconditionally.
     */
    override fun bb(rawModel: Any?): Boolean {
        return true
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * Ignores payloads and rebinds the whole model through onBind.
     */
    override fun dh(model: PowerItemHolder, payloads: List<Any?>?) {
        onBind(model)
    }

    override fun dr(): Int {
        return R.layout.cub
    }

    /**
     * Checks the cache first, then checks again under the instance lock, so concurrent callers
     * store only one CachedViewModelFactory. That factory pairs the view model class with a
     * creator lambda and falls back to super's factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactoryCache
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactoryCache
            if (current != null) {
                return current
            }
            val creator: () -> IMSuggestedReplyViewModel = { IMSuggestedReplyViewModel() }
            val created = CachedViewModelFactory(
                arrayOf<Any>(IMSuggestedReplyViewModel::class.java, creator),
                defaultFactory
            )
            viewModelFactoryCache = created
            return created
        }
    }

    override fun getParentScopes(): List<Class<out Any>> {
        return arrayListOf(ChatRoomScope::class.java)
    }

    override fun onBind(rawModel: Any?) {
        // The cast sits outside the try, so a model of another type is not caught by the handler
        // below.
        val item = rawModel as SuggestedReplyItem
        val message = item.content
        val replies = message.replies

        try {
            // Loading takes priority even when replies are already present. Null or empty replies
            // hide the root and return before the gravity and visibility steps run; otherwise the
            // replies are rendered.
            if (message.isLoading) {
                showLoading()
            } else if (replies.isNullOrEmpty()) {
                // Hide message view completely if no replies
                LJJIZ()?.let { rootView ->
                    ViewUtils.setVisibility(View.GONE, rootView)
                }
                return
            } else {
                renderReplies(item)

                // Update ViewModel with new replies for state synchronization
                val viewModel = vm
                // A null list falls back to an empty list before it reaches the tracker.
                val shownReplies = item.content.replies ?: emptyList()
                viewModel.repliesShown.setValue(true)
                val tracker = viewModel.replyTracker
                if (tracker != null) {
                    // A missing trackState also counts as not yet reported, so the first render
                    // with a tracker always reports.
                    val trackState = viewModel.trackState
                    // Report the replies only if they were not reported before
                    if (trackState == null || !trackState.reported) {
                        tracker.onRepliesShown(shownReplies)
                    }
                }
            }

            // Reached from both the loading branch and the reply branch, so every layout ends up
            // aligned to END before the root is shown.
            loadingLayout.value?.gravity = Gravity.END
            loadingIndicator.value?.gravity = Gravity.END
            emptyLayout.value?.gravity = Gravity.END
            repliesLayout.value?.gravity = Gravity.END

            // Show message view after successful binding
            LJJIZ()?.let { rootView ->
                ViewUtils.setVisibility(View.VISIBLE, rootView)
            }
        } catch (e: Exception) {
            // The exception text is appended to a builder obtained from StringBuilderUtils, which
            // is then released.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onBind exception: ").append(e))

            // Hide message view on exception
            LJJIZ()?.let { rootView ->
                ViewUtils.setVisibility(View.GONE, rootView)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
    }

    override fun unBind() {
    }
}
