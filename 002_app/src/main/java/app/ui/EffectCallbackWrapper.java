/*
 * Adapts an effect result before passing it to a two-argument callback. The string is forwarded
 * only while the countdown service reports active and is replaced by "" otherwise. A null effect
 * becomes ("", null).
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.CountDownForAllV2Service;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectCallbackWrapper extends Lambda implements Function2 {
    // 定义一个Function2类型的回调函数
    public final Function2<String, LiveEffect, Unit> callback;

    // 定义一个CountDownForAllV2Service类型的服务
    public final CountDownForAllV2Service service;

    public EffectCallbackWrapper(Function2 function, CountDownForAllV2Service service) {
        // 2 matches the number of arguments invoke takes.
        super(2);
        this.callback = function;
        this.service = service;
    }

    /**
     * Whenever the effect is null, the string is dropped too, so the callback never receives a
     * string without an effect.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Object str = obj1;
        Object liveEffect = obj2;

        // 如果liveEffect不为空
        if (liveEffect != null) {
            // 调用回调函数，如果服务中的isActive()返回true，则传入str，否则传入空字符串
            ((Function2) callback).invoke(service.isActive() ? str : "", liveEffect);
        } else {
            // 调用回调函数，传入空字符串和null
            callback.invoke("", null);
        }

        // 返回Unit.INSTANCE
        return Unit.INSTANCE;
    }
}
