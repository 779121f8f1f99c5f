/*
 * Suspend block that shows a bound Twitter name on the profile edit screen. invoke builds a fresh
 * instance through create and runs invokeSuspend at once; that body never suspends, so the update
 * finishes in one call. It sets the Twitter accessory from the name, passes the name to the
 * Twitter row's text setter, and then refreshes the fragment state.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment$bindTwitterName$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class TwitterNameBindingCoroutine extends SuspendLambda implements Function2 {
    public final String twitterName;
    public final ProfileEditFragment profileFragment;
    public final Context context;

    public TwitterNameBindingCoroutine(String str, ProfileEditFragment profileEditFragment, Context context, Continuation<? super TwitterNameBindingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.twitterName = str;
        this.profileFragment = profileEditFragment;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured name, fragment and context into a new instance, so each run starts
        // from the same inputs.
        return (Continuation<Unit>) (Continuation) new TwitterNameBindingCoroutine(this.twitterName, this.profileFragment, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        return ((TwitterNameBindingCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileEditFragment@18c.bindTwitterName$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before any view is touched.
        ResultUtils.throwOnFailure(obj);
        boolean isEmpty = TextUtils.isEmpty(this.twitterName);
        AccessoryHolder accessory = null;
        // An empty or null name shows the context's string resource with false; otherwise the name
        // itself is shown with true.
        if (isEmpty) {
            ProfileEditFragment profileEditFragment = this.profileFragment;
            AccessoryHolder twitterAccessory = profileEditFragment.twitterAccessory;
            // A null twitterAccessory is passed on as null.
            if (twitterAccessory != null) {
                accessory = twitterAccessory;
            }
            profileEditFragment.updateTwitterField(accessory, this.context.getString(2131834065), false);
        } else {
            ProfileEditFragment profileEditFragment2 = this.profileFragment;
            AccessoryHolder twitterAccessory2 = profileEditFragment2.twitterAccessory;
            if (twitterAccessory2 != null) {
                accessory = twitterAccessory2;
            }
            profileEditFragment2.updateTwitterField(accessory, this.twitterName, true);
        }
        Function1<String, Unit> textSetter = (Function1) this.profileFragment.textSetters.get(Boxing.boxInt(SocialLinkType.TWITTER.getType()));
        if (textSetter != null) {
            // The row text receives the raw name even when it is empty, unlike the accessory text.
            textSetter.invoke(this.twitterName);
        }
        // refreshState(false) runs only after both the accessory and the row text have been
        // updated.
        this.profileFragment.refreshState(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileEditFragment@18c.bindTwitterName$1");
        return unit;
    }
}
