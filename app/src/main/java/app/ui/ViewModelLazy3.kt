package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.reflect.KClass

/** A view model's service, looked up on first use from the services that the app binds. */
class ViewModelLazy3<T : Any>(val owner: Any, val type: KClass<T>) : Lazy<T> {
    private var service: T? = null

    override val value: T
        get() = service ?: ServiceManager.get().getService(type.java)!!.also { service = it }

    override fun isInitialized() = service != null
}
