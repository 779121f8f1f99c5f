/*
 * Runs one of five deferred UI jobs chosen by taskIndex, each casting the untyped context, owner
 * and payload fields and the text string to its own types. The jobs decode a cover thumbnail, hand
 * an event to a hybrid view or queue it for the next frame, show a one-time toast once a comment
 * list has settled, start or join an image load keyed by text, and show a per-key loading dialog.
 * Every job is entered through a wrapper that opens and closes a named trace section and rethrows
 * a Throwable only when ExceptionFilter.handle returns false.
 */
package Y

import X.AvatarImageView
import X.BitmapLoader
import X.DialogCache
import X.DialogDismissListener2
import X.ExceptionFilter
import X.HostActivity
import X.HybridCallback
import X.HybridTask
import X.ImageLoadListener2
import X.ImageLoadParams
import X.ImageLoadRegistry
import X.ImageLoader
import X.ImageLogger2
import X.ImageRunner
import X.ImageTarget
import X.JsonRpcRequest
import X.LogLevel5
import X.LoadingDialog3
import X.LynxEventBridge
import X.PendingImageLoad
import X.PowerListView
import X.FragmentUtils3
import X.TraceLogger
import X.ToastBuilder
import X.UrlModelConverter
import X.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentSheetListAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS124S0400000_15_I1
import kotlin.jvm.internal.AwS411S0200000_15_I1

