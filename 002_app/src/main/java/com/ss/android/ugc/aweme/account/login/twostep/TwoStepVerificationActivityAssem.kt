/*
 * Drives a two-step verification screen as a list-based page whose text, submit button, action
 * text and nav bar are redrawn from view-model state. onStart asks the view model to load the
 * status. The status and toggle request subscriptions show or hide loading while a request runs
 * and pass the Boolean result to renderState. renderState has two branches: in the true branch the
 * submit button calls turnOff, and in the false branch it calls turnOn. The optional
 * TwoStepViewOptions from the hierarchy data shapes both branches. Views, the activity, the
 * options and the loading dialog are built on first use, and lazyInitMode decides whether some of
 * them live in lazy holders or in the cached fields.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import X.AccessoryCell
import X.AccountService
import X.ActivityResolver
import X.ActivityScope
import X.ArrowAccessory
import X.AssemLazyValue
import X.AssemSchedulers
import X.AssemSubscriptions
import X.AssemVMConfigs
import X.AssemViewModelFactory
import X.AsyncLoading
import X.AttrResolver
import X.ButtonView
import X.HostActivity
import X.IconDrawableBuilder
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.LinkTextHelper
import X.ListConfig
import X.ListContentView
import X.LoadingDialog
import X.NavAction
import X.NavActionBuilder
import X.NavActions
import X.NavIconAction
import X.OnBackPressedHelper
import X.StateProviderFactory
import X.StringBuilderUtils
import X.ToastBuilder
import X.TwoStepManagementHierarchyData
import X.TwoStepVerificationActivityState
import X.TwoStepViewOptions
import X.ViewUtils
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.services.TwoStepVerificationService

/**
 * Every view is built against getContainerView().context, so none of the lazy values below may be
 * read before the container exists.
 */
class TwoStepVerificationActivityAssem : UIListContentAssem<TwoStepVerificationActivityViewModel>() {
    /**
     * The three cached fields are used only when lazyInitMode is zero or more; in negative mode
     * the matching lazy holders are used instead.
     */
    var cachedActivity: HostActivity? = null
    var cachedConfig: TwoStepViewOptions? = null
    var cachedLoadingView: LoadingDialog? = null

