/*
 * Packs several two-argument callbacks into one Function2 class. The constructor stores a tag in
 * $t and up to four captured values in l0–l3, and invoke picks the static body for that tag, which
 * casts the slots back to their real types. Tags 0 and 1 forward to PermissionDialogHelper. Tag 2
 * runs a Function3 behind a BooleanRef latch. Tags 3 and 4 are the error and success ends of a
 * music copy: they tear down the copy job and loading dialog and resume a suspended caller. Tag 5
 * reports a permission outcome.
 */
package kotlin.jvm.internal;

import X.AssemHost;
import X.BooleanRef;
import X.BpeaPermissionService;
import X.CancellableContinuation2;
import X.CancellableContinuation3;
import X.Continuation;
import X.CopiedMusicTracker;
import X.Dismissable;
import X.Function3;
import X.HostActivity;
import X.LambdaBase;
import X.LocalFile;
import X.MusicBuzChecker;
import X.MusicCopyConfig;
import X.MutableStateFlow;
import X.MutableStateFlow2;
import X.ObjectRef;
import X.PermissionDialogHelper;
import X.Result2;
import X.StringBuilderUtils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.image.music.MediaPlayerManagerServiceImpl;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class AwS151S0400000_14_I1 extends LambdaBase implements Function2 {
    /**
     * Chooses which invoke$N body runs and is fixed at construction. Values outside 0–5 make
     * invoke return null instead of Unit.
     */
    public final int $t;

    /**
     * These slots are typed only as Object, and what each holds depends on the constructor used.
     * The body for the tag casts them back, so a constructor paired with the wrong tag fails with
     * ClassCastException.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch ($t) {
            case 0:
                return invoke$0(this, p0, p1);
            case 1:
                return invoke$1(this, p0, p1);
            case 2:
                return invoke$2(this, p0, p1);
            case 3:
                return invoke$3(this, p0, p1);
            case 4:
                return invoke$4(this, p0, p1);
            case 5:
                return invoke$5(this, p0, p1);
            default:
                return null;
        }
    }

    /**
     * Tag 0 ignores both arguments and passes the activity and the three Function0 callbacks
     * straight through.
     */
    public static final Object invoke$0(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        PermissionDialogHelper.requestStoragePermission((HostActivity) this$0.l0, (Function0) this$0.l1, (Function0) this$0.l2, (Function0) this$0.l3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        // Tag 1 hands requestAllPermissions three new lambda objects built from the captured
        // activity, Dismissable and Function0. Their own tags (11, 39, 40) pick what each one does
        // in its class.
        PermissionDialogHelper.requestAllPermissions(
                (HostActivity) this$0.l0,
                new AwS236S0300000_14_I1((Function0) this$0.l1,
                        (HostActivity) this$0.l0,
                        (Dismissable) this$0.l2,
                        11),
                new AwS410S0200000_14_I1((Dismissable) this$0.l2,
                        (Function0) this$0.l3,
                        39),
                new AwS410S0200000_14_I1((HostActivity) this$0.l0,
                        (Dismissable) this$0.l2,
                        40));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        // Tag 2 uses a as the host whose lifecycle scope is given to the Function3, and passes b
        // through as its first argument.
        AssemHost assemHost = (AssemHost) a;
        // The first call sets the latch and stores the Function3 result in the ObjectRef, and
        // later calls change nothing. A null Function3 still sets the latch and stores null.
        if (!((BooleanRef) this$0.l0).element) {
            ((BooleanRef) this$0.l0).element = true;
            ((ObjectRef) this$0.l1).element = ((Function3) this$0.l2) != null
                    ? ((Function3) this$0.l2).invoke(
                            b, LifecycleOwnerKt.getLifecycleScope(assemHost),
                            new AwS548S0100000_14_I1((MutableStateFlow) this$0.l3, 575))
                    : null;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        ((Boolean) a).booleanValue();
        // Tag 3 is the copy error callback. a is unboxed but unused, and b is the error code
        // written to the log.
        int i = ((Number) b).intValue();
        // Because of the latch, teardown and resume happen only on the first call through this
        // BooleanRef.
        if (!((BooleanRef) this$0.l0).element) {
            ((BooleanRef) this$0.l0).element = true;
            MediaPlayerManagerServiceImpl mediaPlayerManagerServiceImpl = (MediaPlayerManagerServiceImpl) this$0.l1;
            // The job is cancelled and the field cleared before the dialog is dismissed, so the
            // service keeps neither once the caller resumes.
            JobSupport copyJob = mediaPlayerManagerServiceImpl.copyJob;
            if (copyJob != null) {
                copyJob.cancel(null);
            }
            mediaPlayerManagerServiceImpl.copyJob = null;
            CreativeDialogWrapper creativeDialogWrapper = mediaPlayerManagerServiceImpl.loadingDialog;
            if (creativeDialogWrapper != null) {
                creativeDialogWrapper.dismiss();
            }
            mediaPlayerManagerServiceImpl.loadingDialog = null;
            MediaPlayerManagerServiceImpl.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("forceCopyMusic[onError]: musicId: ")
                    .append(MusicBuzChecker.getMusicId((MusicBuzModel) this$0.l2))
                    .append(" errorCode: ").append(i)));
            // The caller resumes with the pair (false, null). The success body in invoke$4 uses
            // (true, path) instead.
            Continuation continuation = (CancellableContinuation2) this$0.l3;
            Boolean bool = Boolean.FALSE;
            Pair pair = new Pair<>(bool, null);
            Result2.constructor_impl(pair);
            continuation.resumeWith(pair);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        ((Boolean) a).booleanValue();
        // Tag 4 is the copy success callback, and b is the path of the copied file.
        String path = (String) b;
        if (!((BooleanRef) this$0.l0).element) {
            ((BooleanRef) this$0.l0).element = true;
            MediaPlayerManagerServiceImpl mediaPlayerManagerServiceImpl = (MediaPlayerManagerServiceImpl) this$0.l1;
            JobSupport copyJob = mediaPlayerManagerServiceImpl.copyJob;
            if (copyJob != null) {
                copyJob.cancel(null);
            }
            mediaPlayerManagerServiceImpl.copyJob = null;
            CreativeDialogWrapper creativeDialogWrapper = mediaPlayerManagerServiceImpl.loadingDialog;
            if (creativeDialogWrapper != null) {
                creativeDialogWrapper.dismiss();
            }
            mediaPlayerManagerServiceImpl.loadingDialog = null;
            // For this tag the continuation sits in l2 and the model in l3. The caller is resumed
            // before the tracker and log run.
            Continuation continuation = (CancellableContinuation2) this$0.l2;
            Pair pair = new Pair<>(Boolean.TRUE, path);
            Result2.constructor_impl(pair);
            continuation.resumeWith(pair);
            boolean copyConfigEnabled = MusicCopyConfig.enabled;
            // The tracker receives the name LocalFile derives from the path, together with the
            // music id from the model.
            CopiedMusicTracker.onMusicCopied(new LocalFile(path).getName(),
                    MusicBuzChecker.getMusicId((MusicBuzModel) this$0.l3));
            MediaPlayerManagerServiceImpl.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("forceCopyMusic[onSuccess]: musicId: ")
                    .append(MusicBuzChecker.getMusicId((MusicBuzModel) this$0.l3))
                    .append(" path: ").append(path)));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS151S0400000_14_I1 this$0, Object a, Object b) {
        // Tag 5 treats a as the permission outcome and ignores b.
        boolean success = ((Boolean) a).booleanValue();
        // The interceptor is called only when success is false, because && stops at the first
        // false operand. If it also returns false, the recording page opens directly on the
        // captured activity.
        if (!success && !((Boolean) ((EnterStoryParam) this$0.l0)
                .getInterceptorWhenFailEnterStoryAlbum().invoke()).booleanValue()) {
            ((BpeaPermissionService) this$0.l1).openStoryRecordingPageDirectly(
                    (Activity) this$0.l2,
                    (EnterStoryParam) this$0.l0,
                    null);
        }
        // The optional Function1 hears the outcome in every case, after any fallback navigation.
        Function1 function1 = (Function1) this$0.l3;
        if (function1 != null) {
            function1.invoke(success);
        }
        return Unit.INSTANCE;
    }


    /**
     * Fills the slots in the order tag 0 reads them.
     */
    public AwS151S0400000_14_I1(HostActivity hostActivity, Function0 function0, Function0 function02, Function0 function03, int i) {
        super(2);
        this.$t = i;
        this.l0 = hostActivity;
        this.l1 = function0;
        this.l2 = function02;
        this.l3 = function03;
    }

    /**
     * Slot order for tag 1: activity, Function0, Dismissable, Function0.
     */
    public AwS151S0400000_14_I1(HostActivity hostActivity, Function0 function0, Dismissable dismissable, Function0 function02, int i) {
        super(2);
        this.$t = i;
        this.l0 = hostActivity;
        this.l1 = function0;
        this.l2 = dismissable;
        this.l3 = function02;
    }

    /**
     * Slot order for tag 2: latch, result holder, optional Function3 and state flow.
     */
    public AwS151S0400000_14_I1(BooleanRef booleanRef, ObjectRef objectRef, Function3 function3, MutableStateFlow2 mutableStateFlow2, int i) {
        super(2);
        this.$t = i;
        this.l0 = booleanRef;
        this.l1 = objectRef;
        this.l2 = function3;
        this.l3 = mutableStateFlow2;
    }

    /**
     * Shared by tags 3 and 4, which both keep the latch in l0 and the service in l1.
     */
    public AwS151S0400000_14_I1(MusicBuzModel musicBuzModel, MediaPlayerManagerServiceImpl mediaPlayerManagerServiceImpl, BooleanRef booleanRef, CancellableContinuation3 cancellableContinuation3, int i) {
        super(2);
        this.$t = i;
        this.l0 = booleanRef;
        this.l1 = mediaPlayerManagerServiceImpl;
        // the error callback (tag 3) keeps the model in l2, the others keep the continuation there
        if (i != 3) {
            this.l2 = cancellableContinuation3;
            this.l3 = musicBuzModel;
        } else {
            this.l2 = musicBuzModel;
            this.l3 = cancellableContinuation3;
        }
    }

    /**
     * Slot order for tag 5. l3 may be null, which invoke$5 checks.
     */
    public AwS151S0400000_14_I1(EnterStoryParam enterStoryParam, BpeaPermissionService bpeaPermissionService, Activity activity, Function1 function1, int i) {
        super(2);
        this.$t = i;
        this.l0 = enterStoryParam;
        this.l1 = bpeaPermissionService;
        this.l2 = activity;
        this.l3 = function1;
    }
}
