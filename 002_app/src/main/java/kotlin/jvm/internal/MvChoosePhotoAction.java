/*
 * No-argument callbacks for the MV template photo chooser, where kind picks between two actions.
 * One pushes a live photo bucket's items into the choose-media view model, and the other hands a
 * bitmap and the boolean flag to a two-argument callback. The scene and payload fields hold
 * different types depending on which constructor built the action.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.LivePhotoBucket;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class MvChoosePhotoAction extends LambdaBase implements Function0 {
    public final int kind;
    public Object payload;
    public Object scene;
    public boolean screenEnum;

    public static final Object applyMediaList(MvChoosePhotoAction self) {
        MvChoosePhotoScene scene = (MvChoosePhotoScene) self.scene;
        // Nothing is applied once the scene's merge-timeout action is canceled, or when the view
        // model is null.
        if (!scene.allTabMergeTimeoutActionCanceled) {
            ChooseMediaViewModel viewModel = scene.chooseMediaViewModel;
            if (viewModel != null) {
                // The items are copied into a new ArrayList, so the view model receives its own
                // list.
                viewModel.setAllMediaList(new ArrayList(((LivePhotoBucket) self.payload).items()), self.screenEnum);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object deliverBitmap(MvChoosePhotoAction self) {
        ((Function2) self.scene).invoke((Bitmap) self.payload, Boolean.valueOf(self.screenEnum));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 returns null.
        switch (this.kind) {
            case 0:
                return applyMediaList(this);
            case 1:
                return deliverBitmap(this);
            default:
                return null;
        }
    }

    public MvChoosePhotoAction(Function2 callback, Bitmap bitmap, boolean screenEnum, int kind) {
        super(0);
        this.kind = kind;
        this.scene = callback;
        this.payload = bitmap;
        this.screenEnum = screenEnum;
    }

    public MvChoosePhotoAction(MvChoosePhotoScene scene, LivePhotoBucket bucket, boolean screenEnum, int kind) {
        super(0);
        this.kind = kind;
        this.scene = scene;
        this.payload = bucket;
        this.screenEnum = screenEnum;
    }
}
