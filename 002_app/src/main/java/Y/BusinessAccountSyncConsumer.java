/*
 * Routes each consumed value to one of six static handlers, picked by the $type index fixed at
 * construction. Five of the handlers only open and then close a trace span under one label, and
 * they ignore the input. The handler for index 4 takes a UserGetResponse. When that response's
 * user has account type 3, it updates the current user through the account service, sets account
 * state 1 in the settings service and posts a "sync_BA_user_finished" event with success 1. In
 * every other case it posts the same event with success 0.
 */
package Y;

import X.GiftRechargeEntry;
import X.GiftRechargeEntryView;
import X.HostActivity;
import X.TraceLogger;
import X.Consumer2;
import X.EventBus5;
import X.EventRecord;
import X.EventParamsConverter;
import X.EventParams7;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.commercialize.ba.impl.api.UserGetResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.ISettingManagerService;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BusinessAccountSyncConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void traceGiftPanelWalletInfo(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("GiftPanelBottomLeaf@1211.initWalletInfo$2");
        TraceLogger.end("GiftPanelBottomLeaf@1211.initWalletInfo$2");
    }

    public static final void traceSlideGuidePlay(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("SlideUpGuideManager@27ba.startPlayCustomizedSlideGuide$2L");
        TraceLogger.end("SlideUpGuideManager@27ba.startPlayCustomizedSlideGuide$2L");
    }

    public static final void traceTranslationFetch(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation$1L");
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation$1L");
    }

    public static final void traceLiveShowLog(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("LiveNewAudienceEndMonitor@da9f.logLiveShow$2L");
        TraceLogger.end("LiveNewAudienceEndMonitor@da9f.logLiveShow$2L");
    }

    /**
     * The input is cast to UserGetResponse right after the trace span opens, so a value of another
     * type throws ClassCastException before any event is posted or the span is closed.
     */
    public static final void syncBusinessAccountUser(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("BASwitchToPAorBAServiceImpl@8d9d.handlePotentialToBA$1");
        UserGetResponse userGetResponse = ((UserGetResponse) input);
        HashMap<String, Object> result = new LinkedHashMap<String, Object>();
        boolean success = false;
        {
            User user = userGetResponse.user;
            // A response whose user is null counts as a failure. It takes the else branch and
            // reports success 0 instead of throwing.
            success = (user != null ? (user.getAccountType() == 3) : false);
        }
        if (success) {
            User user = userGetResponse.user;
            if (user != null) {
                ((IAccountService) ServiceManager.get().getService(IAccountService.class)).userService().updateCurrentUser(user);
                ((ISettingManagerService) ServiceManager.get().getService(ISettingManagerService.class)).updateAccountState(1);
                // The event is built only after the calls that update the current user and set the
                // account state have returned.
                result.put("success", CastIntegerProtector.parseInt("1"));
                long _fromTime = System.currentTimeMillis();
                new EventParamsConverter();
                // The map holds one "success" entry. It is converted to event params, stamped with
                // the current time in milliseconds and posted under the same event name as the
                // failure path.
                EventParams7 _param = EventParamsConverter.convert(result);
                EventBus5.post(new EventRecord(_fromTime, _param, "sync_BA_user_finished"));
            }
        } else {
            result.put("success", CastIntegerProtector.parseInt("0"));
            long _fromTime = System.currentTimeMillis();
            new EventParamsConverter();
            EventParams7 _param = EventParamsConverter.convert(result);
            EventBus5.post(new EventRecord(_fromTime, _param, "sync_BA_user_finished"));
        }
        TraceLogger.end("BASwitchToPAorBAServiceImpl@8d9d.handlePotentialToBA$1");
    }

    public static final void traceRechargeWalletInfo(BusinessAccountSyncConsumer self, Object input) {
        TraceLogger.begin("RechargeBlock@5aae.initWalletInfo$2");
        TraceLogger.end("RechargeBlock@5aae.initWalletInfo$2");
    }

    @Override
    public final void accept(Object input) {
        // An index outside 0 to 5 matches no case, so accept does nothing for it.
        switch ($type) {
            case 0: traceGiftPanelWalletInfo(this, input); break;
            case 1: traceSlideGuidePlay(this, input); break;
            case 2: traceTranslationFetch(this, input); break;
            case 3: traceLiveShowLog(this, input); break;
            case 4: syncBusinessAccountUser(this, input); break;
            case 5: traceRechargeWalletInfo(this, input); break;
        }
    }

    /**
     * The index is stored once and decides the handler for every later accept call.
     */
    public BusinessAccountSyncConsumer(int index) {
        super();
        this.$type = index;
    }

    /**
     * Each overload passes only its index on to the primary constructor, so an instance behaves
     * the same whichever overload built it.
     */
    public BusinessAccountSyncConsumer(GiftRechargeEntryView view, int index) {
        this(index);
    }

    public BusinessAccountSyncConsumer(GiftRechargeEntry entry, int index) {
        this(index);
    }

    public BusinessAccountSyncConsumer(HostActivity activity, int index) {
        this(index);
    }
}
