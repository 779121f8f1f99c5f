/*
 * Completion callbacks for avatar bitmap loads on the random-match fragments; only the Boolean in
 * p1 is read, and p2 is ignored. Tags 0 and 1 expect a RandomMatchFragment in l0, and tag 2
 * expects a RandomMatchFragmentV2. j1 is the load id captured when the load began. A result is
 * applied only while that id still equals the fragment's bitmapLoadId and the fragment is not
 * released. In every other case, failure included, only a fail line is logged.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.Logger13;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS82S0100100_40_I1 extends LambdaBase implements Function2 {
    public final int $t;
    public Object l0;
    public long j1;

    /**
     * Use this constructor with tag 0 (anchor avatar) or tag 1 (current user avatar).
     */
    public AwS82S0100100_40_I1(long loadId, RandomMatchFragment randomMatchFragment, int type) {
        super(2);
        this.$t = type;
        this.l0 = randomMatchFragment;
        this.j1 = loadId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // $t selects which lambda body this instance runs
        switch (this.$t) {
            case 0:
                return AwS82S0100100_40_I1.invoke$0(this, p1, p2);
            case 1:
                return AwS82S0100100_40_I1.invoke$1(this, p1, p2);
            case 2:
                return AwS82S0100100_40_I1.invoke$2(this, p1, p2);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS82S0100100_40_I1 lambda, Object p1, Object p2) {
        if ((Boolean) p1) {
            long loadId = lambda.j1;
            RandomMatchFragment randomMatchFragment = (RandomMatchFragment) lambda.l0;
            // A newer load replaces bitmapLoadId, so a callback carrying an older id is treated as
            // failed. For example, j1 = 3 against a current id of 4 logs fail and does not show
            // the avatar.
            if (loadId != randomMatchFragment.bitmapLoadId || randomMatchFragment.isReleased) {
                Logger13.log("RandomMatchFragment", "load anchorUser.avatarThumb bitmap fail");
            } else {
                randomMatchFragment.showAnchorAvatar();
                Logger13.log("RandomMatchFragment", "load anchorUser.avatarThumb bitmap success");
            }
        } else {
            Logger13.log("RandomMatchFragment", "load anchorUser.avatarThumb bitmap fail");
        }
        return Unit.INSTANCE;
    }

    /**
     * Same id and release check as tag 0, but a match shows the current user's avatar.
     */
    public static final Object invoke$1(AwS82S0100100_40_I1 lambda, Object p1, Object p2) {
        if ((Boolean) p1) {
            long loadId = lambda.j1;
            RandomMatchFragment randomMatchFragment = (RandomMatchFragment) lambda.l0;
            if (loadId != randomMatchFragment.bitmapLoadId || randomMatchFragment.isReleased) {
                Logger13.log("RandomMatchFragment", "load currentUser.avatarThumb bitmap fail");
            } else {
                randomMatchFragment.showCurrentAvatar();
                Logger13.log("RandomMatchFragment", "load currentUser.avatarThumb bitmap success");
            }
        } else {
            Logger13.log("RandomMatchFragment", "load currentUser.avatarThumb bitmap fail");
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS82S0100100_40_I1 lambda, Object p1, Object p2) {
        if ((Boolean) p1) {
            long loadId = lambda.j1;
            RandomMatchFragmentV2 randomMatchFragmentV2 = (RandomMatchFragmentV2) lambda.l0;
            // The V2 fragment follows the same stale-id rule; on a match it calls
            // updateBitmapSafely with "user" for both arguments.
            if (loadId != randomMatchFragmentV2.bitmapLoadId || randomMatchFragmentV2.isReleased) {
                Logger13.log("RandomMatchFragmentV2", "load currentUser.avatarThumb bitmap fail");
            } else {
                randomMatchFragmentV2.updateBitmapSafely("user", "user");
                Logger13.log("RandomMatchFragmentV2", "load currentUser.avatarThumb bitmap success");
            }
        } else {
            Logger13.log("RandomMatchFragmentV2", "load currentUser.avatarThumb bitmap fail");
        }
        return Unit.INSTANCE;
    }

    /**
     * Use this constructor only with tag 2, whose body casts l0 to RandomMatchFragmentV2.
     */
    public AwS82S0100100_40_I1(long loadId, RandomMatchFragmentV2 randomMatchFragmentV2, int type) {
        super(2);
        this.$t = type;
        this.l0 = randomMatchFragmentV2;
        this.j1 = loadId;
    }
}
