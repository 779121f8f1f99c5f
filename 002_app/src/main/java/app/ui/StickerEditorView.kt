/*
 * Renders a single hashtag sticker in one of two ways. bindStruct shows a fixed, centered hashtag
 * name from an interact struct. observeState instead ties the view to a StateHolder and updates
 * the text views, the text colour and the view's visibility from live state. Tapping the view
 * switches it into edit mode, and initViews must run before either text view is used.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import online.lihon.tiktok.R

// Bit 8 of the mask selects the default (null) common param.
class StickerEditorView(defaultsMask: Int, context: Context, appState: InteractStickerCommonParam?) :
    BaseStickerView2<SingleHashTagStickerModel>(0, context, null, if ((defaultsMask and 8) != 0) null else appState) {

    /**
     * Set only by observeState; reading these before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StateHolder<SingleHashTagStickerModel>
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var contentEditText: EditTextView
    lateinit var contentTextView: TuxTextView

    /**
     * Both bindStruct and observeState call this to inflate the layout and look up the edit and
     * display text views.
     */
    fun initViews() {
        ViewUtils.inflateLayout(
            R.layout.cff,
            ViewUtils.layoutInflater(context),
            this
        )
        contentEditText = findViewById(R.id.hu3)
        contentTextView = findViewById(R.id.hu4)
    }

    /**
     * The base listener is wrapped in a click guard when ClickGuardConfig is enabled, and the
     * result is then wrapped in TrackedClickListener.
     */
    override fun bindClickListener() {
        val listener = View.OnClickListener {
            // Edit mode is shown before editState is called.
            showAsEditMode()
            editState()
        }
        val guardedListener: View.OnClickListener =
            if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        // When offline, the injector also gets this view before the tracked listener is set.
        if (NetworkStatus.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
    }

    /**
     * Read-only display path: the edit field is hidden and the centered text view shows the
     * hashtag name; if the struct has no hashtag info or name, the text is left unchanged.
     */
    override fun bindStruct(adapter: InteractStickerStruct, stickerModel: StickerModel) {
        this.adapter = adapter
        initViews()
        ViewUtils.setViewVisibility(contentEditText, View.GONE)
        ViewUtils.applyVisibility(contentTextView, View.VISIBLE)
        contentTextView.gravity = Gravity.CENTER
        adapter.hashtagInfo?.hashtagName?.let { contentTextView.text = it }
    }

    fun observeState(
        lifecycleOwner: LifecycleOwner,
        viewModel: StateHolder<SingleHashTagStickerModel>
    ) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initViews()
        // Installed once here, so it sees every edit to the field from this point on.
        contentEditText.addTextChangedListener(SwitchingTextWatcher2(this, 17))
        // Each observer is registered with STARTED as the required lifecycle state; a title update
        // goes into both the display text and the edit field.
        this.viewModel.getLiveState(TitleState).observe(
            this.lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            ViewUtils.updateTextIfNeeded(contentTextView, it.title)
            ViewUtils.updateTextIfNeeded(contentEditText, it.title)
        }
        // Content updates reach only the edit field, while colour updates below reach only the
        // display text.
        this.viewModel.getLiveState(ContentState).observe(
            this.lifecycleOwner,
            Lifecycle.State.STARTED
        ) { ViewUtils.updateTextIfNeeded(contentEditText, it.text) }
        this.viewModel.getLiveState(ColorState).observe(
            this.lifecycleOwner,
            Lifecycle.State.STARTED
        ) { contentTextView.setTextColor(it) }
        this.viewModel.getLiveState(VisibilityState).observe(
            this.lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            // False maps to GONE, not INVISIBLE, so a hidden sticker takes up no layout space.
            ViewUtils.setViewVisibility(this, if (it) View.VISIBLE else View.GONE)
        }
    }
}
