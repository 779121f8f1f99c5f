/*
 * Supplies zero-argument callbacks that all read one captured object, whose expected type depends
 * on the selector given at construction. invoke switches on that selector. Most cases build a key
 * from the prefix "assem_" and the Java class name resolved from the captured AssemClass. Others
 * return the captured owner's default ViewModel provider factory, and a few perform an action and
 * return Unit. Many of the differently named key and factory methods have identical bodies, so
 * several selectors give the same result for the same input.
 */
package lambdas;

import shared.StringBuilderUtils;
import app.ui.AssemClass;
import app.ui.ClassNameResolver;
import shared.AssemHost;
import app.ui.BackgroundEventLogger;
import app.ui.LongConstants;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.ss.android.ugc.profile.business.feed.CollectProfileListFragment;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.profile.platform.base.assemble.other.UserProfileInfoAssem;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileProviderLambda implements Function0 {
    /**
     * Chooses the branch in invoke; only 0 to 26 map to a method, and any other value makes invoke
     * return null.
     */
    public final int classId;
    /**
     * The single captured value, cast afresh in every method to the type that case needs
     * (AssemClass, Fragment, Runnable and others). A mismatch throws ClassCastException only when
     * invoke is called, not at construction.
     */
    public Object assem;

    public static final Object assemName(ProfileProviderLambda lambda) {
        // The text is built in a builder obtained from StringBuilderUtils.acquire and read back
        // through release. For a resolved class pkg.FooAssem the result is assem_pkg.FooAssem,
        // because Class.getName gives the full binary name. Every assemName variant in this class
        // does exactly this.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object defaultFactory(ProfileProviderLambda lambda) {
        // Works for any holder implementing the androidx HasDefaultViewModelProviderFactory
        // interface and returns its factory unchanged; the other defaultFactory variants repeat
        // this body.
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object assemNameD(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemNameE(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemNameF(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemNameG(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object profileInfo(ProfileProviderLambda lambda) {
        // Delegates to the static UserProfileInfoAssem.profileInfo with the captured assem and
        // returns its value as is.
        return UserProfileInfoAssem.profileInfo((UserProfileInfoAssem) lambda.assem);
    }

    public static final Object assemNameH(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemFactory(ProfileProviderLambda lambda) {
        // Same factory lookup, reached through the AssemHost type; assemFactoryB and assemFactoryC
        // repeat it.
        return ((AssemHost) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object assemNameI(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemFactoryB(ProfileProviderLambda lambda) {
        return ((AssemHost) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object assemNameJ(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object fragmentFactory(ProfileProviderLambda lambda) {
        // Fragment variant of the factory lookup, shared by fragmentFactoryB.
        return ((Fragment) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object assemFactoryC(ProfileProviderLambda lambda) {
        return ((AssemHost) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object runTask(ProfileProviderLambda lambda) {
        ((Runnable) lambda.assem).run();
        return Unit.INSTANCE;
    }

    public static final Object defaultFactoryE(ProfileProviderLambda lambda) {
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    /**
     * Reads the fragment's flag, label, extra and target at call time, so later changes to those
     * fields show up on the next call. It hands them to BackgroundEventLogger.logEvent with
     * LongConstants.defaultValue in the second position.
     */
    public static final Object trackProfileEvent(ProfileProviderLambda lambda) {
        Boolean eventFlag = ((ProfileBaseAwemeListFragment) lambda.assem).eventFlag;
        ProfileBaseAwemeListFragment fragment = (ProfileBaseAwemeListFragment) lambda.assem;
        String eventLabel = fragment.eventLabel;
        String eventExtra = fragment.eventExtra;
        Long defaultValue = LongConstants.defaultValue;
        BackgroundEventLogger.logEvent(((ProfileBaseAwemeListFragment) lambda.assem).eventTarget, defaultValue, eventLabel, eventExtra, eventFlag);
        return Unit.INSTANCE;
    }

    public static final Object awemeListIdle(ProfileProviderLambda lambda) {
        // Both paths return Unit.INSTANCE. The cast throws ClassCastException if the captured
        // object is not an AwemeListFragmentImpl.
        if (((AwemeListFragmentImpl) lambda.assem).idle) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static final Object assemNameK(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object defaultFactoryF(ProfileProviderLambda lambda) {
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object defaultFactoryB(ProfileProviderLambda lambda) {
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object defaultFactoryC(ProfileProviderLambda lambda) {
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object fragmentFactoryB(ProfileProviderLambda lambda) {
        return ((Fragment) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object defaultFactoryD(ProfileProviderLambda lambda) {
        return ((HasDefaultViewModelProviderFactory) lambda.assem).getDefaultViewModelProviderFactory();
    }

    public static final Object collectRefresh(ProfileProviderLambda lambda) {
        ((CollectProfileListFragment) lambda.assem).refresh();
        return Unit.INSTANCE;
    }

    public static final Object assemNameB(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    public static final Object assemNameC(ProfileProviderLambda lambda) {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass((AssemClass) lambda.assem).getName()));
    }

    /**
     * The selector is the last parameter; the captured object is stored as given.
     */
    public ProfileProviderLambda(Object assem, int classId) {
        this.classId = classId;
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // Selectors do not follow the order of the methods: 2 goes to fragmentFactory and 14 to
        // profileInfo. Check this table before adding or renumbering a case, since the number
        // alone decides what runs.
        switch (classId) {
            case 0:
                return assemName(this);
            case 1:
                return defaultFactory(this);
            case 2:
                return fragmentFactory(this);
            case 3:
                return defaultFactoryB(this);
            case 4:
                return defaultFactoryC(this);
            case 5:
                return fragmentFactoryB(this);
            case 6:
                return defaultFactoryD(this);
            case 7:
                return collectRefresh(this);
            case 8:
                return assemNameB(this);
            case 9:
                return assemNameC(this);
            case 10:
                return assemNameD(this);
            case 11:
                return assemNameE(this);
            case 12:
                return assemNameF(this);
            case 13:
                return assemNameG(this);
            case 14:
                return profileInfo(this);
            case 15:
                return assemNameH(this);
            case 16:
                return assemFactory(this);
            case 17:
                return assemNameI(this);
            case 18:
                return assemFactoryB(this);
            case 19:
                return assemNameJ(this);
            case 20:
                return assemFactoryC(this);
            case 21:
                return runTask(this);
            case 22:
                return defaultFactoryE(this);
            case 23:
                return trackProfileEvent(this);
            case 24:
                return awemeListIdle(this);
            case 25:
                return assemNameK(this);
            case 26:
                return defaultFactoryF(this);
            default:
                return null;
        }
    }
}
