/*
 * Assigns LiveData or event values from any thread: on the main looper the value is set at once,
 * and on other threads it is queued with postValue for the main thread.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData 线程安全赋值工具：主线程直接赋值，子线程用 postValue，避免未在主线程 setValue 崩溃。
 */
object LiveDataUtils2 {

    fun <T> setLiveDataValue(liveData: MutableLiveData<T>, value: T) {
        // On a thread without a looper, myLooper returns null, the comparison fails, and the value
        // is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    fun <T> setEventValue(eventLiveData: EventLiveData2<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventLiveData.setValue(value)
        } else {
            eventLiveData.postValue(value)
        }
    }
}
