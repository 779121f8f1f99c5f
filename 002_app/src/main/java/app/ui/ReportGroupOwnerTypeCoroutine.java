/*
 * Suspending block that looks up a group owner's account type tags: given the owner id captured at
 * construction, it queries the local contact repository and returns the userTags of the owner's
 * B2C account info as a string. invoke builds a fresh instance through create and runs its body
 * straight away with Unit, so each call gets its own copy of the captured id. The body has no
 * suspension points and returns the string directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.SuspendInvoker;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.ReEditViewModel$reportWithGroupOwner$1$groupOwnerAccountType$1", f = "ReEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReportGroupOwnerTypeCoroutine extends CoroutineLambda implements Function2 {
    public final String $groupOwnerId;

    // Arity 2 matches Function2; the owner id is the only captured state.
    public ReportGroupOwnerTypeCoroutine(String str, CoroutineContinuation<? super ReportGroupOwnerTypeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$groupOwnerId = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create but not kept; only the continuation and captured
        // id carry over.
        return ((SuspendInvoker) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReportGroupOwnerTypeCoroutine(this.$groupOwnerId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReEditViewModel@fcd5.reportWithGroupOwner$1$groupOwnerAccountType$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value resumed with is a failure result, before any lookup runs.
        ResultChecks.throwOnFailure(obj);
        IMContactApi.Companion.getClass();
        // The owner is queried by id alone, with no secUid, from the local database source.
        IMContactApi iMContactApi = ContactApiProvider.getApi();
        ContactRepository contactRepository;
        IMUser iMUser;
        IMUserBizInfo imUserBizInfo;
        IMUserB2CAccountInfo userB2CAccountInfo;
        String str;
        // any missing link in the chain yields an empty tag string
        if (iMContactApi == null || (contactRepository = iMContactApi.getRepository()) == null
                || (iMUser = contactRepository.queryUser(this.$groupOwnerId, null, "im_local_db")) == null
                || (imUserBizInfo = iMUser.getImUserBizInfo()) == null
                || (userB2CAccountInfo = imUserBizInfo.getUserB2CAccountInfo()) == null
                || (str = userB2CAccountInfo.userTags) == null) {
            str = "";
        }
        TraceLogger.end("ReEditViewModel@fcd5.reportWithGroupOwner$1$groupOwnerAccountType$1");
        return str;
    }
}
