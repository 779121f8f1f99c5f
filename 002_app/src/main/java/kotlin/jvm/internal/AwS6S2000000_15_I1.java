/*
 * Five one-argument callbacks share two stored strings and are chosen by a type code. Depending on
 * the code, the strings become the arguments of a dialog action, a source-id filter for
 * played-voice entries, a popup spec, a mention data source built with the passed scope, or the
 * fields of an analytics event. Codes outside 0 to 4 make invoke return null.
 */
package kotlin.jvm.internal;

import app.MapUtils2;
import app.LambdaBase;
import app.ui.AccountService2;
import app.TaskScope;
import app.ResultHolder;
import app.ui.DialogBuilder4;
import app.PopupSpec;
import app.ui.MentionDataSource;

import com.ss.android.ugc.aweme.inbox.bulletin.voice.BulletinVoicePlayedStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS6S2000000_15_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public String s0;
    public String s1;

    public AwS6S2000000_15_I1(String first, String second, int type) {
        super(1);
        this.$t = type;
        this.s0 = first;
        this.s1 = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
        }
        return null;
    }

    /**
     * Adds the dialog action; its nested callback is built from the same two strings with type
     * code 4.
     */
    public static final Object invoke$0(AwS6S2000000_15_I1 bulletinVoicePopupAction, Object obj) {
        ((DialogBuilder4) obj).setAction(2131833860, new AwS7S2000000_16_I1(bulletinVoicePopupAction.s0, bulletinVoicePopupAction.s1, 4));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS6S2000000_15_I1 bulletinVoicePopupAction, Object obj) {
        BulletinVoicePlayedStore.Entry entry = (BulletinVoicePlayedStore.Entry) obj;
        // Matches when the entry's source id equals either string; because areEqual treats two
        // nulls as equal, a null string matches only a null source id.
        if (Intrinsics.areEqual(entry.sourceId, bulletinVoicePopupAction.s0) || Intrinsics.areEqual(entry.sourceId, bulletinVoicePopupAction.s1)) {
            return true;
        }
        return false;
    }

    /**
     * Replaces whatever value the holder already had.
     */
    public static final Object invoke$2(AwS6S2000000_15_I1 bulletinVoicePopupAction, Object obj) {
        ((ResultHolder) obj).value = new PopupSpec(bulletinVoicePopupAction.s0, bulletinVoicePopupAction.s1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS6S2000000_15_I1 bulletinVoicePopupAction, Object obj) {
        // The strings are passed in stored order, with the argument cast to TaskScope.
        return new MentionDataSource(bulletinVoicePopupAction.s0, bulletinVoicePopupAction.s1, (TaskScope) obj);
    }

    public static final Object invoke$4(AwS6S2000000_15_I1 bulletinVoicePopupAction, Object obj) {
        // Sends the fixed event name with s0 as enter_from, s1 as enter_method and the button name
        // fixed to not_now.
        AccountService2.eventSender().sendEvent("ttsocial_whee_open_app_popup_click", MapUtils2.mapOf(new Pair[]{new Pair<>("enter_from", bulletinVoicePopupAction.s0), new Pair<>("enter_method", bulletinVoicePopupAction.s1), new Pair<>("button_name", "not_now")}));
        return Unit.INSTANCE;
    }
}
