/*
 * Packs many unrelated one-argument callbacks into one class. Each instance holds a kind, an owner
 * object and a string, and invoke switches on kind to cast the owner and the argument to the types
 * that branch expects. Callers pick the constructor whose parameter type matches the owner and
 * pass the kind. Nothing checks that the two agree, so a mismatch surfaces as a ClassCastException
 * only when invoke runs. Some branches act on the UI, analytics or shared maps and return Unit,
 * others return a copied state object built from the argument, and an unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ActivityHolder;
import app.AlertDialogBuilder;
import app.AbParamsProvider;
import app.BitmapCompressor;
import app.ui.ClipboardHelper3;
import app.CreateEmitter;
import app.ui.CurrentUserHolder3;
import app.DialogDismissListener;
import app.DialogHost;
import app.ui.Emitter3;
import app.ui.EffectHolder6;
import app.ui.EffectPanelState3;
import app.FetchOutcome;
import app.FollowerListModel;
import app.ui.FontIdentity;
import app.HostActivity;
import app.LambdaBase;
import app.ui.ListItem2;
import app.ui.Logger5;
import app.ui.LiteLynxConfig;
import app.MainHandler;
import app.MimeBodyFactory;
import app.ui.MufListState;
import app.NoOpClickListener;
import app.ui.PhotoSearchDetectionInfo;
import app.SearchRequestState;
import app.StatusCallback;
import app.StreakPetRegistry;
import app.StringBuilderUtils;
import app.ToastBuilder;
import app.ToggleStatusTask;
import app.TraceLogger;
import app.ui.TrackingTimes;
import app.UrlValidator;
import app.UrlValidatorHolder;
import app.ViewUtils;

import listeners.MergedClickListener;
import Y.NoticeboardDialogListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.video.model.VideoVerticalResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.setting.StreakPetResourceDescription;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceStatus;
import com.ss.android.ugc.aweme.search.lynx.core.communicate.jsbridge.bullet.ShowSearchRSReportPanelMethod;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowerRelationState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class AwS131S1100000_35_I1 extends LambdaBase implements Function1 {
    /**
     * Picks the branch in invoke; it is fixed at construction and must fit the type stored in
     * owner.
     */
    public final int kind;
    /**
     * Context object that each branch casts to its own type, such as a StatusCallback for kind 0
     * or a TrackingTimes for kinds 8 and 9.
     */
    public Object owner;
    /**
     * Meaning depends on kind: a search query, a uid, a URL, a map key or a dialog message. Kinds
     * 8 and 9 call length() on it directly, so they need it non-null.
     */
    public String text;

    public AwS131S1100000_35_I1(DialogHost host, String text, int kind) {
        // Arity one matches the single argument taken by Function1.invoke.
        super(1);
        this.kind = kind;
        this.owner = host;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Unboxing means a null argument throws here; the delay of 0 still posts the task
                // to run later through MainHandler instead of inline.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainHandler.postDelayed(0L, new ToggleStatusTask(booleanValue, text, (StatusCallback) owner));
                return Unit.INSTANCE;
            case 1:
                SearchRequestState searchRequestState = (SearchRequestState) obj;
                String str2 = text;
                // A null query becomes the empty string so the copied state never holds null in
                // that field.
                if (str2 == null) {
                    str2 = "";
                }
                LogPbBean logPbBean = ((VideoVerticalResponse) owner).logPb;
                String imprId = logPbBean != null ? logPbBean.getImprId() : null;
                // Mask 12 is binary 1100, so the third and fourth fields keep their current values
                // and only the query and impression id (empty when logPb or its id is null) are
                // replaced.
                return SearchRequestState.copy$default(searchRequestState, str2, imprId == null ? "" : imprId, null, null, 12);
            case 2:
                MufListState mufListState = (MufListState) obj;
                // Mask 927 is binary 1110011111; only bits 5 and 6 are clear, so only the sixth
                // and seventh fields take text and the owner list, and all others are kept.
                return MufListState.copy(mufListState, 0, null, null, null, null, text, (List) owner, null, null, 0, 927);
            // The confirm event is logged before the report page opens, with the same text passed
            // to both.
            case 3:
                ((ShowSearchRSReportPanelMethod) owner).mobRelatedSearchReportConfirm("confirm", text);
                ((ShowSearchRSReportPanelMethod) owner).openReportPage(text);
                return Unit.INSTANCE;
            case 4:
                ((ShowSearchRSReportPanelMethod) owner).mobRelatedSearchReportConfirm("not_relevant", text);
                // The toast is shown only when an activity is attached; the event is logged either
                // way.
                HostActivity hostActivity = ((ShowSearchRSReportPanelMethod) owner).activity;
                if (hostActivity != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                    toastBuilder.setText(2131848729);
                    toastBuilder.show();
                }
                return Unit.INSTANCE;
            case 5:
                EffectPanelState3 effectPanelState3 = (EffectPanelState3) obj;
                Effect effect = ((EffectHolder6) owner).effect;
                // Mask 4079 is binary 111111101111, so only the fifth field is replaced, by a
                // FontIdentity of text and the effect's resource id, or null when no effect is
                // set.
                return EffectPanelState3.copy$default(effectPanelState3, null, null, null, null, new FontIdentity(text, effect != null ? effect.getResourceId() : null), false, false, null, null, null, null, 0, 4079);
            case 6:
                ActionButton2 button = (ActionButton2) obj;
                button.setText(text);
                // The owner Function0 is the click action; setting the label first means the
                // button shows text before the click is bound.
                ViewUtils.bindClick(button, new MergedClickListener((Function0) owner, 61));
                return Unit.INSTANCE;
            case 7:
                FollowerRelationState followerRelationState = (FollowerRelationState) obj;
                List<ListItem2> items = ((FollowerListModel) owner).getItems(followerRelationState);
                String str3 = text;
                // Linear search for the first CurrentUserHolder3 whose uid equals text, leaving i
                // at its index or -1. Example: items [header, userA, userB] and text equal to
                // userB's uid give i = 2.
                int i = 0;
                Iterator<ListItem2> it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    ListItem2 next = it.next();
                    if ((next instanceof CurrentUserHolder3) && Intrinsics.areEqual(((CurrentUserHolder3) next).user.getUid(), str3)) {
                        break;
                    }
                    i++;
                }
                if (i != -1) {
                    // The list is fetched again and copied, so removal happens on the copy and
                    // setItems receives a new list; only the first match is removed, and no match
                    // leaves the model untouched.
                    List<ListItem2> items2 = ((FollowerListModel) owner).getItems(followerRelationState);
                    ArrayList arrayList = new ArrayList(items2);
                    ListProtector.remove(arrayList, i);
                    ((FollowerListModel) owner).setItems(arrayList);
                }
                return Unit.INSTANCE;
            case 8:
                TrackingTimes tracking = (TrackingTimes) owner;
                // The action is recorded even when text is empty or no activity is on top.
                tracking.recordAction(2);
                TrackingTimes trackingTimes = (TrackingTimes) owner;
                String str = text;
                trackingTimes.getClass();
                // Empty text skips opening the browser; so does having no top activity.
                if (str.length() != 0) {
                    Activity topActivity = ActivityHolder.getTopActivity();
                    if (topActivity != null) {
                        try {
                            ServiceManager.get().getService(IMainService.class).openSystemBrowser(topActivity, (StringsKt.startsWith(str, "https://", false) || StringsKt.startsWith(str, "http://", false)) ? str : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("http://").append(str)));
                        } catch (ActivityNotFoundException e) {
                            // A device with no activity to handle the URL is logged instead of
                            // crashing the callback.
                            Logger5.logError(e);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                ((TrackingTimes) owner).recordAction(3);
                TrackingTimes trackingTimes2 = (TrackingTimes) owner;
                String str5 = text;
                trackingTimes2.getClass();
                if (str5.length() != 0) {
                    Activity topActivity2 = ActivityHolder.getTopActivity();
                    if (topActivity2 != null) {
                        // The clipboard write passes a cert found by name, and the toast confirms
                        // the copy; both need a top activity.
                        ClipboardHelper3.copyText("ba_product_link", str5, topActivity2, CertProviderManagerKt.findCert("bpea-ba_product_link", 1476399142));
                        ToastBuilder toastBuilder2 = new ToastBuilder(topActivity2);
                        toastBuilder2.setText(online.lihon.tiktok.R.string.g77);
                        toastBuilder2.show();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                SparkContext sparkContext = (SparkContext) obj;
                // Kinds 10 and 11 run the same code: the value found for text is attached only
                // when non-null.
                Object findValue = ((AbParamsProvider) owner).findValue(text);
                if (findValue != null) {
                    sparkContext.putParam(findValue, "abParams");
                }
                LiteLynxConfig liteLynxConfig = sparkContext.liteLynxConfig;
                if (liteLynxConfig != null) {
                    // The three loading flags are turned on whenever a config exists, whether or
                    // not abParams was found.
                    liteLynxConfig.enablePreload = true;
                    liteLynxConfig.enableCache = true;
                    liteLynxConfig.enableOffline = true;
                }
                return Unit.INSTANCE;
            case 11:
                SparkContext sparkContext2 = (SparkContext) obj;
                Object findValue2 = ((AbParamsProvider) owner).findValue(text);
                if (findValue2 != null) {
                    sparkContext2.putParam(findValue2, "abParams");
                }
                LiteLynxConfig liteLynxConfig2 = sparkContext2.liteLynxConfig;
                if (liteLynxConfig2 != null) {
                    liteLynxConfig2.enablePreload = true;
                    liteLynxConfig2.enableCache = true;
                    liteLynxConfig2.enableOffline = true;
                }
                return Unit.INSTANCE;
            case 12:
                Bitmap bitmap = (Bitmap) obj;
                // A non-null bitmap is compressed into a request body and emitted with its width
                // and height. The URL is included only when UrlValidator accepts it, otherwise
                // that field is null.
                if (bitmap != null) {
                    byte[] bytes = BitmapCompressor.toBytes(bitmap);
                    Emitter3 emitter3 = (Emitter3) owner;
                    TypedByteArray body = MimeBodyFactory.createBody(bytes);
                    Integer valueOf = Integer.valueOf(bitmap.getWidth());
                    Integer valueOf2 = Integer.valueOf(bitmap.getHeight());
                    UrlValidator validator = UrlValidatorHolder.INSTANCE;
                    String str4 = text;
                    validator.getClass();
                    emitter3.onNext(new PhotoSearchDetectionInfo(body, null, null, null, valueOf, valueOf2, UrlValidator.isValid(str4) ? text : null));
                    TraceLogger.logEvent(AFwS211S0000000_35_I1.getString(369));
                } else {
                    ((Emitter3) owner).onError(new Throwable());
                    TraceLogger.logEvent(AFwS211S0000000_35_I1.getString(370));
                    TraceLogger.logError("image fetch failed");
                }
                return Unit.INSTANCE;
            case 13:
                DialogHost host = (DialogHost) owner;
                // Builds a dialog from the host's context, with text as the message and two
                // buttons.
                AlertDialogBuilder builder = new AlertDialogBuilder(host.getContext());
                builder.setTitle(2131857104);
                builder.setMessage(text);
                builder.setPositiveButton(2131857124, new NoticeboardDialogListener(host, 8));
                builder.setNegativeButton(2131857129, NoOpClickListener.INSTANCE);
                // With cancelable off, only the buttons close the dialog; the dismiss listener
                // lets the host react when it closes.
                builder.cancelable = false;
                builder.dismissListener = new DialogDismissListener(host);
                ViewUtils.showDialog(builder.build());
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 16 turn the Boolean result into SUCCESS or FAIL and store it under
                // text in one of three registry maps. A later call with the same key replaces the
                // earlier status.
                FetchOutcome fetchOutcome = ((Boolean) obj).booleanValue() ? FetchOutcome.SUCCESS : FetchOutcome.FAIL;
                StreakPetRegistry.readyStatuses.put(text, new StreakPetResourceStatus((StreakPetResourceDescription) owner, fetchOutcome));
                return Unit.INSTANCE;
            case 15:
                FetchOutcome fetchOutcome2 = ((Boolean) obj).booleanValue() ? FetchOutcome.SUCCESS : FetchOutcome.FAIL;
                StreakPetRegistry.downloadingStatuses.put(text, new StreakPetResourceStatus((StreakPetResourceDescription) owner, fetchOutcome2));
                return Unit.INSTANCE;
            case 16:
                FetchOutcome fetchOutcome3 = ((Boolean) obj).booleanValue() ? FetchOutcome.SUCCESS : FetchOutcome.FAIL;
                StreakPetRegistry.failedStatuses.put(text, new StreakPetResourceStatus((StreakPetResourceDescription) owner, fetchOutcome3));
                return Unit.INSTANCE;
            // Kinds without a branch return null rather than Unit.
            default:
                return null;
        }
    }

    /**
     * Each constructor stores the same three fields; they differ only in parameter order and the
     * static type of the owner.
     */
    public AwS131S1100000_35_I1(CreateEmitter emitter, String text, int kind) {
        super(1);
        this.kind = kind;
        this.owner = emitter;
        this.text = text;
    }

    public AwS131S1100000_35_I1(StatusCallback callback, String text, int kind) {
        super(1);
        this.kind = kind;
        this.text = text;
        this.owner = callback;
    }

    /**
     * Used by kinds 10 and 11, where key is looked up with findValue.
     */
    public AwS131S1100000_35_I1(AbParamsProvider provider, String key, int kind) {
        super(1);
        this.kind = kind;
        this.owner = provider;
        this.text = key;
    }

    /**
     * Function0 owner for kind 6, where it becomes the button's click action.
     */
    public AwS131S1100000_35_I1(String str, Function0 function0, int kind) {
        super(1);
        this.kind = kind;
        this.text = str;
        this.owner = function0;
    }

    /**
     * List owner for kind 2, copied into MufListState with str.
     */
    public AwS131S1100000_35_I1(String str, List list, int kind) {
        super(1);
        this.kind = kind;
        this.text = str;
        this.owner = list;
    }

    /**
     * Description owner for kinds 14 to 16, stored with the fetch outcome under str.
     */
    public AwS131S1100000_35_I1(String str, StreakPetResourceDescription streakPetResourceDescription, int kind) {
        super(1);
        this.kind = kind;
        this.text = str;
        this.owner = streakPetResourceDescription;
    }

    /**
     * Model owner for kind 7, where str is the uid to remove.
     */
    public AwS131S1100000_35_I1(FollowerListModel followerListModel, String str, int kind) {
        super(1);
        this.kind = kind;
        this.owner = followerListModel;
        this.text = str;
    }

    public AwS131S1100000_35_I1(String str, EffectHolder6 holder, int kind) {
        super(1);
        this.kind = kind;
        this.owner = holder;
        this.text = str;
    }

    /**
     * Response owner for kind 1, supplying the impression id.
     */
    public AwS131S1100000_35_I1(String str, VideoVerticalResponse response, int kind) {
        super(1);
        this.kind = kind;
        this.owner = response;
        this.text = str;
    }

    /**
     * Tracking owner for kinds 8 and 9, where str is the link to open or copy.
     */
    public AwS131S1100000_35_I1(TrackingTimes tracking, String str, int kind) {
        super(1);
        this.kind = kind;
        this.owner = tracking;
        this.text = str;
    }

    /**
     * Report-panel owner for kinds 3 and 4, where str is passed to logging and the report page.
     */
    public AwS131S1100000_35_I1(ShowSearchRSReportPanelMethod method, String str, int kind) {
        super(1);
        this.kind = kind;
        this.owner = method;
        this.text = str;
    }
}
