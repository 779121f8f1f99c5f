/*
 * Bundles four one-argument callbacks behind a tag that invoke dispatches on: a bulletin-board
 * join click, event JSON for a story card, and a two-action dialog whose first action leads to an
 * app-open check. Branch 3 builds the dialog and creates a new instance with tag 2 for its first
 * action, passing on its own context, interceptor, author id, entry values and callback. Branch 2
 * then runs the check, invokes the callback when the check returns false, and sends a click event.
 * The fields are shared slots whose types depend on the constructor, so each tag must come from
 * the constructor that fills its layout.
 */
package kotlin.jvm.internal;

import android.content.Context;

import app.ui.AccountService2;
import app.ui.ActionTarget;
import app.ui.BoardParamKey;
import app.ui.BulletinEventTracker;
import app.ui.CollectionUtils;
import app.ui.DialogBuilder4;
import app.ui.EventSender3;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MapUtils2;
import app.ui.ObjectRef;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.whee.ug.impl.interceptor.WheeDiversionRouterInterceptor;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AwS1S3300000_15_I1 extends LambdaBase implements Function1 {
    /**
     * A value outside 0 to 3 makes invoke return null.
     */
    public final int tag;
    /**
     * Holds a BulletinPageInteractionAssem for branch 0, an Aweme for branch 1, the interceptor
     * for branch 2 and the Context for branch 3.
     */
    public Object owner;
    /**
     * Holds the event extras map for branch 0, the list of Aweme for branch 1, the Context for
     * branch 2 and the interceptor for branch 3.
     */
    public Object itemsOrContext;
    public String authorIdOrSource;
    /**
     * Holds an ObjectRef for branch 0, the has_note Integer for branch 1 and a Function0 callback
     * for branches 2 and 3.
     */
    public Object callbackOrValue;
    public String enterFrom;
    public String enterMethod;

    /**
     * Serves branches 2 and 3: invoke$3 reads the context from owner and rebuilds this object with
     * tag 2, so the swap below is what lets invoke$2 find the interceptor in owner.
     */
    public AwS1S3300000_15_I1(Context context, WheeDiversionRouterInterceptor interceptor, String authorId, String from, String method, Function0 callback, int branch) {
        super(1);
        this.tag = branch;

        // Branch 2 keeps the interceptor in the first slot; every other branch keeps the context there.
        switch (2 - this.tag) {
            default:
                this.owner = context;
                this.itemsOrContext = interceptor;
                this.authorIdOrSource = authorId;
                this.callbackOrValue = callback;
                this.enterFrom = from;
                this.enterMethod = method;
                return;
            case 0:
                this.owner = interceptor;
                this.itemsOrContext = context;
                this.authorIdOrSource = authorId;
                this.callbackOrValue = callback;
                this.enterFrom = from;
                this.enterMethod = method;
                return;
        }
    }

    /**
     * Builds the layout for branch 1; the enter method is always "story_card", whatever the caller
     * passes. invoke$1 accepts a null aweme but not a null authors list.
     */
    public AwS1S3300000_15_I1(Aweme aweme, String authorId, String from, List authors, Integer hasNote, int branch) {
        super(1);
        this.tag = branch;

        this.owner = aweme;
        this.authorIdOrSource = authorId;
        this.enterFrom = from;
        this.enterMethod = "story_card";
        this.itemsOrContext = authors;
        this.callbackOrValue = hasNote;
    }

    /**
     * Builds the layout for branch 0, whose extras map is forwarded unchanged to the click event.
     */
    public AwS1S3300000_15_I1(BulletinPageInteractionAssem assem, String authorId, String from, String method, Map extras, ObjectRef callback, int branch) {
        super(1);
        this.tag = branch;

        this.owner = assem;
        this.authorIdOrSource = authorId;
        this.enterFrom = from;
        this.enterMethod = method;
        this.itemsOrContext = extras;
        this.callbackOrValue = callback;
    }

    public static final Object invoke$0(AwS1S3300000_15_I1 self, Object obj) {
        ActionTarget target = (ActionTarget) obj;
        // The target is disabled and shown as loading before anything else; nothing in this branch
        // turns it back, and the permission callback below receives the target.
        target.enabled = false;
        target.setLoading(true);

        BoardParamKey boardParam = ((BulletinPageInteractionAssem) self.owner).getBoardParam();
        // The permission check runs only when a board param with board info exists, while the
        // click event below is logged in either case.
        if (boardParam != null && boardParam.boardInfo != null) {
            BulletinPageInteractionAssem assem = (BulletinPageInteractionAssem) self.owner;
            ObjectRef callback = (ObjectRef) self.callbackOrValue;

            BulletinProfileViewModel profileViewModel = assem.getProfileViewModel();
            Context context = assem.getHostContext();

            BoardParamKey boardParamKey = assem.getBoardParam();
            String pageName = boardParamKey != null ? boardParamKey.pageName : null;
            // A missing page name is sent as an empty string.
            if (pageName == null) {
                pageName = "";
            }

            profileViewModel.checkPermission(context, "bulletin_board_page", pageName, new AwS380S0200000_15_I1(callback, target, 63));
        }

        BulletinEventTracker tracker = BulletinEventTracker.INSTANCE;
        String authorIdOrSource = self.authorIdOrSource;
        String enterFrom = self.enterFrom;
        String enterMethod = self.enterMethod;
        Map eventExtras = (Map) self.itemsOrContext;

        // Calling getClass on INSTANCE throws NullPointerException right here if INSTANCE is null,
        // before the static call.
        tracker.getClass();
        BulletinEventTracker.logEvent(authorIdOrSource, enterFrom, enterMethod, "click", "join", eventExtras);

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS1S3300000_15_I1 self, Object obj) {
        // JSONObject.put declares JSONException; it is rethrown unchecked.
        try {
            JSONObject json = (JSONObject) obj;

            Aweme aweme = (Aweme) self.owner;
            // JSONObject.put removes the key when the value is null, so a null aweme leaves
            // group_id and req_id out instead of writing JSON null.
            json.put("group_id", aweme != null ? aweme.getAid() : null);

            json.put("author_id", self.authorIdOrSource);

            Aweme awemeForReq = (Aweme) self.owner;
            json.put("req_id", awemeForReq != null ? awemeForReq.getRequestId() : null);

            json.put("enter_from", self.enterFrom);
            json.put("enter_method", self.enterMethod);

            Aweme awemeForStatus = (Aweme) self.owner;
            Integer followStatus = null;
            if (awemeForStatus != null) {
                User author = awemeForStatus.getAuthor();
                if (author != null) {
                    followStatus = author.getFollowStatus();
                }
            }
            // Null when the aweme or its author is missing, in which case follow_status is also
            // left out.
            json.put("follow_status", followStatus);

            // The authors list must be non-null, because size and the iteration below throw
            // otherwise; an empty list gives author_cnt 0 and an empty author_list.
            json.put("author_cnt", ((java.util.List) self.itemsOrContext).size());

            java.util.List authorList = (java.util.List) self.itemsOrContext;
            java.util.ArrayList<String> uidList = new java.util.ArrayList(CollectionUtils.collectionSizeOrDefault(authorList, 10));
            // Each element is cast to Aweme as the loop reaches it, so a list holding anything
            // else fails with ClassCastException.
            for (Aweme aweme2 : (java.lang.Iterable<Aweme>) authorList) {
                uidList.add(AwemeExtKt.getAuthorUid(aweme2));
            }

            // The author uids are joined with a "," separator and written as a single string.
            String joinedAuthors = ListUtils3.joinToString(uidList, ",", null, null, 0, null, null, 62);
            json.put("author_list", joinedAuthors);

            Integer hasNote = (Integer) self.callbackOrValue;
            // has_note and the fixed has_gif value "0" are written together, and only when a
            // has_note value was supplied.
            if (hasNote != null) {
                json.put("has_note", hasNote.intValue());
                json.put("has_gif", "0");
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object invoke$2(AwS1S3300000_15_I1 self, Object obj) {
        WheeDiversionRouterInterceptor interceptor = (WheeDiversionRouterInterceptor) self.owner;
        Context context = (Context) self.itemsOrContext;
        String authorIdOrSource = self.authorIdOrSource;

        interceptor.getClass();
        // The callback runs only when LIZIZ returns false for this context and author id; the
        // click event below is sent in both cases.
        if (!WheeDiversionRouterInterceptor.LIZIZ(context, authorIdOrSource)) {
            ((Function0) self.callbackOrValue).invoke();
        }

        EventSender3 sender = AccountService2.getEventSender();

        Pair[] pairs = new Pair[3];
        String enterFrom = self.enterFrom;
        pairs[0] = new Pair<>("enter_from", enterFrom);

        String enterMethod = self.enterMethod;
        pairs[1] = new Pair<>("enter_method", enterMethod);

        pairs[2] = new Pair<>("button_name", "open");

        // The event carries three keys: the two entry values and button_name set to "open".
        sender.sendEvent("ttsocial_whee_open_app_popup_click", MapUtils2.mapOf(pairs));

        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS1S3300000_15_I1 self, Object obj) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) obj;

        // In this branch's layout, owner holds the Context, the reverse of branch 2.
        String openButtonText = ((Context) self.owner).getString(2131846901);
        WheeDiversionRouterInterceptor interceptor = (WheeDiversionRouterInterceptor) self.itemsOrContext;
        Context context = (Context) self.owner;
        String authorIdOrSource = self.authorIdOrSource;
        Function0 callback = (Function0) self.callbackOrValue;
        // Rebuilt with tag 2, so the constructor swaps context and interceptor into the layout
        // that invoke$2 casts; the action therefore carries the same values as this instance.
        dialogBuilder.addAction(0, openButtonText, new AwS1S3300000_15_I1(context, interceptor, authorIdOrSource, self.enterFrom, self.enterMethod, callback, 2));

        String micSettingText = ((Context) self.owner).getString(2131828533);
        // Action 1 receives only the two entry values and a different callback class built with
        // tag 4.
        dialogBuilder.addAction(1, micSettingText, new AwS6S2000000_15_I1(self.enterFrom, self.enterMethod, 4));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            default:
                return null;
        }
    }

    /**
     * Declares RuntimeException as its return type only so that callers can write throw; it always
     * throws the given throwable unchanged, and the unchecked cast lets checked exceptions through
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
