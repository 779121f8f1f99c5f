package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import adapters.AssemObjectLambda
import adapters.SearchTouchListener
import adapters.ViewFocusRunnable
import app.ui.AbilityScope
import app.ui.AbilityScopeOwner
import app.ui.ActivityAttachedChecker
import app.ui.AssemContexts
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemVMOwnerScope
import app.ui.AssemVMStrategies
import app.ui.ContainerSelectionEvent
import app.ui.ContainerStateEvent
import app.ui.FocusListener
import app.ui.KeyboardHelper
import app.ui.LazyInitConfig
import app.ui.ScopeNode
import app.ui.ScreenDataProvider
import app.ui.SearchBarContainerVMInitializer
import app.ui.SearchBarHideEvent
import app.ui.SearchBarInputEvent
import app.ui.SearchBarShowEvent
import app.ui.SearchBarStateEvent
import app.ui.SearchBarVMInitializer
import app.ui.SearchTextWatcher
import app.ui.SelectorContext
import app.ui.SelectorScopes
import app.ui.StringBuilderUtils
import app.ui.SubscriberConfigs
import app.ui.ViewInsetsUtils
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils
import app.ui.click.ClickAction
import app.ui.click.ClickHandler
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchBarVM

class SelectorSearchBarAssem : UIContentAssem(), ViewTreeObserver.OnWindowFocusChangeListener, AbilityScopeOwner {

    // A negative mode keeps the lazy holders, otherwise the values are cached by hand
    val lazyMode: Int = LazyInitConfig.mode

    var cachedScreenDataProvider: ScreenDataProvider? = null

    var cachedShowKeyboard: Boolean? = null

    var showKeyboardWhenWindowFocus = false

    var hasAutoShownKeyboard = false

    var lastShownTime = 0L

    var isReadyToShow = false

    /**
     * Set when the keyboard was requested before the page was ready
     */
    var pendingShowKeyboard = false

    var defaultFactoryCache: ViewModelFactoryCache? = null

    var cachedScopeNode: ScopeNode? = null

    var cachedAbilityScope: AbilityScope? = null

