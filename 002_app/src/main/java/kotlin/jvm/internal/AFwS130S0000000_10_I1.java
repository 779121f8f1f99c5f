/*
 * Ten parameterless suppliers packed into one Function0 class, chosen by the index given to the
 * constructor. invoke() switches on $t to the matching static invoke$N, and any other index
 * returns null. get$arr$ caches one instance per index in a shared atomic array, so callers reuse
 * a single supplier per slot. Seven slots look up a service from ServiceManager. Two build a fresh
 * SessionHolder or DataHolder on every call, and one combines two feature settings.
 */
package kotlin.jvm.internal;

import app.ui.AppContext;
import app.ui.DataHolder;
import app.ui.LambdaBase;
import app.ui.SessionHolder;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;
import com.ss.android.ugc.aweme.share.ShareService;
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function0;

public class AFwS130S0000000_10_I1 extends LambdaBase implements Function0 {
    /**
     * Length 10 gives one slot per invoke$0 to invoke$9; get$arr$ with an index outside 0 to 9
     * throws IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(10);

    /**
     * Fixed at construction and used as the switch key in invoke().
     */
    public final int $t;

    public AFwS130S0000000_10_I1(int index) {
        // The 0 passed up matches the zero arguments of invoke().
        super(0);
        this.$t = index;
    }

    public static final Object invoke$0(AFwS130S0000000_10_I1 i) {
        return ServiceManager.get().getService(ISocialAvatarService.class);
    }

    public static final Object invoke$1(AFwS130S0000000_10_I1 i) {
        SessionHolder holder = new SessionHolder();
        return holder;
    }

    public static final Object invoke$2(AFwS130S0000000_10_I1 i) {
        return ServiceManager.get().getService(IStoryThoughtMyDataManager.class);
    }

    public static final Object invoke$3(AFwS130S0000000_10_I1 i) {
        AppContext nc = AppContext.instance;
        // True when either feature is enabled; the boolean is boxed because invoke returns Object.
        return nc.getSettings().getFeatures().isPrimaryEnabled() || nc.getSettings().getFeatures().isSecondaryEnabled();
    }

    public static final Object invoke$4(AFwS130S0000000_10_I1 i) {
        ILiveOuterService liveService = ServiceManager.get().getService(ILiveOuterService.class);
        // Returns the live module's result rather than the service itself.
        return liveService.getLiveModule().getResult();
    }

    public static final Object invoke$5(AFwS130S0000000_10_I1 i) {
        // Unlike the other service slots, a null ServiceManager yields null here instead of a call
        // on null.
        ServiceManager manager = ServiceManager.get();
        if (manager != null) {
            return manager.getService(IProfileMusicTabService.class);
        }
        return null;
    }

    public static final Object invoke$6(AFwS130S0000000_10_I1 i) {
        // Each invocation returns a new DataHolder; unlike the service lookups, nothing here is
        // looked up or reused.
        DataHolder dataHolder = new DataHolder();
        return dataHolder;
    }

    public static final Object invoke$7(AFwS130S0000000_10_I1 i) {
        return ServiceManager.get().getService(ShareService.class);
    }

    public static final Object invoke$8(AFwS130S0000000_10_I1 i) {
        return ServiceManager.get().getService(SocialAvatarAccess.class);
    }

    public static final Object invoke$9(AFwS130S0000000_10_I1 i) {
        return ServiceManager.get().getService(ISocialAvatarCreationStatusService.class);
    }

    public static AFwS130S0000000_10_I1 get$arr$(int index) {
        AFwS130S0000000_10_I1 service = (AFwS130S0000000_10_I1) arr$.get(index);
        if (service == null) {
            // compareAndSet succeeds only while the slot is still null; if another thread stored
            // an instance first, the re-read keeps that one, so every caller sees one instance per
            // slot.
            arr$.compareAndSet(index, null, new AFwS130S0000000_10_I1(index));
            service = (AFwS130S0000000_10_I1) arr$.get(index);
        }
        return service;
    }

    @Override
    public final Object invoke() {
        switch ($t) {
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
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
        }
        // Reached only for a $t outside 0 to 9.
        return null;
    }
}
