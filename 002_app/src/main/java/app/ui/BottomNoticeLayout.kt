/*
 * Linear layout for a bottom notice panel that runs its coroutines on the main dispatcher and
 * hands every NoticeHost call to a NoticeDelegate created along with it. Its child views and view
 * model are resolved lazily, so each findViewById runs on first access and needs the children to
 * be present by then.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.top.BottomNoticeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import online.lihon.tiktok.R

class BottomNoticeLayout(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(context, attrs, 0), CoroutineScope, NoticeHost by NoticeDelegate(), GenericLifecycleObserver {
    /**
     * The context holds only the main dispatcher and carries no Job of its own, so coroutines
     * launched here run on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    private val viewModel: BottomNoticeViewModel by lazy { BottomNoticeViewModel(context) }
    private val titleView: TuxTextView by lazy { findViewById(R.id.g58) }
    private val dismissButton: TuxIconView by lazy { findViewById(R.id.g55) }
    val recyclerview: RecyclerView by lazy { findViewById(R.id.g56) }
    val suggestedStickerContainer: View by lazy { findViewById(R.id.aey) }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The base detach handling runs before ViewCleaner.clean is called.
        ViewCleaner.clean()
    }

    companion object {
        private val INITIAL_HEIGHT = DimensionUtils.dpToPx(146)
    }

    /**
     * Lifecycle events are received but ignored.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = Unit
}
