/*
 * Closes a pending edit dialog and passes an info sticker on to the player, with $t choosing the
 * flow. Task 0 works through a StickerPanelHolder and StickerProp, and task 1 works through an
 * FtcInfoStickerHelper. Each dismisses the holder's dialog if it is showing, then hands the
 * sticker to the player controller. In task 0, s0 is text whose presence decides whether the
 * sticker is pinned first. The two constructors supply the fields for these two tasks.
 */
package Y;

import X.DialogUtils;
import X.EditorListener;
import X.FtcEditHolder;
import X.FtcInfoStickerHelper;
import X.FtcSticker;
import X.LoadingDialog;
import X.PlayerController12;
import X.StickerEditHolder;
import X.StickerPanelHolder;
import X.StickerProp;
import X.TraceLogger;

import android.app.Dialog;
import android.text.TextUtils;

public class ARunnableS26S1200000_36_I1 implements Runnable {
    public final int $t;
    public Object l1;
    public Object l2;
    public String s0;

    public static final void run$0(ARunnableS26S1200000_36_I1 runnable) {
        StickerPanelHolder holder = (StickerPanelHolder) runnable.l1;
        StickerProp sticker = (StickerProp) runnable.l2;
        String text = runnable.s0;
        TraceLogger.begin("InfoStickerHelper@8ef8.initPinHelper$1$onFinish$1L");
        StickerEditHolder editHolder = holder.helper.editHolder;
        if (editHolder != null) {
            Dialog dialog = editHolder.dialog;
            // The dialog is dismissed only while showing, and DialogUtils.afterDismiss runs right
            // after on the same instance.
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = editHolder.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                    DialogUtils.afterDismiss(shownDialog);
                }
            }
        }
        // TextUtils.isEmpty is true for null and for "", so pinning needs both a sticker and some
        // text.
        if (sticker != null && !TextUtils.isEmpty(text)) {
            sticker.pinHelper.setPin(true);
        }
        PlayerController12 playerController = holder.helper.playerController;
        if (playerController != null) {
            // The sticker is attached even when it is null or was left unpinned.
            playerController.editStickerScene.attachSticker(sticker);
        }
        // The listener is told last, after the scene holds the sticker.
        EditorListener listener = holder.helper.listener;
        if (listener != null) {
            listener.onEditorUpdated();
        }
        TraceLogger.end("InfoStickerHelper@8ef8.initPinHelper$1$onFinish$1L");
    }

    public static final void run$1(ARunnableS26S1200000_36_I1 runnable) {
        FtcInfoStickerHelper ftcHelper = (FtcInfoStickerHelper) runnable.l1;
        FtcSticker sticker = (FtcSticker) runnable.l2;
        String text = runnable.s0;
        TraceLogger.begin("FTCInfoStickerHelper@ec40.initPinHelper$1$onFinish$1L");
        FtcEditHolder editHolder = ftcHelper.helper.editHolder;
        Dialog dialog = editHolder.dialog;
        // Same dismiss sequence as run$0, on the FTC edit holder's loading dialog.
        if (dialog != null && dialog.isShowing()) {
            LoadingDialog loadingDialog = editHolder.dialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogUtils.afterDismiss(loadingDialog);
            }
        }
        if (sticker != null && !TextUtils.isEmpty(text)) {
            throw null;
        }
        ftcHelper.helper.playerController.stickerListener.onStickerPinned(sticker);
        TraceLogger.end("FTCInfoStickerHelper@ec40.initPinHelper$1$onFinish$1L");
    }

    /**
     * l2 is set to null, so run$1 reached through this constructor passes a null sticker to
     * onStickerPinned.
     */
    public ARunnableS26S1200000_36_I1(FtcInfoStickerHelper l1, String s0, int type) {
        $t = type;
        this.l1 = l1;
        l2 = null;
        this.s0 = s0;
    }

    /**
     * Supplies the holder and sticker that run$0 reads from l1 and l2.
     */
    public ARunnableS26S1200000_36_I1(StickerPanelHolder l1, StickerProp l2, String s0, int type) {
        $t = type;
        this.l1 = l1;
        this.l2 = l2;
        this.s0 = s0;
    }

    @Override
    public final void run() {
        // Any $t other than 0 or 1 does nothing.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
