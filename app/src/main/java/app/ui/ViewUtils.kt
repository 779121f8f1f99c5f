/*
 * One-line static wrappers, callable from Java, over common Android calls: view visibility and
 * clicks, layout params, posting work, JSON and string formatting, hashing and looper access. The
 * visibility variants differ only in argument order or view type, and each forwards to
 * setViewVisibility(view, visibility).
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.cardview.widget.CardView
import com.bytedance.tux.tag.TuxTag
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.concurrent.Executor

object ViewUtils {
    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setLayoutParams(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewVisibility(visibility: Int, view: View?) = setViewVisibility(view, visibility)

    @JvmStatic
    fun setViewVisibility(view: View?, visibility: Int) {
        // A null view is skipped, as in setOnClick, clearViews and setClickListener.
        view?.visibility = visibility
    }

    @JvmStatic
    fun setOnClick(listener: View.OnClickListener, view: View?) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun findWindowView(window: Window, id: Int): View? = window.decorView.findViewById(id)

    @JvmStatic
    fun setVisibility(visibility: Int, view: View?) = setViewVisibility(view, visibility)

    @JvmStatic
    fun setVisibilityOf(view: View?, visibility: Int) = setViewVisibility(view, visibility)

    @JvmStatic
    fun updateVisibility(visibility: Int, view: View?) = setViewVisibility(view, visibility)

    @JvmStatic
    fun setTagVisibility(tag: TuxTag?, visibility: Int) = setViewVisibility(tag, visibility)

    @JvmStatic
    fun setCardVisibility(card: CardView?, visibility: Int) = setViewVisibility(card, visibility)

    @JvmStatic
    fun clearViews(group: ViewGroup?) {
        group?.removeAllViews()
    }

    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun post(executor: Executor, task: Runnable) = executor.execute(task)

    /**
     * Returns Handler.post's result, false when the looper is quitting; postRunnable and
     * postToHandler drop that result.
     */
    @JvmStatic
    fun post(handler: Handler, task: Runnable) = handler.post(task)

    /**
     * Uses the default format locale, so numbers follow the device's settings.
     */
    @JvmStatic
    fun formatString(format: String, args: Array<Any?>): String = String.format(format, *args)

    @JvmStatic
    fun format(json: JSONObject): String = json.toString()

    @JvmStatic
    fun toJsonString(json: JSONObject): String = json.toString()

    @JvmStatic
    fun getCacheDir(context: Context): File = context.cacheDir

    /**
     * Long.hashCode folds the high and low 32 bits together with xor: e.g. 1L shl 32 gives 1.
     */
    @JvmStatic
    fun longHashCode(value: Long): Int = value.hashCode()

    @JvmStatic
    fun hashLong(value: Long): Int = value.hashCode()

    /** The language tag, e.g. "en-US". */
    @JvmStatic
    fun formatLanguage(locale: Locale): String = locale.toLanguageTag()

    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)

    /**
     * HandlerThread waits here until the started thread has prepared its looper.
     */
    @JvmStatic
    fun getLooper(thread: HandlerThread): Looper = thread.looper

    @JvmStatic
    fun postRunnable(handler: Handler, runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun postToHandler(handler: Handler, runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun addIdleHandler(idleHandler: MessageQueue.IdleHandler, queue: MessageQueue) {
        // The handler runs whenever the queue goes idle; returning false from queueIdle removes
        // it.
        queue.addIdleHandler(idleHandler)
    }
}
