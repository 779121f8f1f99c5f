/*
 * Keeps listeners for model selection and auto-switch events and picks a model picture for them.
 * notifySelected and notifyAutoSwitch fan out to copy-on-write lists, so listeners can be added or
 * removed while a notification is running. A listener added at construction remembers the list
 * holder of the last selected item, and observeModels can reuse that holder to pick a model at
 * once instead of loading through ModelService. pickModelPicture prefers the item whose id matches
 * SelectIdProvider, then the first item of the first non-empty group, and otherwise reports null.
 */
package com.bytedance.effectcreatormobile.modelselect.impl

import android.graphics.Bitmap
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.CachedCallback
import app.EffectItem
import app.EffectListHolder
import app.ui.FirstCallback
import app.IconLoader
import app.ui.IconTarget
import app.ImageOptions
import app.Logger
import app.ModelHolder
import app.ui.ModelPicture
import app.ui.ModelSelectApi
import app.ui.ModelSelectListener
import app.ui.ModelService
import app.ui.ObserveCallback
import app.ui.ObserveListener
import app.ui.PictureCallback
import app.ui.SelectCallback
import app.ui.SelectIdProvider
import app.ServiceLocator
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class ModelSelectImpl : ModelSelectApi, ModelSelectListener {

    @JvmField
    val modelLiveData = MutableLiveData<ModelPicture>()

    @JvmField
    var effectListHolder: EffectListHolder? = null

    @JvmField
    val selectCallbacks = CopyOnWriteArrayList<(EffectItem?) -> Unit>()

    @JvmField
    val switchCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    init {

        // Added first, so it runs before any listener registered later by observeModels.
        selectCallbacks.add {
            // 记录最近一次选中模型所在的列表
            effectListHolder = it?.parentHolder
        }
    }

    override fun getModelLiveData(): MutableLiveData<ModelPicture> {
        return modelLiveData
    }

    /**
     * 缓存当前选择的模型 id
     */
    override fun saveSelectedModelId(modelId: String) {
        Keva.getRepo("ck_model_select_repo").storeString("ck_model_select_id", modelId)
    }

    override fun getCurrentSelectId(): String {
        return SelectIdProvider.getSelectedId()
    }

    override fun observeModels(callback: Function2<*, *, Unit>, defaultNotify: Boolean) {
        // The ref is filled with the listener built from it, so ObserveListener and
        // ObserveCallback both reach the exact function added to selectCallbacks.
        val obj = Ref.ObjectRef<(EffectItem?) -> Unit>()
        obj.element = ObserveListener(callback, obj, this)
        selectCallbacks.add(obj.element)
        val holder = effectListHolder
        // Without defaultNotify, or before any selection has cached a holder, the model list is
        // loaded through ModelService instead.
        if (defaultNotify && holder != null) {
            // 已有缓存的模型列表时直接从中挑选
            pickModelPicture(holder, obj.element)
        } else {
            ServiceLocator.get(ModelService::class.java).load(ObserveCallback(obj, this))
        }
    }

    override fun registerSwitchCallback(lifecycle: Lifecycle, callback: (Boolean) -> Unit) {
        switchCallbacks.add(callback)
        // The cleaner removes this callback on ON_DESTROY, so callers need not unregister it.
        lifecycle.addObserver(AutoSwitchModelCallbackCleaner(callback))
    }

    override fun notifySelected(effect: EffectItem) {
        selectCallbacks.forEach {
            it.invoke(effect)
        }
    }

    override fun queryModelPicture(modelId: String, callback: (Boolean) -> Unit) {
        ServiceLocator.get(ModelService::class.java).load(SelectCallback(callback, this, modelId))
    }

    override suspend fun fetchModelPicture(): ModelPicture? {
        return loadModelPicture()
    }

    override fun notifyAutoSwitch(isAlive: Boolean) {
        switchCallbacks.forEach {
            it.invoke(isAlive)
        }
    }

    override fun release() {

    }

    inner class AutoSwitchModelCallbackCleaner(val callback: (Boolean) -> Unit) :
        GenericLifecycleObserver {

        /**
         * On ON_DESTROY, destroy removes only the callback this cleaner was built with.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroy()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private fun destroy() {
            switchCallbacks.remove(callback)
        }
    }
    /**
     * Returns null at once when ModelService has no picture; otherwise it suspends until
     * PictureCallback, the only holder of the continuation, resumes it.
     */
    private suspend fun loadModelPicture(): ModelPicture? =
        ServiceLocator.get(ModelService::class.java).getModelPicture()?.run {
            suspendCancellableCoroutine<ModelPicture?> { continuation ->
                IconLoader.instance.load(
                    null,

                    url,

                    IconTarget(
                        ImageOptions().apply {
                            // Decodes the icon with a 16-bit-per-pixel config.
                            bitmapConfig = Bitmap.Config.ARGB_4444
                        }
                    ),

                    PictureCallback(continuation, this)
                )
            }
        }

    fun pickModelPicture(ph: EffectListHolder, handler: (EffectItem?) -> Unit) {
        // An empty selected id skips the search and goes straight to the first-item fallback.
        var sp = SelectIdProvider.getSelectedId()
        var first: EffectItem? = null
        if (sp.isNotEmpty()) {
            // The labeled break ends both loops at the first match, so a duplicate id in a later
            // group is never used.
            outer@ for (group in ph.groups.entries) {
                for (item in group.value) {
                    if (item.id == sp) {
                        first = item
                        break@outer
                    }
                }
            }

        }
        if (first == null) {
            // Applies the first item of the first non-empty group in the map's iteration order;
            // empty groups are skipped.
            for (item in ph.groups.entries) {
                if (item.value.isNotEmpty()) {
                    ModelHolder(this).applyModel(
                        ListProtector.get(item.value, 0) as EffectItem,
                        false,
                        FirstCallback(handler)
                    )
                    Logger.i("ModelSelectImpl", "true: use the first")
                    return
                }
            }
            Logger.i("ModelSelectImpl", "false: no model picture")
            // Reached when every group is empty or there are no groups, so the handler is still
            // answered, with null.
            handler.invoke(null)
        } else {
            // The matched item goes through the same applyModel path as the fallback and differs
            // only in its callback wrapper and log message.
            ModelHolder(this).applyModel(first, false, CachedCallback(handler))
            Logger.i("ModelSelectImpl", "true: cached shot")
        }
    }
 }
