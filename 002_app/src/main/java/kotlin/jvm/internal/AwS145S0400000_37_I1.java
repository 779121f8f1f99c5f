/*
 * Bundles seven unrelated no-argument callbacks in one Function0 class. Each constructor stores up
 * to four captured values in the untyped slots first to fourth, plus a kind, and invoke()
 * dispatches on kind to a static body that casts those slots back to the types it expects. The
 * bodies do the following: write a merged badge state to shared live data; send sidebar section
 * click and impression events; track an AI chat "stay" step between two callbacks; start a login
 * that resumes a continuation if it throws at once; launch a background generation job; close a
 * sheet; and resubscribe an inbox archive target. A caller must pair each kind with slot values of
 * the matching types, or the casts fail at run time.
 */
package kotlin.jvm.internal;

import app.ui.AdContext4;
import app.ui.AiChatGenerateService;
import app.ui.AiChatRoomTracker;
import app.ui.AiChatSessionInfo;
import app.BadgeRepository;
import app.BadgeState;
import app.BooleanRef;
import app.CancelReason;
import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ChatMessage2;
import app.ContinuationHelper;
import app.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.EmptyList;
import app.ui.GenerationAction;
import app.ui.GenerationKey;
import app.GenerationWorker;
import app.HostActivity;
import app.ui.InboxEntranceHelper;
import app.LambdaBase;
import app.ListUtils;
import app.ui.ListUtils3;
import app.LogConfig;
import app.ui.Logger4;
import app.ObjectRef;
import app.SheetHelper;
import app.StringBuilderUtils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.tpsw.api.kakao.IKakaoService;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod;
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction;
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget;
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponent;
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponentUiData;
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol;
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams;
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentUiData;
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class AwS145S0400000_37_I1 extends LambdaBase implements Function0 {
    /**
     * Picks the invoke$N body to run. Values outside 0 to 6 make invoke() return null without
     * reading any slot.
     */
    public final int kind;

    /**
     * The meaning of each slot depends on kind. For kind 0, first is the explicit count, second
     * the fallback BadgeState, and third and fourth the explicit visible and highlighted flags.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * The argument types match the casts in invoke$5: a shared flag, the sheet's context, a holder
     * whose element may hold the dialog, and a follow-up callback.
     */
    public AwS145S0400000_37_I1(BooleanRef booleanRef, AdContext4 adContext, ObjectRef objectRef, Function0 function0, int i) {
        super(0);
        this.kind = i;
        this.first = booleanRef;
        this.second = adContext;
        this.third = objectRef;
        this.fourth = function0;
    }

    /**
     * The argument types match invoke$4: the service whose scope launches the job, the message and
     * action given to the worker, and the key used for the callback attached to the job.
     */
    public AwS145S0400000_37_I1(AiChatGenerateService aiChatGenerateService, ChatMessage2 chatMessage2, GenerationAction generationAction, GenerationKey generationKey, int i) {
        super(0);
        this.kind = i;
        this.first = aiChatGenerateService;
        this.second = chatMessage2;
        this.third = generationAction;
        this.fourth = generationKey;
    }

    /**
     * The argument types match invoke$3. The HostActivity is passed to login as a Context and the
     * callback as its Function2. The continuation is touched only if login throws.
     */
    public AwS145S0400000_37_I1(IKakaoService iKakaoService, HostActivity hostActivity, AwS602S0100000_37_I1 callback, CancellableContinuation3 cancellableContinuation, int i) {
        super(0);
        this.kind = i;
        this.first = iKakaoService;
        this.second = hostActivity;
        this.third = callback;
        this.fourth = cancellableContinuation;
    }

    /**
     * The argument types match invoke$6: the target to resubscribe, plus the view model, pod and
     * view that are passed on to the two callbacks built there.
     */
    public AwS145S0400000_37_I1(BulletinArchiveTarget bulletinArchiveTarget, MultiViewModel multiViewModel, InboxEntrancePod inboxEntrancePod, View view, int i) {
        super(0);
        this.kind = i;
        this.first = bulletinArchiveTarget;
        this.second = multiViewModel;
        this.third = inboxEntrancePod;
        this.fourth = view;
    }

    /**
     * The argument types match invoke$1. The list holds maps whose entries are copied into the
     * entrance-show event, and null maps are skipped.
     */
    public AwS145S0400000_37_I1(SideBarSectionComponentConfig sideBarSectionComponentConfig, SideBarSectionComponent sideBarSectionComponent, List list, View view, int i) {
        super(0);
        this.kind = i;
        this.first = sideBarSectionComponentConfig;
        this.second = sideBarSectionComponent;
        this.third = list;
        this.fourth = view;
    }

    /**
     * The argument types match invoke$0. A null argument means that field is taken from
     * badgeState, and badgeState itself may be null.
     */
    public AwS145S0400000_37_I1(Integer num, BadgeState badgeState, Boolean bool, Boolean bool2, int i) {
        super(0);
        this.kind = i;
        this.first = num;
        this.second = badgeState;
        this.third = bool;
        this.fourth = bool2;
    }

    /**
     * The argument types match invoke$2. The first callback may be null; the last one is invoked
     * with no null check, so it must be non-null.
     */
    public AwS145S0400000_37_I1(Function0 function0, AiChatSessionInfo aiChatSessionInfo, AIChatGenNode aIChatGenNode, Function0 function02, int i) {
        super(0);
        this.kind = i;
        this.first = function0;
        this.second = aiChatSessionInfo;
        this.third = aIChatGenNode;
        this.fourth = function02;
    }

    public static final Object invoke$0(AwS145S0400000_37_I1 tmpC) {
        BadgeRepository.INSTANCE.getClass();
        MutableLiveData liveData = BadgeRepository.badgeState;

        // Values not passed in fall back to the given state, then to defaults.
        Integer count = (Integer) tmpC.first;
        if (count == null) {
            BadgeState state = (BadgeState) tmpC.second;
            count = state != null ? state.count : null;
        }
        // The value -1 stands for "no count from either source". For example, first null and
        // second null give -1, while first null and second BadgeState(3, ...) give 3.
        int intValue = count != null ? count : -1;

        Boolean visible = (Boolean) tmpC.third;
        if (visible == null) {
            BadgeState state = (BadgeState) tmpC.second;
            visible = state != null ? state.visible : null;
        }
        // An explicit flag beats the state's flag. For example, third=false with
        // state.visible=true gives false, and null in both places also gives false.
        boolean booleanValue = visible != null && visible;

        Boolean highlighted = (Boolean) tmpC.fourth;
        if (highlighted == null) {
            BadgeState state = (BadgeState) tmpC.second;
            highlighted = state != null ? state.highlighted : null;
        }
        boolean booleanValue2 = highlighted != null && highlighted;

        // MutableLiveData.setValue must be called on the main thread, so kind 0 has to be invoked
        // there.
        liveData.setValue(new BadgeState(intValue, booleanValue, booleanValue2));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS145S0400000_37_I1 tmpC) {
        Object obj;
        // These tracks are later joined into the "scene" value "header,header_title,header_arrow".
        List tracks = ListUtils.listOf(new String[]{"header", "header_title", "header_arrow"});
        SideBarSectionComponentConfig config = (SideBarSectionComponentConfig) tmpC.first;
        SideBarSectionComponent tmpC2 = (SideBarSectionComponent) tmpC.second;
        View xrView = (View) tmpC.fourth;
        List list = tmpC2.getActionProtocols();
        // If the protocol list is null, click dispatch is skipped, but the impression events below
        // are still sent.
        if (list != null) {

            Iterator iterator = list.iterator();

            obj = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ISideBarComponentActionProtocol protocol = (ISideBarComponentActionProtocol) next;
                // The first protocol whose section id equals the config's id wins. If config is
                // null, the match is a protocol whose section id is null.
                if (Intrinsics.areEqual(protocol.getSectionId(), config != null ? config.sectionId : null)) {
                    obj = next;
                    break;
                }
            }
            ISideBarComponentActionProtocol sectionClickEventHandler = (ISideBarComponentActionProtocol) obj;
            if (sectionClickEventHandler != null) {
                // A protocol may return no handler for this config, and then the click is ignored.
                // Otherwise the handler receives the clicked view and the component params.
                Function2 invoke = sectionClickEventHandler.getSectionClickHandler(config);
                if (invoke != null) {
                    invoke.invoke(xrView, tmpC2.componentParams);
                }
            }
        }
        Map<String, Object> impressionExtraEventParams = (Map) ((SideBarSectionComponent) tmpC.second).getParam("common_event_params");
        // The list stays empty when the ui data, its title data or their event params are missing,
        // and then no per-param events are sent.
        Object list2 = EmptyList.INSTANCE;
        SideBarSectionComponentUiData uiData = ((SideBarSectionComponent) tmpC.second).uiData;
        if (uiData != null) {
            SideBarComponentUiData sideBarComponentUiData = uiData.titleData;
            if (sideBarComponentUiData != null) {
                List list3 = sideBarComponentUiData.eventParams;
                if (list3 != null) {
                    List arrayList = new ArrayList();
                    Iterator iterator3 = list3.iterator();
                    while (iterator3.hasNext()) {
                        Object q = iterator3.next();
                        SideBarComponentEventParams it = (SideBarComponentEventParams) q;
                        // This keeps only "show" params and drops "sidebar_entrance_show". That
                        // event is built and sent separately at the end, so keeping it here would
                        // send it twice.
                        if (Intrinsics.areEqual(it.type, "show") && !Intrinsics.areEqual(it.event, "sidebar_entrance_show")) {
                            arrayList.add(q);
                        }
                    }

                    list2 = arrayList;
                }
            }
        }
        Iterator iterator5 = ((List) list2).iterator();

        while (iterator5.hasNext()) {

            SideBarComponentEventParams e = (SideBarComponentEventParams) iterator5.next();
            String event = e.event;
            // A param with a null event name is skipped.
            if (event != null) {
                // Later puts overwrite earlier ones. Common params go in first, then the param's
                // own extras, then enter_from, enter_method and entrance_id, so those last three
                // take precedence over both.
                Map map = new LinkedHashMap();
                if (impressionExtraEventParams != null) {
                    map.putAll(impressionExtraEventParams);
                }
                Map c3 = e.getExtraParams();
                if (c3 != null) {
                    map.putAll(c3);
                }
                map.put("enter_from", tmpC2.getParam("enter_from"));
                map.put("enter_method", tmpC2.getParam("enter_method"));
                map.put("entrance_id", ((SideBarSectionComponent) tmpC.second).getParam("entrance_id"));
                ((SideBarSectionComponent) tmpC.second).sendEvent(event, map);
            }
        }
        // The payload gets scene and component first, then the common params, then the captured
        // maps in list order. A later map carrying "scene" or "component" replaces those values.
        Map result = new LinkedHashMap();
        result.put("scene", ListUtils3.joinToString(tracks, ",", null, null, 0, null, null, 62));
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        // With a null config, StringBuilder.append(String) writes "null", so the component becomes
        // "null_header".
        String str = ((SideBarSectionComponentConfig) tmpC.first) != null ? ((SideBarSectionComponentConfig) tmpC.first).sectionId : null;
        result.put("component", StringBuilderUtils.build(stringBuilder.append(str).append("_header")));
        Map d = (Map) ((SideBarSectionComponent) tmpC.second).getParam("common_event_params");
        if (d != null) {
            result.putAll(d);
        }
        List extraParamsList = (List) tmpC.third;
        // A null list of extra maps is treated as empty.
        for (Map d2 : (List<Map>) (extraParamsList == null ? EmptyList.INSTANCE : extraParamsList)) {
            Object obj6 = d2 == null ? null : d2.entrySet();
            if (obj6 == null) {
                obj6 = EmptyList.INSTANCE;
            }
            Iterator iterator8 = ((Iterable) obj6).iterator();
            while (iterator8.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator8.next();
                result.put(entry.getKey(), entry.getValue());
            }
        }

        ((SideBarSectionComponent) tmpC.second).sendEvent("sidebar_entrance_show", result);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS145S0400000_37_I1 tmpC) {
        // The optional first callback runs before tracking; the required fourth callback runs
        // after it.
        Function0 function0 = (Function0) tmpC.first;
        if (function0 != null) {
            function0.invoke();
        }
        AiChatRoomTracker.INSTANCE.getClass();
        AiChatSessionInfo aiChatSessionInfo = (AiChatSessionInfo) tmpC.second;
        AIChatGenNode genNode = (AIChatGenNode) tmpC.third;
        // Records a "stay" action for this generation node and chat session.
        AiChatRoomTracker.trackAction(genNode, aiChatSessionInfo, "stay");
        ((Function0) tmpC.fourth).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS145S0400000_37_I1 tmpC) {
        // The login result arrives later through the Function2 in the third slot. The catch block
        // handles only a throw from this call itself.
        try {
            ((IKakaoService) tmpC.first).login(TokenCert.Companion.with("bpea-kakao_androidsdk_v2_787"), (Context) tmpC.second, null, null, null, null, null, (Function2) tmpC.third);
        } catch (Throwable exception) {
            int i = LogConfig.level;
            Logger4.error("KakaoRepositoryImpl", "kakaoAccount login threw synchronously", exception);
            // After a synchronous throw, the error is logged and the waiting continuation is
            // resumed with CancelReason, so the suspended caller is not left waiting.
            CancellableContinuation2 resume = (CancellableContinuation2) tmpC.fourth;
            ContinuationHelper.resume(CancelReason.INSTANCE, resume);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS145S0400000_37_I1 tmpC) {
        AiChatGenerateService service = (AiChatGenerateService) tmpC.first;

        // Launches GenerationWorker with the message and action on the background dispatcher,
        // inside the service's own coroutine scope.
        JobSupport token = CoroutineLauncher.launch(service.coroutineScope, Dispatchers2.BACKGROUND, null, new GenerationWorker((ChatMessage2) tmpC.second, (GenerationAction) tmpC.third, service, null), 2);
        // Passes a callback built from the service and the generation key to the job through LJIJ
        // before the job is returned.
        token.LJIJ(new AwS402S0200000_37_I1((AiChatGenerateService) tmpC.first, (GenerationKey) tmpC.fourth, 111));
        // Unlike the other kinds, this one returns the job instead of Unit, so the caller can keep
        // or cancel it.
        return token;
    }

    public static final Object invoke$5(AwS145S0400000_37_I1 tmpC) {
        BooleanRef ref = (BooleanRef) tmpC.first;
        // The shared flag is set before the dialog is dismissed, so any code reading the same
        // BooleanRef during dismissal already sees true.
        ref.element = true;
        SheetHelper.update(0, (AdContext4) tmpC.second);
        // The holder may not have a dialog yet; a null element skips dismiss, but the follow-up
        // callback still runs.
        DialogFragment obj = (DialogFragment) ((ObjectRef) tmpC.third).element;
        if (obj != null) {
            obj.dismiss();
        }
        ((Function0) tmpC.fourth).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS145S0400000_37_I1 tmpC) {
        InboxEntranceHelper.INSTANCE.getClass();
        // Requests a RESUBSCRIBE archive update for the target. One callback is built from the
        // view model and pod, the other from the view.
        InboxEntranceHelper.updateArchive((BulletinArchiveTarget) tmpC.first, BulletinArchiveAction.RESUBSCRIBE, new AwS433S0200000_37_I1((MultiViewModel) tmpC.second, (InboxEntrancePod) tmpC.third, 126), new AwS540S0100000_37_I1((View) tmpC.fourth, 1500));
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            default:
                return null;
        }
    }
}
