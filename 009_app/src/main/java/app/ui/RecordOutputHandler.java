/*
 * Handles a finished recording for the root fragment. In quick live react mode, it starts fading
 * the progress indicator over 150 ms, raises RECORD_FINISHED, builds an edit model from the output
 * uri and resolution, stores that model and the uri, and shows an IMEditFragment through a child
 * fragment transaction. Otherwise it raises the same event, builds the edit model from the whole
 * output and branches on the record page. Photo stickers are converted, AI group shots open the
 * editor, and every other page is routed onward.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeCommonModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum;
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput;
import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeRootFragment;
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment;

import X._00GA;

public final class RecordOutputHandler implements RecordOutputListener {
    public final IMCreativeRootFragment fragment;

    public RecordOutputHandler(IMCreativeRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRecordOutput(RecordOutput recordOutput) {
        // This branch ends with its own return, so the page switch below never runs in quick live
        // react mode.
        if (fragment.isQuickLiveReact()) {
            // Both lookups yield null when the fragment has no view. The animators are then built
            // with a null target.
            View thumbnail = fragment.getView() != null
                    ? fragment.getView().findViewById(2131390482)
                    : null;

            IndicatorView progress = fragment.getView() != null
                    ? (IndicatorView) fragment.getView().findViewById(2131367445)
                    : null;

            // The scale animation brings the thumbnail back to full size on both axes, but it is
            // not started here. It is handed to the fade's listener together with the indicator.
            AnimatorSet scaleAnim = new AnimatorSet();
            scaleAnim.playTogether(
                    ObjectAnimator.ofFloat(thumbnail, View.SCALE_X, 1.0f),
                    ObjectAnimator.ofFloat(thumbnail, View.SCALE_Y, 1.0f)
            );
            scaleAnim.setDuration(150L);
            scaleAnim.setInterpolator(new DecelerateInterpolator());
            scaleAnim.addListener(new ScaleResetListener(progress, fragment));

            // This is the only animator started directly, with a 150 ms fade of the indicator from
            // opaque to transparent.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(progress, "alpha", 1.0f, 0.0f);
            alphaAnim.setDuration(150L);
            alphaAnim.setInterpolator(InterpolatorFactory.create());
            alphaAnim.addListener(new AlphaEndListener(scaleAnim, progress));
            ViewUtils.startAnimator(alphaAnim);

            // The event is raised right after the fade starts, before the edit model is built.
            fragment.getCreativeState().getEventHandler().onEvent(EventType.RECORD_FINISHED);

            // Here the edit model comes from the uri and target resolution only. The other branch
            // builds it from the whole RecordOutput.
            IMCreativeEditModel editModel = fragment.createEditModelFromUri(
                    recordOutput.uri, recordOutput.targetResolution
            );
            fragment.getCreativeState().editModel = editModel;
            fragment.editUri = recordOutput.uri;

            // The edit fragment is placed into the same fixed container id that the AI group shot
            // branch also uses.
            _00GA transaction = fragment.getChildFragmentManager().LJIIJ();
            fragment.getBgState();
            transaction.LJIJI(2080637170, new IMEditFragment(), null);
            transaction.LJIIIIZZ(null);
            transaction.LJIIJ();
            return;
        }

        fragment.getCreativeState().getEventHandler().onEvent(EventType.RECORD_FINISHED);

        IMCreativeEditModel editModel = fragment.createEditModel(recordOutput);
        fragment.getCreativeState().editModel = editModel;

        // A null page makes the enum switch throw NullPointerException.
        IMRecordPageEnum page = recordOutput.page;
        switch (page) {
            case PHOTO_STICKER:
                // The sticker handler is created lazily. The outer check avoids locking on later
                // calls, and the second check under the fragment's lock stops two threads from
                // each creating one.
                StickerHandler handler = fragment.stickerHandler;
                if (handler == null) {
                    synchronized (fragment) {
                        handler = fragment.stickerHandler;
                        if (handler == null) {
                            handler = (StickerHandler) AiMojiSyncFactory.createStickerHandler();
                            fragment.stickerHandler = handler;
                        }
                    }
                }

                HostActivity activity = fragment.requireActivity();
                String path = recordOutput.uri.getPath();
                // Conversion runs only when the uri has a path and the record model, common model
                // and enter method are all present. Any null skips it silently, after the handler
                // may already have been created.
                if (path != null) {
                    IMCreativeRecordModel recordModel = fragment.getRootModel().recordModel;
                    if (recordModel != null) {
                        IMCreativeCommonModel commonModel = recordModel.commonModel;
                        if (commonModel != null) {
                            String enterDMMethod = commonModel.enterDMMethod;
                            if (enterDMMethod != null) {
                                StickerMethod method = StickerMethodParser.parse(enterDMMethod);
                                // The source is fixed to CAMERA, and the enter method is parsed
                                // from its string form on each call.
                                handler.photo2sticker(activity, path, method, StickerSource.CAMERA, null);
                            }
                        }
                    }
                }
                break;
            case AI_GROUP_SHOT:
                // The output is kept on the fragment as pendingRecordOutput. Unlike the
                // quick-react branch, editUri is not set here.
                fragment.pendingRecordOutput = recordOutput;
                _00GA txn = fragment.getChildFragmentManager().LJIIJ();
                fragment.getBgState();
                txn.LJIJI(2080637170, new IMEditFragment(), null);
                txn.LJIIIIZZ(null);
                txn.LJIIJ();
                break;
            default:
                // Pages other than the two above are routed with the edit model built earlier,
                // rather than opening the editor in place.
                HostActivity host = fragment.requireActivity();
                RecordRouter.route(editModel, host, false);
                break;
        }
    }
}
