/*
 * Receives the fetched User, builds a DesignerInfo from its formatted name, caches it under the
 * given id, then passes the effect and info to the optional callback, all inside a method-trace
 * span.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class DesignerInfoCallback<T>(
    private val effect: LiveEffect,
    private val stickerId: String,
    private val callback: ((LiveEffect, DesignerInfo) -> Unit)?
) : Consumer2 {
    override fun accept(o: Any?) {
        MethodTracer.begin("EffectHouseHelper@db0c.getDesignerInfo\$ignored\$1")
        val user = o as User
        val name = UserNameFormatter2.format(user)
        user.getAvatarThumb()
        val info: DesignerInfo = DesignerInfo(name)
        // Caching before the callback lets StickerInfoView.bind answer later lookups for the same
        // designer id without a request.
        DesignerInfoCache.cache.put(stickerId, info)
        callback?.invoke(effect, info)
        MethodTracer.end("EffectHouseHelper@db0c.getDesignerInfo\$ignored\$1")
    }
}
