/*
 * Shows a badge with the live-photo preview mode inside an edit preview. It inflates its layout,
 * then finds a content view, an icon and a title, and fills the icon and text from the image's
 * live-photo preview mode. The icon and title are looked up only in onActivityCreated, so
 * updateLivePhotoIcon cannot change them before that step. After it wires a click listener and a
 * flag-event observer, it calls host.onLoaded, so the host learns of the load only once the views
 * are found and the badge is filled.
 */
package app.ui;

import Y.ACListenerS150S0100000_23_I1;
import Y.AObserverS211S0100000_23_I1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SceneHost3 extends Scene implements DiContainerOwner {
    public final DiContainer diContainer;
    public final SingleImageData imageData;
    /**
     * Receives onLoaded as the last step of onActivityCreated, after every view reference and
     * listener is in place.
     */
    public final PreviewHost4 host;
    public final EditPreviewApiWithCancel viewModel;
    public final Function0<Unit> onCloseCallback;

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
        new PropertyReference1Impl(SceneHost3.class,
            "model",
            "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)
    };

    /**
     * This stays null when the inflated root is not a ConstraintLayout.
     */
    public ConstraintLayout rootLayout;
    public View contentView;
    public TuxIconView iconView;
    public TuxTextView titleView;

    public SceneHost3(DiContainer diContainer,
                      SingleImageData imageData,
                      PreviewHost4 host,
                      EditPreviewApiWithCancel viewModel,
                      Function0<Unit> onCloseCallback) {
        this.diContainer = diContainer;
        this.imageData = imageData;
        this.host = host;
        this.viewModel = viewModel;
        this.onCloseCallback = onCloseCallback;

        DiInjector.inject(diContainer, VideoPublishEditModel.class, null);
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setTheme(R.style.y1);
        View inflated = ViewUtils.inflate(inflater, R.layout.d80, container, false);
        // The inflated view is returned either way. Only the typed root reference is dropped when
        // the layout root is some other view type.
        this.rootLayout = inflated instanceof ConstraintLayout ? (ConstraintLayout) inflated : null;
        return inflated;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These references are stored in fields because updateLivePhotoIcon, which runs next,
        // reads them and skips any that are null.
        contentView = requireViewById(R.id.nlh);
        iconView = (TuxIconView) requireViewById(R.id.nyh);
        titleView = (TuxTextView) requireViewById(R.id.title);

        updateLivePhotoIcon();

        if (contentView != null) {
            ViewUtils.bindClickListener(new ACListenerS150S0100000_23_I1(this, 7), contentView);
        }

        LiveData<FlagEvent3> liveData = viewModel.getFlagEvent();
        if (liveData != null) {
            // The scene is passed as the lifecycle owner, so this observer stops getting events
            // once the scene's lifecycle ends.
            liveData.observe(this, new AObserverS211S0100000_23_I1(this, 58));
        }

        host.onLoaded();
    }

    /**
     * Re-anchors two edges of target to id 0, using margins equal to the given offsets plus 16dp.
     * For example, a left of 10 at a density of 2 gives 10 + 32 = 42px. Cloning the layout first
     * keeps its other constraints, and applyTo writes the whole set back.
     */
    public static void applyMargins(ConstraintLayout layout, View target, int left, int top) {
        ConstraintSetBuilder builder = new ConstraintSetBuilder();
        builder.clone(layout);

        builder.connect(target.getId(), 6, 0, 6, left + DimenUtils.roundToInt(DpConverter.dpToPx(16)));
        builder.connect(target.getId(), 3, 0, 3, top + DimenUtils.roundToInt(DpConverter.dpToPx(16)));

        builder.applyTo(layout);
    }

    /**
     * Chooses the icon and title text by preview mode and returns early when there is no source
     * live info or mode. Each branch resolves the same tint attribute from the scene context, and
     * the tint is left null when there is no context.
     */
    public void updateLivePhotoIcon() {
        SrcLiveVideoInfo info = imageData.getSrcLiveInfo();
        LivePhotoPreviewMode mode = info != null ? info.getLivePhotoPreviewMode() : null;
        if (mode == null) return;

        switch (mode) {
            case LIVE_PHOTO:
                if (iconView != null) {
                    TuxIconParams params = new TuxIconParams();
                    params.iconRes = R.raw.icon_live_photo;
                    Context ctx = getSceneContext();
                    params.tintColor = ctx != null ? AttrResolver.resolveColor(R.attr.er, ctx) : null;
                    iconView.setTuxIcon(params);
                }
                if (titleView != null) {
                    titleView.setText(2131830330);
                }
                break;

            case LOOP:
                if (iconView != null) {
                    TuxIconParams params = new TuxIconParams();
                    params.iconRes = R.raw.icon_live_photo_unlimited;
                    Context ctx = getSceneContext();
                    params.tintColor = ctx != null ? AttrResolver.resolveColor(R.attr.er, ctx) : null;
                    iconView.setTuxIcon(params);
                }
                if (titleView != null) {
                    titleView.setText(2131837608);
                }
                break;

            case STATIC:
                if (iconView != null) {
                    TuxIconParams params = new TuxIconParams();
                    params.iconRes = R.raw.icon_live_photo_slash;
                    Context ctx = getSceneContext();
                    params.tintColor = ctx != null ? AttrResolver.resolveColor(R.attr.er, ctx) : null;
                    iconView.setTuxIcon(params);
                }
                if (titleView != null) {
                    titleView.setText(2131837609);
                }
                break;

            default:
                break;
        }
    }
}
