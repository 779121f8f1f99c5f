/*
 * A hashtag sticker with a read-only text field and an editable field. observeViewModel stores the
 * owner and state holder, inflates the children and maps four feature states onto field visibility
 * and clickability. bindSticker inflates the children and shows only the read-only text, centred,
 * with the hashtag name. Clicks are reported to BaseStickerEventCenter through a tracking wrapper,
 * with a click guard added when DebugFlags is enabled.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.click.TrackedClickListener
import app.clickguard.ClickGuardWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import online.lihon.tiktok.R

class HashtagStickerView
@JvmOverloads
constructor(
        context: Context,
        stickerCommonParams: InteractStickerCommonParam? = null
) : BaseStickerView2<GlobalHashTagStickerModel>(context, null, 0, stickerCommonParams) {

    // These are assigned only by observeViewModel and bindViews; reading any of them earlier
    // throws UninitializedPropertyAccessException.
    lateinit var viewModel: StateHolder<GlobalHashTagStickerModel>
    lateinit var contentEditText: EditTextView
    lateinit var contentTextView: TuxTextView
    lateinit var lifecycleOwner: LifecycleOwner

    fun observeViewModel(owner: LifecycleOwner, viewModel: StateHolder<GlobalHashTagStickerModel>) {
        this.lifecycleOwner = owner
        this.viewModel = viewModel
        // Must run before the listener and observers below, because they use contentEditText and
        // contentTextView.
        bindViews()

        contentEditText.addTextChangedListener(object : AbstractTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewModel.getState(HashtagTextStateKey.featureEnabledCache).observe(owner, Lifecycle.State.STARTED) { isEnabled ->
            contentTextView.isVisible = isEnabled
        }
        viewModel.getState(HashtagEditableStateKey.featureEnabledCache).observe(owner, Lifecycle.State.STARTED) { isEnabled ->
            contentEditText.isVisible = isEnabled
        }
        viewModel.getState(HashtagClickStateKey.featureEnabledCache).observe(owner, Lifecycle.State.STARTED) { isEnabled ->
            isClickable = isEnabled
        }
        // This key can only hide the two fields: a true value restores nothing, and a later true
        // from the text or editable key can show a field again.
        viewModel.getState(HashtagStateKey.featureEnabledCache).observe(owner, Lifecycle.State.STARTED) { isEnabled ->
            if (!isEnabled) {
                contentTextView.isVisible = false
                contentEditText.isVisible = false
            }
        }
    }

    // Inflates with this as parent, so the children are attached directly. The two fields are then
    // looked up from the view tree.
    fun bindViews() {
        LayoutInflater.from(context).inflate(R.layout.cff, this)

        contentEditText = findViewById(R.id.hu3)
        contentTextView = findViewById(R.id.hu4)
    }

    override fun setupClickListener() {
        val clickListener = View.OnClickListener {
            BaseStickerEventCenter.onStickerClick(this)
        }
        // The guard wraps the base listener, and the tracker wraps whichever listener results.
        val listener: View.OnClickListener = if (DebugFlags.isEnabled) {
            ClickGuardWrapper(clickListener)
        } else {
            clickListener
        }
        val trackedListener = TrackedClickListener(listener)
        // In the offline environment the injector gets the view before the click listener is set.
        if (AppEnvironment.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
    }

    override fun bindSticker(interactStickerStruct: InteractStickerStruct, backendModel: StickerModel) {
        adapter = interactStickerStruct

        bindViews()

        // The editable field is hidden and the text field shown, regardless of the feature states
        // that observeViewModel may apply later.
        contentEditText.isVisible = false
        contentTextView.isVisible = true
        contentTextView.gravity = Gravity.CENTER
        // A missing hashtag info or name leaves the text unchanged.
        interactStickerStruct.hashtagInfo?.hashtagName?.let { name ->
            contentTextView.text = name
        }
    }
}