    val searchBarVM: SelectorSearchBarVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeFor(this, SelectorSearchBarVM::class),
        AssemVMOwnerScope.INSTANCE,
        AssemVMStrategies.DEFAULT,
        AssemObjectLambda(SelectorSearchBarVM::class, 494),
        SearchBarVMInitializer.INSTANCE,
        null,
        true,
    )

    val selectorContainerVM: SelectorContainerVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeFor(this, SelectorContainerVM::class),
        AssemVMOwnerScope.INSTANCE,
        AssemVMStrategies.DEFAULT,
        AssemObjectLambda(SelectorContainerVM::class, 495),
        SearchBarContainerVMInitializer.INSTANCE,
        null,
        true,
    )

    val selectorComponentLazy: Lazy<*> = SelectorScopes.selectorSuperScope(this)

    val screenDataProviderLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS524S0100000_21_I1(this, 995)) else null

    val showKeyboardLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS524S0100000_21_I1(this, 997)) else null

    val keyboardHelper = KeyboardHelper()

    val searchEditTextLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 996))

    val clearIconLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 994))

    val placeholderLazy: Lazy<*> = lazy(AwS524S0100000_21_I1(this, 993))

    val selectorComponent: SelectorContext
        get() = selectorComponentLazy.value as SelectorContext

    val searchEditText: EditText?
        get() = searchEditTextLazy.value as EditText?

    val shouldAutoShowKeyboard: Boolean
        get() {
            if (lazyMode < 0) {
                return showKeyboardLazy!!.value as Boolean
            }
            var show = cachedShowKeyboard
            if (show == null) {
                var provider = cachedScreenDataProvider
                if (provider == null) {
                    provider = selectorComponent.screenDataProvider
                    cachedScreenDataProvider = provider
                }
                show = provider.showKeyboard.value
                cachedShowKeyboard = show
            }
            return show
        }

    fun requestSearchFocus() {
        val editText = searchEditText
        if (editText != null) {
            editText.requestFocus()
            HandlerHook.viewPost(editText, ViewFocusRunnable(editText, 36))
        }
    }

    fun showKeyboardIfReady() {
        if (!isReadyToShow) {
            pendingShowKeyboard = true
            return
        }
        if (!hasAutoShownKeyboard) {
            hasAutoShownKeyboard = true
            searchBarVM.setStateImmediate(AFwS187S0000000_21_I1.`get$arr$`(469))
        }
        requestSearchFocus()
    }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val cached = defaultFactoryCache
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = defaultFactoryCache
            if (current != null) {
                return current
            }
            val factories = arrayOf<Any>(SelectorContainerVM::class.java, AssemObjectLambda(this, 547))
            val created = ViewModelFactoryCache(factories, defaultViewModelProviderFactory)
            defaultFactoryCache = created
            return created
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ContactSelectorFragmentScope::class.java)
        return list
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ActivityAttachedChecker.check(hostActivity)
        searchEditText?.run {
            hint = selectorComponent.config.behaviorConfig.placeHolder
                ?: context?.getString(R.string.im_contact_search_hint)
            addTextChangedListener(SearchTextWatcher(this@SelectorSearchBarAssem, 13))

            onFocusChangeListener = FocusListener(this@SelectorSearchBarAssem)

            setOnTouchListener(SearchTouchListener(this@SelectorSearchBarAssem, 4))

            viewTreeObserver.addOnWindowFocusChangeListener(this@SelectorSearchBarAssem)
        }

        val clearIconView = clearIconLazy.value as TuxIconView?
        ViewUtils.setOnClick(ClickHandler(this, clearIconView, 6), clearIconView)

        val placeholderView = placeholderLazy.value as View?
        ViewUtils.setOnClick(ClickAction(this, 36), placeholderView)

        AssemEventBinder.subscribe(this, searchBarVM, SearchBarShowEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 212), 4)
        AssemEventBinder.subscribe(this, searchBarVM, SearchBarHideEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 213), 4)
        AssemEventBinder.subscribe(this, searchBarVM, SearchBarInputEvent.INSTANCE, SubscriberConfigs.unique(), AFwS226S0000000_13_I1.`get$arr$`(16), 4)
        AssemEventBinder.subscribe(this, selectorContainerVM, ContainerSelectionEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 195), 4)
        AssemEventBinder.subscribe(this, searchBarVM, SearchBarStateEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 208), 4)
        AssemEventBinder.subscribe(this, selectorContainerVM, ContainerStateEvent.INSTANCE, SubscriberConfigs.unique(), AwS586S0100000_21_I1(this, 210), 4)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("window get focus, showKeyboard: !hasAutoShownKeyboard_(").append(!hasAutoShownKeyboard)
                    .append(") || showKeyboardWhenWindowFocus(").append(showKeyboardWhenWindowFocus).append(')'),
            )
            if (selectorComponent.config.behaviorConfig.enableAutoShowKeyboard && (!hasAutoShownKeyboard || showKeyboardWhenWindowFocus)) {
                showKeyboardIfReady()
                showKeyboardWhenWindowFocus = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val builder = StringBuilderUtils.obtain().append("onResume onCall: hasWindowFocus ")
        StringBuilderUtils.release(
            builder.append(searchEditText?.hasWindowFocus())
                .append(" !hasAutoShownKeyboard_: ").append(!hasAutoShownKeyboard),
        )
        if (selectorComponent.config.behaviorConfig.enableAutoShowKeyboard) {
            val editText = searchEditText
            if (editText != null && editText.hasWindowFocus() && !hasAutoShownKeyboard) {
                showKeyboardIfReady()
                showKeyboardWhenWindowFocus = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val decorView = AssemContexts.activityOf(this)?.window?.decorView
        if (decorView != null) {
            // 8 is the IME insets type
            val isKeyboardShowing = ViewInsetsUtils.getRootInsets(decorView)?.isVisible(8) ?: false
            val builder = StringBuilderUtils.obtain()
                .append("onPause onCall, whether showKeyboard when window hasFocus: searchEditText#hasFocus(")
            StringBuilderUtils.release(
                builder.append(searchEditText?.hasFocus())
                    .append(") && isKeyboardShowing(").append(isKeyboardShowing).append(')'),
            )
            val editText = searchEditText
            if (editText != null && editText.hasFocus() && isKeyboardShowing) {
                showKeyboardWhenWindowFocus = true
            }
        }
    }

    fun getAbilityScope(): AbilityScope? {
        var scope = cachedAbilityScope
        if (scope == null) {
            var node = cachedScopeNode
            if (node == null) {
                node = AssemScopes.findScopeNode(this)
                cachedScopeNode = node
            }
            scope = AssemScopes.findAbilityScope(node, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
            cachedAbilityScope = scope
        }
        return scope
    }
}
