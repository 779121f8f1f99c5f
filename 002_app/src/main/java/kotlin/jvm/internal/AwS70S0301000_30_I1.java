/*
 * Holds two kinds of deferred action in one class: choosing a login method on a list fragment, and
 * finishing a music download by flagging the model and passing a resolved URL to a callback. The
 * generic fields target, payload, index and extra hold different types depending on the
 * constructor, and invoke() casts them according to variant, so the variant passed must match the
 * constructor used.
 */
package kotlin.jvm.internal;

import core.LambdaBase;
import app.ui.MusicCallback;
import core.MusicDownloadResult;

import android.view.View;

import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS70S0301000_30_I1
extends LambdaBase
implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * For variants 0 and 1, target, payload and extra are the fragment, login method and view; for
     * variant 2 they are the music model, callback and download result.
     */
    public Object target;
    public Object payload;
    public int index;
    public Object extra;

    public static final Object chooseLoginMethod(AwS70S0301000_30_I1 action) {
        ((LoginMethodListFragment)action.target).selectLoginMethod((BaseLoginMethod)action.payload, action.index, (View)action.extra, true);
        return Unit.INSTANCE;
    }

    /**
     * Makes the same call with the same arguments as chooseLoginMethod, so variants 0 and 1 behave
     * identically.
     */
    public static final Object chooseLoginMethodAgain(AwS70S0301000_30_I1 action) {
        ((LoginMethodListFragment)action.target).selectLoginMethod((BaseLoginMethod)action.payload, action.index, (View)action.extra, true);
        return Unit.INSTANCE;
    }
    
    public static final Object completeMusicDownload(final AwS70S0301000_30_I1 action){
        ((MusicModel) action.target).setDownloadComplete(true);
        ((MusicModel) action.target).setDownloadAfterGoNext(false);
        final MusicCallback callback = (MusicCallback) action.payload;
        final String url = ((MusicDownloadResult) action.extra).getUrl();
        // Only a null URL from the result falls back to the model's own download URL.
        final String resolvedUrl = url == null ? ((MusicModel) action.target).getDownloadUrl() : url;
        final MusicModel model = (MusicModel) action.target;
        // index is forwarded exactly as given to the constructor.
        callback.onMusicReady(action.index, model, resolvedUrl);
        return Unit.INSTANCE;
    }

    public AwS70S0301000_30_I1(LoginMethodListFragment fragment, BaseLoginMethod method, int index, View view, int variant) {
        super(0);
        this.variant = variant;
        this.target = fragment;
        this.payload = method;
        this.index = index;
        this.extra = view;
    }

    public AwS70S0301000_30_I1(MusicModel model, MusicCallback callback, MusicDownloadResult result, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = model;
        this.payload = callback;
        this.extra = result;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return AwS70S0301000_30_I1.chooseLoginMethod(this);
            }
            case 1: {
                return AwS70S0301000_30_I1.chooseLoginMethodAgain(this);
            }
            case 2: {
                return AwS70S0301000_30_I1.completeMusicDownload(this);
            }
            default: {
                return null;
            }
        }
    }
}
