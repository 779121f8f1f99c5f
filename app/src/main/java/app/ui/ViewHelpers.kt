/*
 * Small view helpers for the UI: visibility shortcuts, dp and screen-width lookups, trace
 * sections, host lookups for an assem, list helpers and view release, plus a design button and a
 * status view. ViewExposureUtil.configureButton lets a caller fill a BottomSheetHelper, then
 * attaches its style and click handler to a ButtonView. StatusView.setStatus reads a StatusModel
 * and shows a button filled by buttonBinder or else a retry button, plus an optional choose
 * button.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem

object ViewUtils2 {
    fun hide(view: View) {
        // GONE takes the view out of layout, unlike INVISIBLE, which keeps its space.
        view.visibility = View.GONE
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

object ScreenUtils {
    /**
     * Converts with the display density: e.g. 8 dp at density 2.0 gives 16 px.
     */
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * A null context falls back to AppContextHolder2's context; the result is in pixels from that
     * context's current display metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: AppContextHolder2.getContext()).resources.displayMetrics.widthPixels

    fun width(context: Context?): Int = getScreenWidth(context)
}

object TraceLogger {
    /**
     * Android rejects trace section names longer than 127 characters, so longer tags are cut to
     * fit.
     */
    @JvmStatic
    fun begin(tag: String) = android.os.Trace.beginSection(tag.take(127))

    /**
     * Android closes the section most recently begun on this thread, whatever tag is given, so
     * begin and end calls must nest on one thread.
     */
    @JvmStatic
    fun end(tag: String) = android.os.Trace.endSection()

    @JvmStatic
    fun beginSection(tag: String) = begin(tag)

    @JvmStatic
    fun endSection(tag: String) = end(tag)

    fun beginTrace(tag: String) = begin(tag)

    fun endTrace(tag: String) = end(tag)
}

/** Finds an assem's page: its activity, its fragment and the owner of its page's view models. */
object FragmentFinder {
    @JvmStatic
    fun findActivity(assem: UIAssem): FragmentActivity = assem.hostActivity

    @JvmStatic
    fun findFragment(assem: UIAssem): Fragment? = assem.hostFragment

    @JvmStatic
    fun findFragment(host: AssemHost): Fragment? = (host as? UIAssem)?.hostFragment

    @JvmStatic
    fun find(assem: UIAssem?): Fragment? = assem?.hostFragment

    /**
     * Returns the host activity, so view models fetched through it are shared by every fragment of
     * that activity.
     */
    @JvmStatic
    fun findOwner(assem: UIAssem): ViewModelStoreOwner = assem.hostActivity
}

/** A one-time value carried by a state: each holder is a new event, even for an equal value. */
class ValueHolder<out T>(@JvmField val value: T)

object CollectionUtils {
    /**
     * Only a Collection gives its size; any other iterable gets the default without being walked.
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    /**
     * An empty list gives -1.
     */
    @JvmStatic
    fun lastIndex(items: List<*>) = items.size - 1
}

object ListUtils {
    @JvmStatic
    fun concat(first: List<Any?>, second: List<Any?>): List<Any?> = first + second

    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()
}

object ViewRecycler {
    /**
     * Anything other than a RecyclerView is left as it is; dropping the adapter detaches it from
     * the list.
     */
    @JvmStatic
    fun releaseList(list: View) {
        (list as? RecyclerView)?.adapter = null
    }

    /**
     * A view without a ViewGroup parent is left alone.
     */
    @JvmStatic
    fun releaseView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** A button of the app's design: a variant (0 secondary, 1 primary, -1 plain) and a size. */
class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    var style: Any? = null
    var variant = 1
        private set

    fun setButtonVariant(variant: Int) {
        this.variant = variant
        // Only variant 1 gets the first color pair; 0, -1 and every other value get the second.
        setBackgroundColor(if (variant == 1) 0xFFFE2C55.toInt() else 0xFFE8E8E8.toInt())
        setTextColor(if (variant == 1) 0xFFFFFFFF.toInt() else 0xFF161823.toInt())
    }

    fun setButtonSize(size: Int) {
        // Text size in sp is 12 plus size, e.g. size 2 gives 14 sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f + size)
    }

    /** While loading the button takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
}

class DefaultButtonStyle2

/** What a button is to do when it is clicked, and how it looks. */
class BottomSheetHelper {
    @JvmField
    var style: Any? = null
    var onClick: ((View, String) -> Unit)? = null
        private set

    fun setOnClick(action: (View, String) -> Unit) {
        onClick = action
    }
}

object ViewExposureUtil {
    @JvmStatic
    fun configureButton(button: ButtonView, configurer: (BottomSheetHelper) -> Unit) {
        val helper = BottomSheetHelper()
        configurer(helper)
        // The style is copied once, at configure time, so later changes to the helper's style do
        // not reach the button.
        button.style = helper.style
        // onClick is read from the helper at each click, so a null handler makes clicks do
        // nothing; the button's text at click time is passed along.
        button.setOnClickListener { view -> helper.onClick?.invoke(view, button.text.toString()) }
    }
}

/** What a status view shows: a title, and buttons for its actions. */
class StatusModel {
    var title: String? = null
    var listener: Any? = null
    var emptyAction: (() -> Unit)? = null
    var retryAction: (() -> Unit)? = null
    var buttonBinder: ((ButtonView) -> Unit)? = null
    var selectAction: ((StatusView) -> Unit)? = null
}

object NullListener

/** Shows a page's loading, empty or error status, with a title and its actions' buttons. */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
    val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    val button = ButtonView(context)
    val selectButton = ButtonView(context)
    var model: StatusModel? = null
        private set
    var layoutVariant = 0
        private set

    init {
        column.addView(titleView)
        column.addView(button)
        column.addView(selectButton)
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts with no model, which hides the view.
        setStatus(null)
    }

    fun setLayoutVariant(variant: Int) {
        layoutVariant = variant
    }

    fun setStatus(model: StatusModel?) {
        this.model = model
        titleView.text = model?.title
        // Both buttons are hidden first so nothing from the previous model stays visible.
        button.visibility = View.GONE
        selectButton.visibility = View.GONE
        val retry = model?.retryAction
        // A buttonBinder wins over retryAction; only without a binder does the main button become
        // a retry button.
        if (model?.buttonBinder != null) {
            button.visibility = View.VISIBLE
            model.buttonBinder?.invoke(button)
        } else if (retry != null) {
            button.visibility = View.VISIBLE
            button.text = "Retry"
            button.setOnClickListener { retry() }
        }
        // The choose button is independent of the main button and passes this StatusView to the
        // action when clicked.
        model?.selectAction?.let { select ->
            selectButton.visibility = View.VISIBLE
            selectButton.text = "Choose a music app"
            selectButton.setOnClickListener { select(this) }
        }
        visibility = if (model == null) View.GONE else View.VISIBLE
    }

    /**
     * Drops the model and hides the view.
     */
    fun release() = setStatus(null)
}

typealias LoadingButton = ButtonView

typealias ActionButton = ButtonView
