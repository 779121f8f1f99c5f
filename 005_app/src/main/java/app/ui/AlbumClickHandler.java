/*
 * Handles a permission result for the album entry point. When the reported state is GRANTED, or
 * the check on the captured context passes, it refreshes the permission view model and opens the
 * album preview. The preview is opened through an ability looked up from the album view's host.
 * Otherwise it shows a cancelable rationale dialog whose buttons can open the permission settings,
 * and it records that the rationale was shown.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.IExtendAlbumAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlbumClickHandler extends LambdaBase implements Function2<String, PermissionState, Unit> {
    /**
     * Used for both the permission check and the state refresh; when null, the refresh is skipped.
     */
    public final Context context;
    public final VisualSearchTakePhotoFragment fragment;
    public final View albumView;

    @Override
    public final Object invoke(Object permKey, Object permState) {
        PermissionState state = (PermissionState)permState;;
        // Either condition leads to this branch, so a non-granted reported state still opens the
        // preview when the check on the context passes.
        if (state == PermissionState.GRANTED || PermissionChecker.getISGRANTED(context)) {
                PermissionVM vm = fragment.getPermissionVM3();
                Context ctx = context;
                if (ctx != null) {
                        ((AssemViewModel)vm).setState(new PermissionStateSetter(vm, ctx));
                }
                // The lookup starts from the host found for the album view; if no ability is
                // registered, the preview is skipped.
                IExtendAlbumAbility ability = (IExtendAlbumAbility)AbilityLocator.find(FragmentUtils.findHost(albumView, null), IExtendAlbumAbility.class, null);
                if (ability != null)
                        ability.showAlbumPreview(PreviewEntryKind.ICON_ALBUM, "click");
        } else {
                // The dialog needs a context resolved from the captured one; if none resolves,
                // nothing is shown and the rationale flag stays unchanged.
                Context activity = ActivityResolver.resolve(context);
                if (activity != null) {
                        String title = activity.getString(2131830227);
                        String msg = activity.getString(2131829345);
                        ViewResetAction reset = new ViewResetAction(fragment);
                        RetryAction retry = new RetryAction();
                        DismissAction dismiss = new DismissAction();
                        CancelAction cancel = new CancelAction();
                        DialogBuilder2 builder = new DialogBuilder2(activity);
                        builder.setTitle(title);
                        builder.setMessage(msg);
                        ((DialogBuilderBase)builder).cancelable = true;
                        DialogHelper.attach(builder, new ButtonListener(reset, retry, dismiss));
                        ((DialogBuilderBase)builder).setOnDismissListener(new DismissListener(cancel));
                        DialogPresenter presenter = new BuilderDialogPresenter(builder);
                        DialogShowHelper.track(presenter, "673");
                        presenter.show();
                        // Set only after show() is called, so the flag is raised only on a path
                        // that presents the dialog.
                        PermissionChecker.hasShownRationale = true;
                }
        }
        return Unit.INSTANCE;
    }

    public AlbumClickHandler(Context context, VisualSearchTakePhotoFragment fragment, View albumView) {
        super(2);
        this.context = context;
        this.fragment = fragment;
        this.albumView = albumView;
    }

}
