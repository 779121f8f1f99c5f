/*
 * Waits for the first global layout in which the helper's root view has a positive right edge. It
 * then builds a sticker manager set up for the ADD_YOURS sticker type, stores it on the shared
 * AddYoursStickerHelper, starts its service and hands the scene view to an optional callback. Next
 * it commits each add-yours sticker model from the editor data, and for each committed sticker it
 * may show a guide tip, guarded by a counter kept in persistent storage. Finally it unregisters
 * itself, so the setup runs once per successful layout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.keva.Keva;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddYoursGuideListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Shared helper; its layoutHelper, hostFragment and editorData fields are read during setup,
     * and its stickerProvider field is written here.
     */
    public final AddYoursStickerHelper state;
    /**
     * Optional receiver of the scene view once the sticker manager has started; when it is null,
     * that step is skipped.
     */
    public final Function1<View, Unit> callback;

    public AddYoursGuideListener(AddYoursStickerHelper addYoursStickerHelper, Function1<? super View, Unit> function1) {
        this.state = addYoursStickerHelper;
        // The cast narrows the wildcard parameter type so the stored function can be invoked with
        // a View.
        this.callback = (Function1<View, Unit>) function1;
    }

    @Override
    public void onGlobalLayout() {
        MentionHelper mentionHelper = this.state.layoutHelper;
        View rootView = mentionHelper.rootView;
        // A right edge of zero or less means the root view has not been laid out yet; the listener
        // then does nothing and stays registered for the next layout pass.
        if (rootView.getRight() > 0) {
            AddYoursStickerHelper helper = this.state;
            Function1<View, Unit> function = this.callback;
            Context sceneContext = helper.hostFragment.getSceneContext();
            if (sceneContext == null) {
                // The sticker manager needs a context, so a fragment without a scene context fails
                // here instead of building views without one.
                throw new IllegalArgumentException("Required value was null.");
            }
            MentionHelper layoutHelper = helper.layoutHelper;
            FrameLayout rootLayout = layoutHelper.rootView;
            FrameLayout contentLayout = layoutHelper.contentView;
            ArrayList stickerConfigs = new ArrayList<>();
            // Lower and upper scale bounds, as a Kotlin Pair, handed to the single ADD_YOURS type
            // config.
            Pair<Float, Float> scaleRange = new Pair<>(0.8F, 1.2F);
            stickerConfigs.add(new StickerTypeConfig(StickerType.ADD_YOURS, 0, true, false, false, true, false, null,
                    scaleRange, false, false, false, false, false, false, new StickerBehaviorConfig(14), 1828738));
            // The config list holds one element, so this editor is set up for the ADD_YOURS type
            // alone, in the publish-preview scene.
            StickerEditorConfig editorConfig = new StickerEditorConfig(null, null, 0, null, null, false, false, false,
                    false, stickerConfigs, EditScene.VIDEO_PUBLISH_PREVIEW, false, false, false, 0, false, 518143);
            (helper.stickerProvider = new StickerManager3(sceneContext, rootLayout, contentLayout, editorConfig,
                    new StickerEditorAdapter(helper), helper.hostFragment))
                    .addStickerEventListener(new AddYoursStickerEventListener(helper));
            // The manager's service is started before any sticker is committed below.
            StickerManager3 stickerManager = helper.stickerProvider;
            if (stickerManager != null) {
                stickerManager.initService();
            }
            // The callback runs after the service starts and before any sticker is committed.
            if (function != null) {
                Scene scene = helper.layoutHelper;
                function.invoke(scene.mView);
            }
            // Models are committed one at a time; a null result means the model was not committed,
            // and it gets no tip.
            for (AddYoursStickerModel addYoursStickerModel : helper.editorData.creativeModel.stickerModel.addYoursStickerModels) {
                StickerManager3 provider = helper.stickerProvider;
                if (provider != null) {
                    StickerModel committedModel = provider.updateStickerAndCommit(addYoursStickerModel, CommitMode.COMMIT);
                    if (committedModel != null) {
                        // The guide tip is shown at most three times.
                        LazyValue guidePrefs = AddYoursGuidePrefs.keva;
                        // Example: with a stored count of 2, the first committed sticker shows the
                        // tip and raises the count to 3, so later stickers in the same loop show
                        // none.
                        if (((Keva) guidePrefs.getValue()).getInt("add_yours_guide_show_count", 0) < 3) {
                            // The counter is raised even when the provider is null here, so a
                            // skipped tip still uses up one showing.
                            StickerManager3 guideProvider = helper.stickerProvider;
                            if (guideProvider != null) {
                                new AddYoursGuideView(guideProvider).showTip(true, helper.hostFragment.getString(2131825278),
                                        committedModel.getId(), StickerAnchor.BOTTOM, null, null, null, null, null);
                            }
                            ((Keva) guidePrefs.getValue()).storeInt("add_yours_guide_show_count",
                                    ((Keva) guidePrefs.getValue()).getInt("add_yours_guide_show_count", 0) + 1);
                        }
                    }
                }
            }
            // Unregistering keeps a later layout pass from creating a second sticker manager and
            // committing the stickers again.
            Scene scene = this.state.layoutHelper;
            ViewUtils.removeOnGlobalLayoutListener(scene.mView.getViewTreeObserver(), this);
        }
    }
}
