/*
 * Reacts to an activity becoming visible or hidden by acquiring or releasing its audio session on
 * a background executor and publishing an AudioConfigState for it. The state is held in a LiveData
 * registered under AudioConfigState's class. It is also held as a processor in the view model's
 * AudioConfigRegistry, where it replaces the previous one. Contexts that are not BaseActivity are
 * ignored.
 */
package app.ui

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.foundation.activity.BaseActivity

object AudioConfigUpdater {
    @JvmField
    var cachedHolder: AudioConfigHolder? = null

    @JvmStatic
    fun updateAudioConfig(context: Context, visible: Boolean) {
        if (context is BaseActivity) {
            if (!visible) {
                BackgroundExecutor.getExecutor().execute(Runnable { AudioSessionHelper.release(context) })
            } else {
                BackgroundExecutor.getExecutor().execute(Runnable { AudioSessionHelper.acquire(context) })
            }

            // 获取或创建当前 Activity 的配置缓存
            val viewModelProvider = context as BaseViewModelProvider
            // Requires the activity to also implement BaseViewModelProvider, because the cast
            // above throws otherwise.
            viewModelProvider.provideBaseViewModel().getLiveDataRegistry().registry.let {
                if (!it.containsKey(AudioConfigState::class.java)) {
                    it.put(AudioConfigState::class.java, MutableLiveData<Any>())
                }
                if (it.containsKey(AudioConfigState::class.java)) {
                    val mutableLiveData = it[AudioConfigState::class.java] as MutableLiveData<Any>?
                        ?: AudioConfigState::class.java.let { clazz ->
                            MutableLiveData<Any>().also { data -> it.put(clazz, data) }
                        }

                    // 更新业务层配置：从 Registry 中寻找已存在的音频处理器
                    val audioConfigRegistry = viewModelProvider.provideBaseViewModel().getAudioConfigRegistry()
                    // The previous state comes from the LiveData, else from the registered
                    // processor, else from a reflective no-argument instance.
                    val oldData = mutableLiveData.value
                        ?: (audioConfigRegistry.getProcessors().find { processor -> processor is AudioConfigState }
                            ?: AudioConfigState::class.java.newInstance() as AudioConfigState)
                    val newData = AudioConfigState(visible)
                    audioConfigRegistry.addProcessor(newData)

                    // Observers are notified only when the state differs by equals, while the
                    // registry is updated either way. postValue is used off the main thread
                    // because setValue must run on it.
                    if (oldData != newData) {
                        // 非主线程时使用 postValue
                        if (Looper.getMainLooper() != Looper.myLooper()) {
                            mutableLiveData.postValue(newData)
                        } else {
                            mutableLiveData.value = newData
                        }
                    }
                }
            }
        }
    }
}
