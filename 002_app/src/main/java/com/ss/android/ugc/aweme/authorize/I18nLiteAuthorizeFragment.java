/*
 * Shows the signed-in user's profile on an authorization screen, with clickable links below it.
 * onCreate builds an AuthContext from the fragment arguments and takes the caller package from the
 * activity when the arguments have none. It then wires a platform depend and a presenter into an
 * AuthCommonViewModel, which is scoped to the activity so that sibling fragments can share it.
 * onCreateView inflates the layout and registers the view-tree owners. onViewCreated looks each
 * widget up lazily, caches it in a field and fills it from the current user. onDestroyView clears
 * those fields so the next view is looked up afresh.
 */
package com.ss.android.ugc.aweme.authorize;

import X.ActivityBinder;
import X.ActivityHost;
import X.AuthContext;
import X.AuthPresenter;
import X.AuthRequest;
import X.AuthRequestFactory;
import X.AuthViewModelFactory;
import X.AvatarImageView2;
import X.AvatarView;
import X.HostActivity;
import X.ImageLoader4;
import X.PageIdProvider;
import X.Result2;
import X.ResultFailure;
import X.ServiceLocator3;
import X.StringBuilderUtils;
import X.UserService2;
import X.VerifyBadgeBinder;
import X.ViewUtils;

import Y.FragmentClickListener;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.authorize.viewmodel.AuthCommonViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Arrays;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class I18nLiteAuthorizeFragment extends Fragment implements PageIdProvider {
    /**
     * Opaque page identifier string; it is kept exactly as written.
     */
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQ5PSc8HELIOSOiw2LGEaeX0iBSYnLQQ5PSc8Oiw2LAkhKSIhLCEn";
    /**
     * Widget fields start null and are filled on first lookup in onViewCreated. onDestroyView
     * resets them so they never point into a destroyed view.
     */
    public AvatarView avatarView;
    public TuxTextView nicknameView;
    public TuxTextView uniqueIdView;
    public TuxTextView descriptionView;
    public TuxTextView learnMoreView;
    public AuthCommonViewModel viewModel;
    public AwemeAuthorizePlatformDepend platformDepend;
    public AuthPresenter presenter;
    /**
     * Request context built in onCreate and handed to the view-model factory.
     */
    public AuthContext request;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthContext authContext = new AuthContext(getArguments());
        this.request = authContext;
        // Fall back to the calling activity's package when the arguments carry none.
        if (authContext.callerPackage == null) {
            authContext.callerPackage = requireActivity().getCallingPackage();
        }
        this.platformDepend = new AwemeAuthorizePlatformDepend(this);
        getContext();
        // The presenter and the factory below receive the same platformDepend instance.
        AuthPresenter authPresenter = new AuthPresenter(this.platformDepend);
        this.presenter = authPresenter;
        Application application = requireActivity().getApplication();
        AuthRequest create = AuthRequestFactory.create(getArguments());
        // Because the provider is keyed to the activity, the factory runs only when that activity
        // holds no AuthCommonViewModel yet. Otherwise the existing instance is returned and the
        // request, presenter and AuthRequest built here are not passed to it.
        this.viewModel = ViewModelProviders.of(requireActivity(), new AuthViewModelFactory(application, this.platformDepend, this.presenter, this.request, create)).get(AuthCommonViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without a parent container.
        View view = ViewUtils.inflate(R.layout.k2, layoutInflater, null);
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            if (view != null) {
                // Register this fragment as the view tree's lifecycle, view-model-store and saved-state owner.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // The binder receives the activity only when it implements ActivityHost; otherwise
                // it receives null.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view be released, and it forces fresh lookups
        // against the next view.
        this.avatarView = null;
        this.nicknameView = null;
        this.uniqueIdView = null;
        this.descriptionView = null;
        this.learnMoreView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Nothing is bound while the fragment has no context or when no user is signed in, so the
        // layout keeps its default content.
        if (getContext() != null) {
            User curUser = ((UserService2) ServiceLocator3.getInstance()).getCurUser();
            if (curUser != null) {
                View avatarView = this.avatarView;
                // Lookup pattern used for every widget: reuse the cached field, otherwise search
                // the current root view by id and cache the result.
                if (avatarView == null) {
                    View view2 = getView();
                    avatarView = view2 == null ? null : view2.findViewById(R.id.nhp);
                    this.avatarView = (AvatarView) avatarView;
                }
                ImageLoader4.loadAvatar((AvatarImageView2) avatarView, curUser.getAvatarThumb());
                TuxTextView tuxTextView = this.nicknameView;
                TuxTextView tuxTextView2 = tuxTextView;
                if (tuxTextView == null) {
                    View view3 = getView();
                    tuxTextView2 = view3 == null ? null : view3.findViewById(R.id.nhr);
                    this.nicknameView = tuxTextView2;
                }
                String nickname = curUser.getNickname();
                tuxTextView2.setText(nickname);
                String uniqueId = curUser.getUniqueId();
                tuxTextView = this.uniqueIdView;
                TuxTextView tuxTextView3 = tuxTextView;
                if (tuxTextView == null) {
                    View view4 = getView();
                    tuxTextView3 = view4 == null ? null : view4.findViewById(R.id.nhu);
                    this.uniqueIdView = tuxTextView3;
                }
                // The handle is shown with an '@' prefix, so a unique id of "abc" is displayed as
                // "@abc".
                tuxTextView3.setText(StringBuilderUtils.toText(StringBuilderUtils.create().append('@').append(uniqueId)));
                Context context = getContext();
                String customVerify = curUser.getCustomVerify();
                String enterpriseVerifyReason = curUser.getEnterpriseVerifyReason();
                tuxTextView = this.uniqueIdView;
                TuxTextView tuxTextView4 = tuxTextView;
                if (tuxTextView == null) {
                    View view5 = getView();
                    tuxTextView4 = view5 == null ? null : view5.findViewById(R.id.nhu);
                    this.uniqueIdView = tuxTextView4;
                }
                // The verification badge is attached to the same handle text view, using the
                // user's custom verify text and enterprise verify reason.
                VerifyBadgeBinder.bind(context, customVerify, enterpriseVerifyReason, (TextView) tuxTextView4);
                tuxTextView = this.descriptionView;
                TuxTextView tuxTextView5 = tuxTextView;
                if (tuxTextView == null) {
                    View view6 = getView();
                    tuxTextView5 = view6 == null ? null : view6.findViewById(R.id.nhl);
                    this.descriptionView = tuxTextView5;
                }
                // Fills the string resource's single placeholder with the unique id; copyOf with
                // length 1 produces the one-element argument array.
                String format = ViewUtils.format(getResources().getString(2131852027), Arrays.copyOf(new Object[]{curUser.getUniqueId()}, 1));
                tuxTextView5.setText(format);
                tuxTextView = this.descriptionView;
                if (tuxTextView == null) {
                    View view7 = getView();
                    tuxTextView = view7 == null ? null : view7.findViewById(R.id.nhl);
                    this.descriptionView = tuxTextView;
                }
                // Each listener pairs this fragment with its own code, 176 for the description and
                // 177 for learn-more.
                ViewUtils.setClickListener(tuxTextView, new FragmentClickListener(this, 176));
                tuxTextView = this.learnMoreView;
                TuxTextView tuxTextView6 = tuxTextView;
                if (tuxTextView == null) {
                    View view8 = getView();
                    tuxTextView6 = view8 == null ? null : view8.findViewById(R.id.nhk);
                    this.learnMoreView = tuxTextView6;
                }
                ViewUtils.setClickListener(tuxTextView6, new FragmentClickListener(this, 177));
            }
        }
    }
}