    // A negative mode keeps the lazy holders; otherwise the values are cached in the fields above on first access.
    val lazyInitMode: Int = LazyInitConfig.mode
    /**
     * getListAssem hands this view to the list base class, and onViewCreated gives it a vertical
     * LinearLayoutManager.
     */
    val recyclerViewLazy: LazyValue<ListContentView> = LazyFactory.create {
        ListContentView(getContainerView().context)
    }
    /**
     * The view model is created under ActivityScope. The key lambda returns the view-model class
     * name, and the second lambda passes its argument through unchanged.
     */
    override val vm: TwoStepVerificationActivityViewModel by run {
        val viewModelClass = TwoStepVerificationActivityViewModel::class

        AssemViewModelFactory.create(
                this,
                AssemViewModelFactory.ownerProvider(this, viewModelClass),
                ActivityScope.INSTANCE,
                AssemVMConfigs.DEFAULT,
                {
                    viewModelClass.java.name
                },
                {
                    it
                },
                null,
                true
        )
    }
    val navBarLazy: LazyValue<TuxNavBar> = LazyFactory.create {
        TuxNavBar(getContainerView().context)
    }
    val titleViewLazy: LazyValue<TextView> = LazyFactory.create {
        TextView(getContainerView().context)
    }
    val iconViewLazy: LazyValue<ImageView> = LazyFactory.create {
        ImageView(getContainerView().context)
    }
    val descriptionViewLazy: LazyValue<TuxTextView> = LazyFactory.create {
        TuxTextView(getContainerView().context)
    }
    val subtitleViewLazy: LazyValue<TextView> = LazyFactory.create {
        TextView(getContainerView().context)
    }
    val footerViewLazy: LazyValue<View> = LazyFactory.create {
        View(getContainerView().context)
    }
    val submitButtonLazy: LazyValue<ButtonView> = LazyFactory.create {
        ButtonView(getContainerView().context)
    }
    val actionTextViewLazy: LazyValue<TuxTextView> = LazyFactory.create {
        TuxTextView(getContainerView().context)
    }
    val hiddenViewLazy: LazyValue<View> = LazyFactory.create {
        View(getContainerView().context)
    }
    val bottomViewLazy: LazyValue<View> = LazyFactory.create {
        View(getContainerView().context)
    }
    /**
     * This holder is null unless lazyInitMode is negative. getLoadingView dereferences it only
     * under that same condition, and lazyInitMode is a val, so the two always agree.
     */
    val loadingViewLazy: LazyValue<LoadingDialog>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            LoadingDialog(getContainerView().context)
        }
    } else {
        null
    }
    val helperViewLazy: LazyValue<View> = LazyFactory.create {
        View(getContainerView().context)
    }
    val titleBarLazy: LazyValue<AccessoryCell> = LazyFactory.create {
        AccessoryCell(getContainerView().context)
    }
    /**
     * The hierarchy data comes from a state provider under a fixed string key and supplies both
     * the context used to find the activity and the viewOptions used as the screen config.
     */
    val hierarchyDataLazy: AssemLazyValue<TwoStepManagementHierarchyData> = AssemLazyValue(
            checkSupervisorPrepared(),
            StateProviderFactory(this, TwoStepManagementHierarchyData::class.java, "two_step_verification_management_hierarchy_data_key")
    )
    /**
     * This is null when there is no activity or when the intent has no "enter_from" extra.
     */
    val enterFromLazy: LazyValue<String?> = LazyFactory.create {
        getActivity()?.intent?.getStringExtra("enter_from")
    }
    /**
     * Like loadingViewLazy, this exists only in negative mode and resolves the activity from the
     * hierarchy data's context, giving null when that context is null.
     */
    val activityLazy: LazyValue<HostActivity?>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            val context = getHierarchyData().context

            if (context != null) {
                ActivityResolver.findActivity(context)
            } else {
                null
            }
        }
    } else {
        null
    }
    /**
     * The service is fetched and cast while the assem is being constructed, not on first use.
     */
    val verificationService: TwoStepVerificationService = AccountService.INSTANCE.getService() as TwoStepVerificationService
    val configLazy: LazyValue<TwoStepViewOptions?>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            getHierarchyData().viewOptions
        }
    } else {
        null
    }

    fun getActionTextView(): TuxTextView {
        return actionTextViewLazy.value
    }

    fun getHierarchyData(): TwoStepManagementHierarchyData {
        return hierarchyDataLazy.value
    }

    fun getNavBar(): TuxNavBar {
        return navBarLazy.value
    }

    fun getSubmitButton(): ButtonView {
        return submitButtonLazy.value
    }

    /**
     * In cached mode a null viewOptions leaves cachedConfig null, so every later call reads the
     * hierarchy data again. Only a non-null config stops further lookups.
     */
    fun getConfig(): TwoStepViewOptions? {
        if (lazyInitMode < 0) {
            return configLazy!!.value
        }

        var config = cachedConfig

        if (config == null) {
            config = getHierarchyData().viewOptions

            cachedConfig = config
        }

        return config
    }

    /**
     * This is the reverse of startLoading. The nav bar and action text are re-enabled only when a
     * config exists, matching the only case in which startLoading disabled them.
     */
    fun stopLoading() {
        ViewUtils.dismissSafely(getLoadingView())

        getSubmitButton().setLoading(false)

        if (getConfig() != null) {
            getNavBar().isEnabled = true

            getActionTextView().isEnabled = true
        }
    }

    /**
     * This shows the dialog, puts the submit button into its loading state and, when a config
     * exists, blocks the nav bar and action text so that the user cannot leave or trigger the
     * action mid-request.
     */
    fun startLoading() {
        ViewUtils.showSafely(getLoadingView())

        getSubmitButton().setLoading(true)

        if (getConfig() != null) {
            getNavBar().isEnabled = false

            getActionTextView().isEnabled = false
        }
    }

    /**
     * The same null-retry rule as getConfig applies: if the context is null or no activity is
     * found, nothing is cached and the lookup is repeated on the next call.
     */
    fun getActivity(): HostActivity? {
        if (lazyInitMode < 0) {
            return activityLazy!!.value
        }

        var activity = cachedActivity

        if (activity == null) {
            val context = getHierarchyData().context

            activity = if (context != null) {
                ActivityResolver.findActivity(context)
            } else {
                null
            }

            cachedActivity = activity
        }

        return activity
    }

    fun getEnterFrom(): String? {
        return enterFromLazy.value
    }

    /**
     * This dismisses the dialog if it is still showing when the assem is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        ViewUtils.dismissSafely(getLoadingView())
    }

    /**
     * A request that is still pending when the screen comes back to the foreground makes the
     * loading UI show again.
     */
    override fun onResume() {
        super.onResume()

        if (vm.state.pendingRequest is AsyncLoading<*>) {
            startLoading()
        }
    }

    /**
     * The status is reloaded on every start, so returning to the screen re-renders it through the
     * statusRequest subscription.
     */
    override fun onStart() {
        super.onStart()

        vm.loadStatus()
    }

    override fun getListAssem(): ListContentView {
        return recyclerViewLazy.value
    }

    override fun getListConfig(): ListConfig {
        return ListConfig()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        getListAssem().layoutManager = LinearLayoutManager(getContainerView().context)

        val bar = getNavBar()

        bar.setDividerVisible(false)

        // The nav bar background is set only if both the activity and the resolved theme color are
        // non-null; otherwise the bar keeps its default.
        val activity = getActivity()

        if (activity != null) {
            val background = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0_, activity)

            if (background != null) {
                bar.setNavBackground(background)
            }
        }

        // stopLoading runs before finish so that any open loading dialog is dismissed first.
        ViewUtils.setDebouncedClickListener(getActionTextView(), View.OnClickListener {
            stopLoading()

            getActivity()?.finish()
        })

        val actionTextView = getActionTextView()

        // When the config is null, or closeable is false or null, the second string is used.
        actionTextView.text = if (getConfig()?.closeable == true) {
            getActivity()?.getString(2131859838)
        } else {
            getActivity()?.getString(2131859834)
        }

        // Status results are rendered with actionSuccess false, so loading the status never shows
        // a toast. Only toggle results, rendered with true, can show one.
        vm.asyncSubscribe(TwoStepVerificationActivityState::statusRequest, AssemSchedulers.main(), {
            stopLoading()
        }, {
            startLoading()
        }) {
            renderState(it, false)
        }
        vm.asyncSubscribe(TwoStepVerificationActivityState::toggleRequest, AssemSchedulers.main(), {
            stopLoading()
        }, {
            startLoading()
        }) {
            renderState(it, true)
        }

        // The isLoading flag drives the same loading UI directly, independent of the two request
        // subscriptions.
        AssemSubscriptions.selectSubscribe(this, vm, TwoStepVerificationActivityState::isLoading, AssemSchedulers.main(), { _, loading: Boolean ->
            if (loading) {
                startLoading()
            } else {
                stopLoading()
            }
        }, 4)

        // When shouldFinish becomes true, the activity closes; a false value does nothing.
        AssemSubscriptions.selectSubscribe(this, vm, TwoStepVerificationActivityState::shouldFinish, AssemSchedulers.main(), { _, finished: Boolean ->
            if (finished) {
                getActivity()?.finish()
            }
        }, 4)

        // The whole block is skipped when context is null.
        context?.let { context ->
            LinkTextHelper.setTrailingLink(context, descriptionViewLazy.value, 4, View.OnClickListener {
                vm.openLearnMore(context)
            })

            val titleBar = titleBarLazy.value
            val accessory = ArrowAccessory(context, null)

            // The arrow scrolls to the last list item. For example, with 5 items it scrolls to
            // position 4.
            accessory.setOnClickAction(View.OnClickListener {
                val layoutManager = getListAssem().layoutManager

                layoutManager?.scrollToPosition(layoutManager.itemCount - 1)
            })

            titleBar.setAccessory(accessory)

            titleBar.setTitle(context.getString(2131859787))
        }
    }

    /**
     * The true branch wires the submit button to turnOff and the false branch wires it to turnOn.
     * Each call replaces the click listeners and nav actions set by the previous render, and both
     * branches finish by showing the list and the bottom view.
     */
    fun renderState(state: Boolean, actionSuccess: Boolean) {
        ViewUtils.dismissSafely(getLoadingView())

        ViewUtils.setVisibility(View.GONE, hiddenViewLazy.value)

        if (state) {
            titleViewLazy.value.text = context?.getString(2131859789).orEmpty()

            ViewUtils.setVisibility(View.VISIBLE, descriptionViewLazy.value)

            subtitleViewLazy.value.text = context?.getString(2131859810).orEmpty()

            // The visibility check runs before the submit button's visibility is set further down,
            // so it reflects the previous render. The toast appears only if the button was visible
            // before this toggle.
            if (actionSuccess && getSubmitButton().visibility == View.VISIBLE) {
                val activity = getActivity()

                if (activity != null) {
                    val toast = ToastBuilder(activity)

                    toast.setText(activity.getString(2131859790))

                    toast.show()
                }
            }

            ViewUtils.setVisibility(View.VISIBLE, helperViewLazy.value)

            ViewUtils.setVisibility(View.VISIBLE, titleBarLazy.value)

            ViewUtils.setVisibility(View.GONE, iconViewLazy.value)

            val submitButton = getSubmitButton()

            // The submit button and the footer both follow showSubmitButton; a null config or flag
            // hides them.
            ViewUtils.setVisibility(if (getConfig()?.showSubmitButton == true) {
                View.VISIBLE
            } else {
                View.GONE
            }, submitButton)

            getSubmitButton().text = context?.getString(2131859832).orEmpty()

            ViewUtils.setClickListenerWithFeedback(getSubmitButton(), View.OnClickListener {
                vm.turnOff()
            })

            val footerView = footerViewLazy.value

            ViewUtils.setVisibility(if (getConfig()?.showSubmitButton == true) {
                View.VISIBLE
            } else {
                View.GONE
            }, footerView)

            ViewUtils.setVisibility(View.GONE, getActionTextView())

            val activity = getActivity()

            if (activity != null) {
                // The trailing link on the description is set only when the config carries a
                // description.
                if (getConfig()?.description != null) {
                    LinkTextHelper.setTrailingLink(activity, descriptionViewLazy.value, 4, View.OnClickListener {
                        vm.openLearnMore(activity)
                    })
                }
            }

            val bar = getNavBar()
            val actions = NavActions()

            // In this branch a back action always closes the screen, whatever hideBackButton says.
            NavActionBuilder.addBackAction(actions, "") {
                getActivity()?.finish()
            }

            actions.showDivider = false

            bar.setNavActions(actions)

            // A system back press finishes the activity without calling stopLoading, unlike the
            // handler in the other branch.
            getActivity()?.onBackPressedDispatcher?.let {
                OnBackPressedHelper.addCallback(it, null, {
                    getActivity()?.finish()
                }, 3)
            }
        } else {
            titleViewLazy.value.text = context?.getString(2131859788).orEmpty()

            subtitleViewLazy.value.text = context?.getString(2131859811).orEmpty()

            ViewUtils.setVisibility(View.VISIBLE, descriptionViewLazy.value)

            // This mirrors the toast check above but with the opposite condition: the toast
            // appears only if the button was not visible before this render makes it visible.
            if (actionSuccess && getSubmitButton().visibility != View.VISIBLE) {
                val activity = getActivity()

                if (activity != null) {
                    val toast = ToastBuilder(activity)

                    toast.setText(activity.getString(2131859807))

                    toast.show()
                }
            }

            ViewUtils.setVisibility(View.GONE, helperViewLazy.value)

            ViewUtils.setVisibility(View.GONE, titleBarLazy.value)

            ViewUtils.setVisibility(View.VISIBLE, getSubmitButton())

            val submitButton = getSubmitButton()

            // The configured buttonText wins. If the config or its buttonText is null, a resource
            // string is used, and it becomes empty when context is null.
            submitButton.text = getConfig()?.buttonText ?: context?.getString(2131859809).orEmpty()

            ViewUtils.setClickListenerWithFeedback(getSubmitButton(), View.OnClickListener {
                vm.turnOn()
            })

            ViewUtils.setVisibility(View.VISIBLE, footerViewLazy.value)

            val actionTextView = getActionTextView()

            // The action text is shown only in this branch, and only when showActionText is true.
            ViewUtils.setVisibility(if (getConfig()?.showActionText == true) {
                View.VISIBLE
            } else {
                View.GONE
            }, actionTextView)

            // When hideBackButton is true and closeable is not, the nav actions are left
            // unchanged, so the bar keeps whatever a previous render set.
            if (getConfig()?.hideBackButton == true) {
                if (getConfig()?.closeable == true) {
                    val bar = getNavBar()
                    val actions = NavActions()
                    val closeAction = NavIconAction()

                    closeAction.applyDefaultStyle()

                    closeAction.iconRes = online.lihon.tiktok.R.raw.icon_x_mark

                    closeAction.contentDescription = ""

                    // The close icon, like the action text, dismisses loading before finishing.
                    closeAction.setOnClick {
                        stopLoading()

                        getActivity()?.finish()
                    }

                    actions.addActions(arrayOf<NavAction>(closeAction))

                    actions.showDivider = false

                    bar.setNavActions(actions)
                }
            } else {
                val bar = getNavBar()
                val actions = NavActions()

                NavActionBuilder.addBackAction(actions, "") {
                    getActivity()?.finish()
                }

                actions.showDivider = false

                bar.setNavActions(actions)
            }

            val activity = getActivity()

            if (activity != null) {
                // The icon is shown only for a non-null iconRes. Otherwise it keeps its earlier
                // visibility, and the true branch always hides it.
                val iconRes = getConfig()?.iconRes

                if (iconRes != null) {
                    ViewUtils.setVisibility(View.VISIBLE, iconViewLazy.value)

                    val iconView = iconViewLazy.value
                    val builder = IconDrawableBuilder()

                    builder.iconRes = iconRes

                    iconView.setImageDrawable(builder.build(activity))
                }

                val description = getConfig()?.description

                if (description != null) {
                    val descriptionView = descriptionViewLazy.value
                    val listener = View.OnClickListener {
                        vm.openLearnMore(activity)
                    }

                    try {
                        // The suffix is a space followed by a resource string. It is appended to
                        // the description, and the whole text is turned into a link that opens the
                        // learn-more page.
                        val suffix = StringBuilderUtils.release(StringBuilderUtils.obtain().append(" ").append(activity.getString(2131840930)))

                        LinkTextHelper.setSpannedText(
                                activity,
                                descriptionView,
                                LinkTextHelper.buildLinkText(activity, SpannableStringBuilder(description).append(suffix), true, listener)
                        )
                    } catch (e: Exception) {
                        // The description keeps its previous text when the link cannot be built.
                    }
                }
            }

            // Unlike the true branch, this back press also stops loading before finishing.
            getActivity()?.onBackPressedDispatcher?.let {
                OnBackPressedHelper.addCallback(it, null, {
                    stopLoading()

                    getActivity()?.finish()
                }, 3)
            }
        }

        ViewUtils.setVisibility(View.VISIBLE, getListAssem())

        ViewUtils.setVisibility(View.VISIBLE, bottomViewLazy.value)
    }

    /**
     * In cached mode the dialog is created once against the container context and reused, so
     * repeated show and dismiss calls all act on the same instance.
     */
    fun getLoadingView(): LoadingDialog {
        if (lazyInitMode < 0) {
            return loadingViewLazy!!.value
        }

        var loadingView = cachedLoadingView

        if (loadingView == null) {
            loadingView = LoadingDialog(getContainerView().context)

            cachedLoadingView = loadingView
        }

        return loadingView
    }

    /**
     * Returns false, which matches the non-empty onResume override above.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Returns false, which matches the non-empty onStart override above.
     */
    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
