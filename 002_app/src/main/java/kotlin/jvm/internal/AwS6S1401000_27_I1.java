/*
 * Packages two no-argument sync callbacks into one Function0, and the type code given to either
 * constructor picks between them. Type 0 works on EffectRootData through EffectRootRepository and
 * BillboardListener2. Type 1 works on SeaLiveEffectRootData through SeaEffectRootRepository and
 * SeaSuccessListener. Both constructors store their arguments in the same untyped slots, and each
 * branch casts them back, so the type code must go with the constructor whose argument types that
 * branch expects. Each branch either syncs messages right away or launches an author sync job,
 * then reports success to the stored listener.
 */
package kotlin.jvm.internal;

import app.EffectRootRepository;
import app.LambdaBase;
import app.SeaEffectRootRepository;
import app.SeaSuccessListener;
import app.SyncAuthorJob;
import app.SeaSyncAuthorJob;
import app.ui.BillboardListener2;
import app.TaskScope;
import app.CoroutineLauncher;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS6S1401000_27_I1 extends LambdaBase implements Function0 {
    /**
     * Picks the branch in invoke; any value other than 0 or 1 makes invoke return null and do
     * nothing.
     */
    public final int $t;
    /**
     * Root data whose source picks the path; on the job path its authorId is also the one used.
     */
    public Object l1;
    /**
     * Second root data; only its authorId is read, and only on the "old_msg" path.
     */
    public Object l3;
    public String s0;
    public int i5;
    public Object l2;
    public Object l4;

    public AwS6S1401000_27_I1(EffectRootData data, TaskScope scope, EffectRootData authorData, int count, String entryId, BillboardListener2 listener, int type) {
        super(0);
        this.$t = type;
        this.l1 = data;
        this.l2 = scope;
        this.l3 = authorData;
        this.i5 = count;
        this.s0 = entryId;
        this.l4 = listener;
    }

    public AwS6S1401000_27_I1(SeaLiveEffectRootData data, TaskScope scope, SeaLiveEffectRootData authorData, int count, String entryId, SeaSuccessListener listener, int type) {
        super(0);
        this.$t = type;
        this.l1 = data;
        this.l2 = scope;
        this.l3 = authorData;
        this.i5 = count;
        this.s0 = entryId;
        this.l4 = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS6S1401000_27_I1 effectRootDataSyncAction) {
        EffectRootData effectRootData = (EffectRootData) effectRootDataSyncAction.l1;
        // Only a source equal to "old_msg" syncs directly on the stored scope; any other source,
        // including null since areEqual handles nulls, takes the job path.
        if (Intrinsics.areEqual(effectRootData.source, "old_msg")) {
            EffectRootRepository effectRootRepository = EffectRootRepository.INSTANCE;
            TaskScope scope = (TaskScope) effectRootDataSyncAction.l2;
            // On this path the author id comes from the second data object, while the else branch
            // reads it from the first.
            String authorId = ((EffectRootData) effectRootDataSyncAction.l3).authorId;
            int count = effectRootDataSyncAction.i5;
            // The single entry id becomes an immutable one-element list, e.g. "e1" becomes [e1].
            List singletonList = Collections.singletonList(effectRootDataSyncAction.s0);
            effectRootRepository.getClass();
            EffectRootRepository.syncMessages(scope, authorId, count, singletonList, true);
        } else {
            EffectRootRepository effectRootRepository2 = EffectRootRepository.INSTANCE;
            String authorId = effectRootData.authorId;
            String entryId = effectRootDataSyncAction.s0;
            effectRootRepository2.getClass();
            // The job path uses the repository's current scope, not the stored one; if that scope
            // is null no job starts, yet the listener below is still told onSuccess.
            TaskScope currentScope = EffectRootRepository.currentScope();
            if (currentScope != null) {
                CoroutineLauncher.launch(currentScope, null, null, new SyncAuthorJob(authorId, entryId, null), 3);
            }
        }
        ((BillboardListener2) effectRootDataSyncAction.l4).onSuccess();
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS6S1401000_27_I1 effectRootDataSyncAction) {
        SeaLiveEffectRootData seaLiveEffectRootData = (SeaLiveEffectRootData) effectRootDataSyncAction.l1;
        // Mirrors invoke$0 for the SEA types: the same "old_msg" test, the same two author-id
        // sources and the same success callback on both paths.
        if (Intrinsics.areEqual(seaLiveEffectRootData.source, "old_msg")) {
            SeaEffectRootRepository seaEffectRootRepository = SeaEffectRootRepository.INSTANCE;
            TaskScope scope = (TaskScope) effectRootDataSyncAction.l2;
            String authorId = ((SeaLiveEffectRootData) effectRootDataSyncAction.l3).authorId;
            int count = effectRootDataSyncAction.i5;
            List singletonList = Collections.singletonList(effectRootDataSyncAction.s0);
            seaEffectRootRepository.getClass();
            SeaEffectRootRepository.syncMessages(scope, authorId, count, singletonList, true);
        } else {
            SeaEffectRootRepository seaEffectRootRepository2 = SeaEffectRootRepository.INSTANCE;
            String authorId = seaLiveEffectRootData.authorId;
            String entryId = effectRootDataSyncAction.s0;
            seaEffectRootRepository2.getClass();
            // A null current scope again skips the job without skipping onSuccess.
            TaskScope currentScope = SeaEffectRootRepository.currentScope();
            if (currentScope != null) {
                CoroutineLauncher.launch(currentScope, null, null, new SeaSyncAuthorJob(authorId, entryId, null), 3);
            }
        }
        ((SeaSuccessListener) effectRootDataSyncAction.l4).onSuccess();
        return Unit.INSTANCE;
    }
}
