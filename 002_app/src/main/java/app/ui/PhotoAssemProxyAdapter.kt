/*
 * Keeps one ProxyHolder per adapter position and binds each incoming binder through it, swapping
 * in a new holder when the binder no longer matches the stored one. The list comes from a lazy
 * factory when the proxy-mode flag is negative; otherwise it is created in proxyList on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotoAssemViewHolder
import java.util.concurrent.CopyOnWriteArrayList

class PhotoAssemProxyAdapter : ItemHolder<PhotoAssemViewHolder, PhotoBindData> {
    private val mode = FeatureFlags52.proxyMode
    private val lazyProxyList = if (mode < 0) LazyFactory.create(CopyOnWriteListFactory()) else null
    var proxyList: CopyOnWriteArrayList<ProxyHolder<*, *>?>? = null
    override fun bindProxy(holder: ViewHolder2, binder: ProxyBinder<*, *>, position: Int, payload: List<Any>?) {
        // The list is never grown here, so positions at or beyond its current size are ignored.
        if (position >= proxies().size) return

        if (proxies().get(position) == null) {
            val kClass = binder::class
            val id = if (binder !is KeyedItem) null else binder.getKey()
            val new = ProxyHolder(kClass as kotlin.reflect.KClass<Any>, binder.child, id)
            proxies().set(position, new)
        } else {
            // A slot is replaced when the binder has no child but the stored holder does, or when
            // the binder's class or key differs.
            var differentChild = false
            if (binder.child == null && proxies().get(position)?.child != null) differentChild = true
            else if (
                binder::class != proxies().get(position)?.kclass
                ||
                (if (binder !is KeyedItem) null else binder.getKey()) != proxies().get(position)?.key
            ) differentChild = true
            val logger = LogConfig.logger
            if (logger != null) {
                if (!LogConfig.debugOnly) {
                    logger.log("PhotoAssemList", "bindProxy item: $holder, $position, $differentChild")
                } else if (LogConfig.isDebug) {
                    logger.log("PhotoAssemList", "bindProxy item: $holder, $position, $differentChild")
                }
            }
            //当proxy.child为null, 或者position处的child不一致, 进行更换
            if (differentChild) {
                // The outgoing child is marked ready before its slot is overwritten.
                proxies()[position]?.child?.setReady(true)
                proxies()[position] = ProxyHolder(binder::class as kotlin.reflect.KClass<Any>, binder.child, null)
            }
        }
        // The binder's previous proxy is released first. The slot's holder then binds it, with
        // bind and unbind actions that call back into this adapter.
        val oldProxyHolder = binder.proxy
        oldProxyHolder?.release()
        val proxy = proxies().get(position)
        proxy?.bind(position, binder, holder, payload, ProxyBindAction(this, proxy, payload), ProxyUnbindAction(this, proxy))
    }

    private fun proxies(): CopyOnWriteArrayList<ProxyHolder<*, *>?> {
        if (mode < 0) return lazyProxyList!!.getValue()
        if (proxyList == null) proxyList = CopyOnWriteArrayList()
        return proxyList!!
    }
}
