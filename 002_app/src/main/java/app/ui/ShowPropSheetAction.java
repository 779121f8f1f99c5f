/*
 * Deferred no-argument action that opens a prop sheet through PropReuseServiceImpl, but only while
 * the activity is alive. Every constructor value except ignoredText is stored in a final field and
 * forwarded in a single call. The call therefore uses the references captured at construction, not
 * any later ones.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.prop.impl.PropReuseServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPropSheetAction extends LambdaBase implements Function0 {

    public final Activity activity;
    public final PropReuseServiceImpl propService;
    public final ArrayList<NewFaceStickerBean> stickers;
    public final String emptyText;
    public final Music music;
    public final String title;
    public final String subtitle;
    /**
     * Boxed, so it may be null, and it is forwarded as is.
     */
    public final Integer count;
    public final int index;
    public final boolean enabled;
    public final String tagA;
    public final Aweme aweme;
    public final String tagB;
    public final String tagC;
    public final String tagD;
    public final boolean flagE;
    public final boolean flagF;
    public final String tagE;
    public final String tagF;
    public final ShootExtraData extraData;

    /**
     * ignoredText is accepted but not stored. emptyText is always set to the empty-string literal
     * instead and is forwarded as the third argument.
     */
    public ShowPropSheetAction(Activity activity, PropReuseServiceImpl propService,
                        ArrayList<NewFaceStickerBean> stickers,
                        Music music, String title, String ignoredText, String subtitle, Integer count,
                        int index, boolean enabled, String tagA, Aweme aweme, String tagB,
                        String tagC, String tagD, boolean flagE, boolean flagF, String tagE,
                        String tagF, ShootExtraData extraData) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.activity = activity;
        this.propService = propService;
        this.stickers = stickers;
        this.emptyText = "";
        this.music = music;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.index = index;
        this.enabled = enabled;
        this.tagA = tagA;
        this.aweme = aweme;
        this.tagB = tagB;
        this.tagC = tagC;
        this.tagD = tagD;
        this.flagE = flagE;
        this.flagF = flagF;
        this.tagE = tagE;
        this.tagF = tagF;
        this.extraData = extraData;
    }

    @Override
    public Object invoke() {
        // A finishing or destroyed activity skips the call entirely. invoke still returns Unit, so
        // a caller cannot tell whether the sheet was requested.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The arguments follow the field order, with emptyText in the place of ignoredText.
            // Many share the String or boolean type, so reordering them would pass values to the
            // wrong parameters without any compile error.
            propService.LJIILIIL(activity, stickers, emptyText, music, title, subtitle, count, index,
                    enabled, tagA, aweme, tagB, tagC, tagD, flagE, flagF, tagE, tagF, extraData);
        }
        return Unit.INSTANCE;
    }
}