open class TaskRunnable(var context: Any, var owner: Any, var payload: Any, var text: String, val taskIndex: Int) : Runnable {
    companion object {
        @JvmStatic
        fun runSetThumbImage(instance: TaskRunnable) {
            TraceLogger.begin("CoverExtKt@ad6c.setThumbImageWithUri\$1")
            try {
                instance.setThumbImage()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("CoverExtKt@ad6c.setThumbImageWithUri\$1")
        }
        @JvmStatic
        fun runEnqueueHybridView(instance: TaskRunnable) {
            TraceLogger.begin("BulletinBoardPageHybridAssem@4dcd.getHybridViewAsync\$cachedView\$2\$1")
            try {
                instance.enqueueHybridView()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("BulletinBoardPageHybridAssem@4dcd.getHybridViewAsync\$cachedView\$2\$1")
        }
        @JvmStatic
        fun runShowEntryToast(instance: TaskRunnable) {
            TraceLogger.begin("BulletinCommentSheetListAssem@495.showEntryToastAfterListDraw\$\$inlined\$doOnPreDraw\$1")
            try {
                instance.showEntryToast()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("BulletinCommentSheetListAssem@495.showEntryToastAfterListDraw\$\$inlined\$doOnPreDraw\$1")
        }
        @JvmStatic
        fun runLoadImageAsync(instance: TaskRunnable) {
            TraceLogger.begin("BulletinImageAsyncLoader\$Builder@2768.load\$1")
            try {
                instance.loadImageAsync()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("BulletinImageAsyncLoader\$Builder@2768.load\$1")
        }
        @JvmStatic
        fun runShowLoadingDialog(instance: TaskRunnable) {
            TraceLogger.begin("EcpTuxLoadingDialogHUDInteractionGuardDelegate@a8f7.start\$1")
            try {
                instance.showLoadingDialog()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("EcpTuxLoadingDialogHUDInteractionGuardDelegate@a8f7.start\$1")
        }
    }

    fun setThumbImage() {
        val v = owner as AvatarImageView
        val width = v.getWidth()
        val uri = text
        val model = payload as VideoPublishEditModel
        // Height keeps the video's aspect ratio: a 720-wide view over a 1080x1920 video gives a
        // ratio of 0.5625 and a 1280-high bitmap. A zero videoHeight makes the float ratio
        // infinite and the height 0.
        val ratio = model.videoWidth() * 1.0F / model.videoHeight()
        val bitmap = BitmapLoader.decodeBitmap(width, (width / ratio).toInt(), uri)
        val runnable = AwS411S0200000_15_I1(bitmap, context as HostActivity, 3)
        val callback = AwS124S0400000_15_I1(bitmap, context as HostActivity, v, model, 0)
        // The decoded bitmap and the activity go to both objects handed to ImageRunner.execute,
        // and the callback also gets the view and the model.
        ImageRunner.execute(runnable, callback)
    }

    fun enqueueHybridView() {
        val assem = owner as BulletinBoardPageHybridAssem
        // Once the view is ready, events go straight to it, and they are dropped without notice if
        // the view is null.
        if (assem.hybridViewReady) {
            val hybridView = assem.hybridView
            if (hybridView == null) {
                return
            }
            hybridView.dispatchEvent(payload as LynxEventBridge)
            return
        }
        // Before then, events wait in pendingTasks in arrival order, and while frameCallbackPosted
        // is true no further frame callback is posted, so events queued before the next frame
        // share one callback.
        val bridge = payload as LynxEventBridge
        val callback = context as HybridCallback
        val task = HybridTask(bridge, callback, text)
        (owner as BulletinBoardPageHybridAssem).pendingTasks.addLast(task)
        val assem2 = owner as BulletinBoardPageHybridAssem
        if (!assem2.frameCallbackPosted) {
            if (!assem2.pendingTasks.isEmpty()) {
                assem2.frameCallbackPosted = true
                ViewUtils.choreographer().postFrameCallback(assem2.frameCallback)
            }
        }
    }

    fun showEntryToast() {
        val p = payload as PowerListView
        // While the list still has pending adapter updates, the check is retried by posting a
        // ListDrawTask to the list view, so the toast waits for the updated list.
        if (p.hasPendingAdapterUpdates()) {
            val assem = context as BulletinCommentSheetListAssem
            val r = ListDrawTask(assem, 42)
            HandlerHook.viewPost(p, r)
        } else {
            val assem2 = context as BulletinCommentSheetListAssem
            // entryToastShown limits the toast to once per assem, even if the retry path runs
            // again.
            if (assem2.entryToastShown) {
                return
            }
            assem2.entryToastShown = true
            val f = FragmentUtils3.findFragment(assem2)
            var f2: Fragment? = null
            if (f != null) {
                f2 = f.getParentFragment()
            }
            val sheet = f2
            // When the fragment's parent is a TuxSheet with a live dialog, the toast is built on
            // that dialog; otherwise it falls back to the list view.
            if (sheet is TuxSheet) {
                val dialogFragment = sheet as? DialogFragment
                if (dialogFragment != null) {
                    val dlg = dialogFragment.getDialog()
                    if (dlg != null) {
                        val toastBuilder = ToastBuilder(dlg)
                        val text = text
                        toastBuilder.setMessage(text)
                        toastBuilder.show()
                        return
                    }
                }
            }
            val pp = payload as PowerListView
            val toastBuilder2 = ToastBuilder(pp)
            val text = text
            toastBuilder2.setMessage(text)
            toastBuilder2.show()
        }
    }

    fun loadImageAsync() {
        val pool = ImageLoadRegistry.executor
        val targetRef = owner as WeakReference<ImageTarget>
        val img = payload as UrlModel
        val verificationKey = text
        val params = context as ImageLoadParams
        val bus = params.scene
        val pri = params.priority
        val callback = params.callback
        val holder = params.bitmapConfig
        val builder = params.animated
        val builderExtras = params.source
        val startTime = params.startTime
        val target = targetRef.get()
        // A collected target ends the load at once, as does a View whose tag under that id no
        // longer equals text, which is logged as an error first.
        if (target == null) {
            return
        } else {
            val view = target as? View
            if (view != null) {
                // The view has been rebound to another image meanwhile
                val tag = view.getTag(1897549899)
                if (tag == null || tag != verificationKey) {
                    ImageLogger2.report(bus, builderExtras, LogLevel5.ERROR, "View recycled, skip loading", 0L)
                    return
                }
            }
        }
        val registry = ImageLoadRegistry.loadingKeys
        val registry2 = registry
        // loadingKeys, guarded by its own lock, keeps one fetch per key: the first caller adds the
        // key and fetches outside the lock, and later callers for the same key only join its
        // pending list.
        synchronized(registry2) {
            // A load for this key is already running: queue this target until it finishes
            if (registry.contains(verificationKey)) {
                val pendingLoad = PendingImageLoad(targetRef, bus, pri, callback, holder, builder, builderExtras, startTime)
                val mapping = ImageLoadRegistry.pendingLoads
                val loads = mapping.get(verificationKey)
                if (loads == null) {
                    val newList = ArrayList<PendingImageLoad>()
                    // putIfAbsent covers a list stored by another path in between, and the load
                    // then goes into whichever list is in the map.
                    val prev = mapping.putIfAbsent(verificationKey, newList)
                    if (prev != null) {
                        prev.add(pendingLoad)
                        return
                    }
                    newList.add(pendingLoad)
                } else {
                    loads.add(pendingLoad)
                }
                return
            }
            registry.add(verificationKey)
        }
        // The UrlModel is converted to a request whose priority and scene come from params.
        val request = UrlModelConverter.convert(img)
        val loader = ImageLoader.newRequest(request)
        loader.priority = pri
        loader.scene = bus
        // The listener receives the key along with the target reference, callback and options read
        // from params.
        val listener = ImageLoadListener2(verificationKey, bus, builderExtras, targetRef, callback, holder, builder, startTime)
        loader.fetch(listener)
    }

    fun showLoadingDialog() {
        val activity = owner as HostActivity
        // Nothing is shown for a finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return
        }
        val cache = context as DialogCache
        val pool = cache.dialogs
        val req = payload as JsonRpcRequest
        val key = text
        // Dialogs are cached per text key under the pool's lock, so concurrent calls for one key
        // get the same instance rather than two.
        val loadingDialog: LoadingDialog3 = synchronized(pool) {
            var dialog = pool[key]
            if (dialog == null) {
                val newDialog = LoadingDialog3(activity)
                // A new dialog is not dismissed by back, outside touches or auto dismissal, and
                // its dismiss listener gets the cache, the request and the key.
                newDialog.setCancelOnBack(false)
                newDialog.setCancelable(false)
                newDialog.setCanceledOnTouchOutside(false)
                newDialog.setAutoDismiss(false)
                newDialog.setOnDismissListener(DialogDismissListener2(cache, req, key))
                pool.put(key, newDialog)
                dialog = newDialog
            }
            dialog
        }
        // A dialog that is already showing for this key is left as it is, so repeated runs do not
        // show it twice.
        if (loadingDialog.isShowing()) {
            return
        }
        ViewUtils.showSafely(loadingDialog)
    }
    final override fun run() {
        // Indexes outside 0 to 4 do nothing.
        when (taskIndex) {
            0 -> runSetThumbImage(this)
            1 -> runEnqueueHybridView(this)
            2 -> runShowEntryToast(this)
            3 -> runLoadImageAsync(this)
            4 -> runShowLoadingDialog(this)
        }
    }
    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }
}
