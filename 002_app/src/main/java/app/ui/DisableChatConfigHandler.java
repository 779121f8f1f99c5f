/*
 * Kotlin lambda that handles the under-16 disable-chat response. When the response is non-null, it
 * stores the flags in the captured Keva store and posts U16SettingsEvent. In every case it then
 * marks DisableChatConfig as fetched, notifies the listeners for the current session type, and
 * runs each pending callback.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.sdk.u16.data.model.DisableChatUnder16Resp;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisableChatConfigHandler extends LambdaBase implements Function1 {
    public final Keva kv;
    public final boolean $force;

    @Override
    public final Object invoke(Object o) {
        DisableChatUnder16Resp resp = (DisableChatUnder16Resp) o;
        Keva keva = this.kv;
        boolean force = this.$force;
        // A null response skips every store and the event, but the fetched flag and the
        // notifications below still happen.
        if (resp != null) {
            keva.storeBoolean("is_u16_fetched", true);
            keva.storeBoolean(DisableChatConfig.getDisableChatKey(), resp.isChatFucOffLine);
            // saveConfig is called only when ChatPrivacyCheck.isAllowed() returns false, and it
            // receives the force flag captured at construction.
            if (!ChatPrivacyCheck.isAllowed()) {
                DisableChatConfig.saveConfig(keva, force);
            }

            EventBus4.post(new U16SettingsEvent());
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("disable chat config saved ").append(resp.isChatFucOffLine));
        }

        // The flag is set before any listener runs, so listeners that read it see true.
        DisableChatConfig.fetched = true;
        // Listeners are looked up by the current session type; if no list is registered, none are
        // called.
        CopyOnWriteArrayList<ChatConfigListener> listeners = DisableChatConfig.listenerMap.get(CurrentUserProvider.getSessionType());
        if (listeners != null) {
            for (ChatConfigListener listener : listeners) {
                listener.onChanged();
            }
        }

        // Every pending callback is invoked in order, and the list is not cleared here.
        for (Function0<Unit> callback : DisableChatConfig.pendingCallbacks) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public DisableChatConfigHandler(Keva keva, boolean force) {
        super(1);
        this.kv = keva;
        this.$force = force;
    }
}
