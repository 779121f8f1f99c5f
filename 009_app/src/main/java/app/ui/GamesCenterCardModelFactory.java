/*
 * Builds the StatusModel for the games center card: an icon drawable, a title and description, a
 * fixed icon size and a button configurator. Each part reads the fragment's context afresh. A part
 * whose context is null gets a null icon or empty text instead of failing.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import X._02pH;
import X._05Ab;

import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFragment;

import kotlin.jvm.functions.Function0;

public final class GamesCenterCardModelFactory extends _02pH implements Function0<StatusModel> {
    public final GamesCenterFragment fragment;

    public GamesCenterCardModelFactory(GamesCenterFragment gamesCenterFragment) {
        super(0);
        this.fragment = gamesCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final StatusModel invoke() {
        Drawable drawable;
        StatusModel statusModel = new StatusModel();
        Context context = this.fragment.getContext();
        if (context != null) {
            IconDrawableBuilder2 iconDrawableBuilder2 = new IconDrawableBuilder2();
            iconDrawableBuilder2.iconRes = 2130968609;
            drawable = iconDrawableBuilder2.build(context);
        } else {
            drawable = null;
        }
        statusModel.iconResId = 0;
        statusModel.icon = drawable;
        Context titleContext = this.fragment.getContext();
        String str = "";
        String title;
        // A null context, or a null string, leaves the title empty.
        if (titleContext == null || (title = titleContext.getString(2131838386)) == null) {
            title = "";
        }
        statusModel.title = title;
        Context descriptionContext = this.fragment.getContext();
        if (descriptionContext != null) {
            String description = descriptionContext.getString(2131838384);
            if (description != null) {
                str = description;
            }
        }
        statusModel.description = str;
        // The icon box is 130 by 96 dp, passed through dpToPx and then _05Ab.LIZIZ.
        statusModel.iconWidth = _05Ab.LIZIZ(DimensionUtils.dpToPx(130));
        statusModel.iconHeight = _05Ab.LIZIZ(DimensionUtils.dpToPx(96));
        // The button is not styled here: GamesCenterTextBinder applies width, background, text and
        // click listener only when it is invoked with the ButtonView.
        statusModel.buttonConfig = new GamesCenterTextBinder(this.fragment);
        return statusModel;
    }
}
