/*
 * Runs one of ten dialog actions for the noticeboard, chosen by the type code. The actions are:
 * running a callback, applying the first known template, tearing down a helper's dialog and
 * subscription, resetting the board draft, clearing the selected template, clearing the template
 * editor, deleting a template, or showing a confirmation. Type 9 builds a new instance of this
 * class with type 7 as that confirmation's positive button, so both act on the same
 * NoticeBoardDialog2. The target is cast per case, so its type must match the code.
 */
package Y;

import app.ui.AlertDialogBuilder;
import app.ui.BaseDialog;
import app.ui.BoardState3;
import app.ui.BoardStateManager;
import app.ui.DialogAction;
import app.ui.DialogHelper11;
import app.ui.DialogUtils;
import app.ui.Disposable4;
import app.ui.DraftPresenter2;
import app.ui.DraftStore;
import app.ui.EditorState;
import app.ui.EventLogger18;
import app.ui.EventType9;
import app.ui.ListUtils3;
import app.ui.NoOpDialogAction;
import app.ui.NoticeBoardDialog2;
import app.ui.NoticeBoardType;
import app.ui.NoticeboardTracker;
import app.ui.TemplateCallback;
import app.ui.TemplateEditorPresenter;
import app.ui.TemplateItem;
import app.ui.TemplateViewHolder;
import app.ui.ViewUtils;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils;

import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public class NoticeboardDialogListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public Object target;

    public NoticeboardDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0:
                // Cases 0, 2 and 6 all run the callback. Case 2 runs it before dismissing, while 0
                // and 6 dismiss first.
                liveDialog.dismiss();
                ((Function0) this.target).invoke();
                return;
            case 1: {
                NoticeboardTemplate firstOrNull = ListUtils3.firstOrNull(NoticeboardTracker.templates);
                // With an empty template list nothing is applied and the dialog is only dismissed.
                // Otherwise the first template's id is applied with the callback wrapped in a
                // TemplateCallback.
                if (firstOrNull != null) {
                    NoticeboardTracker.apply(firstOrNull.noticeboardTemplateId, new TemplateCallback((Function0) this.target));
                }
                liveDialog.dismiss();
                return;
            }
            case 2:
                ((Function0) this.target).invoke();
                liveDialog.dismiss();
                return;
            case 3: {
                DialogHelper11 helper = (DialogHelper11) this.target;
                // The pending subscription is disposed and the reference cleared, so a second call
                // finds null and skips disposal.
                Disposable4 disposable = helper.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                helper.disposable = null;
                BaseDialog dialog = helper.dialog;
                // The helper's dialog is dismissed and released before the field is cleared. After
                // that, the shared board state is reset.
                if (dialog != null) {
                    dialog.dismiss();
                    DialogUtils.release(dialog);
                }
                helper.dialog = null;
                BoardStateManager.store.getState().reset();
                liveDialog.dismiss();
                return;
            }
            case 4: {
                liveDialog.dismiss();
                DraftStore store = BoardStateManager.store;
                // After the reset, an existing current state is moved to status 2 and committed.
                // If the current or next state is null, the commit is skipped, but the editor is
                // still set back to NORMAL.
                store.getState().reset();
                BoardState3 currentState = store.getState().getCurrentState();
                if (currentState != null) {
                    BoardState3 nextState = currentState.withStatus(2);
                    if (nextState != null) {
                        store.getState().setCurrentState(nextState);
                        store.getState().commit();
                    }
                }
                ((DraftPresenter2) this.target).boardViewModel.setEditorState(EditorState.NORMAL);
                return;
            }
            case 5:
                liveDialog.dismiss();
                ((DraftPresenter2) this.target).setSelectedTemplate(null);
                return;
            case 6:
                liveDialog.dismiss();
                ((Function0) this.target).invoke();
                return;
            case 7: {
                // The editor's subscription is disposed, then its content view is set to blank
                // strings and cleared before the dialog is dismissed.
                TemplateEditorPresenter editorPresenter = ((NoticeBoardDialog2) this.target).editorPresenter;
                Disposable4 disposable = editorPresenter.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                editorPresenter.disposable = null;
                editorPresenter.contentView.setContent("", "", true);
                ViewUtils.clear(editorPresenter.contentView);
                liveDialog.dismiss();
                return;
            }
            case 8: {
                TemplateItem templateItem = ((TemplateViewHolder) this.target).templateItem;
                // The delete goes through the item's repository first. Then a DELETE event is
                // logged with the template id, a fixed "personal" label and the board type's name.
                templateItem.repository.deleteTemplate(templateItem.template.noticeboardTemplateId);
                EventType9 eventType = EventType9.DELETE;
                Long templateId = ((TemplateViewHolder) this.target).templateItem.template.noticeboardTemplateId;
                NoticeBoardType boardType = ((TemplateViewHolder) this.target).templateItem.boardType;
                EventLogger18.logTemplateEvent(eventType, templateId, "personal", MultiCanvasUtils.getTypeName(boardType), "in_spots");
                liveDialog.dismiss();
                return;
            }
            case 9:
                // The confirm button gets a type 7 listener on the same dialog, and cancel gets
                // the shared no-op action. The dialog that triggered this case is not dismissed
                // here.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(((NoticeBoardDialog2) this.target).getContext());
                alertDialogBuilder.title = "Stop template creating?";
                alertDialogBuilder.setMessage("Your operation will be clear");
                alertDialogBuilder.setPositiveButton("confirm", new NoticeboardDialogListener((NoticeBoardDialog2) this.target, 7));
                alertDialogBuilder.setNegativeButton("cancel", NoOpDialogAction.instance);
                ViewUtils.show(alertDialogBuilder.create());
                return;
            default:
                return;
        }
    }
}
