/*
 * Runs the message box of a share panel. When the view is created it finds the mention-capable
 * edit text, the preview image and the emoji container, fills the hint and starting text from the
 * share package's extras, and puts that text into ShareContactListViewModel. The share package is
 * read through getSharePackage() from a lazily resolved ShareSession on each use. If the mention
 * feature is on and the item type supports it, a MentionEditDelegate is built and registered as an
 * ability, then unregistered in onDestroy; an attached flag keeps its text watcher from being
 * added or removed twice. onSelectionChanged shows or hides the edit area as the selection
 * changes, and starts loading the emoji panel while none exists.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import common.AbilityLocator;
import common.AbilitySource;
import common.AssemAbility;
import common.AssemEventListener;
import app.ui.AssemVMFactory;
import app.ui.AvatarImageView2;
import common.CollectionUtils;
import common.ContactListEvent;
import common.ContactListHandler;
import common.ContactListState;
import common.CoroutineLauncher;
import common.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import common.EditStateEvent;
import common.EditStateHandler;
import common.EditTextChangeListener;
import app.ui.EmojiIdMapper;
import common.EmojiItem;
import common.EmojiPanel;
import common.EmojiPanelBinder;
import common.EmojiPanelWidthCoroutine;
import common.EventTracking;
import app.ui.ExperimentGate4;
import app.ui.FragmentUtils3;
import common.JsonUtils;
import app.ui.KClassRef;
import common.KPropertyRef;
import common.KeyboardCallback;
import app.ui.LazyValue3;
import common.ListUtils;
import common.MapUtils;
import common.MentionEditText;
import common.MentionFeatureConfig;
import common.MentionTextWatcher;
import app.ui.NoopComponentMarker;
import common.PropertyRefImpl;
import common.ReflectionHelper;
import common.ShareConfig2;
import common.ShareConfigHolder;
import common.ShareEventLogger;
import common.ShareItemTypeChecker;
import app.ui.ShareSession;
import app.ui.StringResolver6;
import common.TouchListener2;
import common.ViewModelDefaultFactory;
import app.ui.ViewModelFactory;
import common.ViewModelKeyFactory;
import common.ViewUtils;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class SharePanelEditRootAssem extends UIContentAssem implements IKeyboardAbility, AbilitySource {
    /**
     * Holds the single property reference for the viewModel delegate, filled in the static block;
     * its descriptor string names getViewModel's signature and return type.
     */
    public static final KPropertyRef<Object>[] viewModelProperties;
    /**
     * The message edit text, null until onViewCreated runs and null if the view lacks that id, so
     * each use here checks it first.
     */
    public MentionEditText apiComponent;
    /**
     * Preview image, rounded to 4dp in onViewCreated; onSelectionChanged binds it to the package
     * or hides it.
     */
    public AvatarImageView2 buildFlag;
    /**
     * Container whose visibility follows the selection; finding it GONE when the selection becomes
     * non-empty is what triggers the panel-show log.
     */
    public FrameLayout creationVmLazy;
    /**
     * While this is null, onSelectionChanged goes on to launch the panel-loading coroutine; once
     * set, that method returns early and the panel's items feed the show log.
     */
    public EmojiPanel debugMatcherView;
    public View debugMatchByView;
    /**
     * Set only when the mention feature is enabled, the item type supports mentions and the edit
     * text exists; stays null otherwise, which onDestroy and the watcher setup check.
     */
    public MentionEditDelegate debugScoreView;
    /**
     * Resolves the ShareSession through ViewModelFactory on first read; getSharePackage is the
     * only reader here.
     */
    public final LazyValue3 editStickerScene = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, ShareSession.class, null));
    public final AssemVMLazy viewModel$delegate;
    public final AssemEventListener darkTextColors;

    static {
        PropertyRefImpl propertyReference = new PropertyRefImpl(SharePanelEditRootAssem.class, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/internalshare/impl/refactor/vm/ShareContactListViewModel;", 0);
        viewModelProperties = new KPropertyRef[]{propertyReference};
    }

    /**
     * Keys the view model delegate by the ShareContactListViewModel class, so getViewModel returns
     * the model the delegate resolves for that key.
     */
    public SharePanelEditRootAssem() {
        NoopComponentMarker componentMarker = NoopComponentMarker.INSTANCE;
        KClassRef viewModelClass = ReflectionHelper.kClassOf(ShareContactListViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        ViewModelKeyFactory keyFactory = new ViewModelKeyFactory(viewModelClass);
        ViewModelDefaultFactory defaultFactory = ViewModelDefaultFactory.INSTANCE;
        this.viewModel$delegate = AssemVMFactory.create(this, AssemVMFactory.keyOf(this, viewModelClass), componentMarker, dslBuilder, keyFactory, defaultFactory, null, true);
        this.darkTextColors = new AssemEventListener(this);
    }

    @Override
    public final void hideKeyboard() {
        // Does nothing before onViewCreated or when the view had no edit text.
        MentionEditText mentionEditText = this.apiComponent;
        if (mentionEditText != null) {
            KeyboardUtils.hideKeyboard(mentionEditText);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MentionEditDelegate mentionEditDelegate = this.debugScoreView;
        // The watcher is removed only if the attached flag is set, and the flag is cleared
        // afterwards so a later attach in onViewCreated adds it exactly once again.
        if (mentionEditDelegate != null && mentionEditDelegate.mentionHelper.attached) {
            MentionTextWatcher mentionTextWatcher = mentionEditDelegate.mentionHelper;
            mentionEditDelegate.mentionHelper.editText.removeTextChangedListener(mentionTextWatcher.watcher);
            mentionEditDelegate.mentionHelper.attached = false;
        }
        // Repeats the feature and item-type checks used when the delegate was registered, so
        // unregistering is only attempted when registering could have happened.
        if (MentionFeatureConfig.isEnabled()) {
            BaseSharePackage sharePackage = getSharePackage();
            if (ShareItemTypeChecker.supportsMention(sharePackage != null ? sharePackage.itemType : null)) {
                AbilityLocator.unregister(this, OperationAssemScope.class, IShareMentionEditAbility.class, null);
            }
        }
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Joins this assem to the ability lookup once it has a parent, which is how provideAbility
        // comes to be queried.
        AbilityLocator.attach(this);
    }

    public final SharePackage getSharePackage() {
        ShareSession shareSession = (ShareSession) this.editStickerScene.getValue();
        // A missing session yields a null package; callers then treat it as having no extras and
        // an unsupported item type.
        if (shareSession == null) {
            return null;
        }
        return shareSession.sharePackage;
    }

    public final ShareContactListViewModel getViewModel() {
        return (ShareContactListViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view) {
        String string;
        BaseBundle bundle;
        BaseBundle bundle2;
        String message;
        TextView textView;
        String defaultHint;
        TextView textView3;
        MentionEditText mentionEditText2;
        CharSequence text;
        super.onViewCreated(view);
        // Each lookup may return null when the id is absent, which is why every later use of these
        // fields is null-checked.
        this.apiComponent = (MentionEditText) view.findViewById(R.id.pft);
        this.buildFlag = (AvatarImageView2) view.findViewById(R.id.pfs);
        this.creationVmLazy = (FrameLayout) view.findViewById(R.id.w3x);
        boolean mentionEnabled = MentionFeatureConfig.isEnabled();
        boolean hasHint = false;
        BaseSharePackage currentPackage = getSharePackage();
        boolean mentionSupported = ShareItemTypeChecker.supportsMention(currentPackage != null ? currentPackage.itemType : null);
        AvatarImageView2 avatarImageView22 = this.buildFlag;
        if (avatarImageView22 != null) {
            avatarImageView22.setCornerRadius(DpConverter.dp2px(4));
        }
        SharePackage sharePackage = getSharePackage();
        // Reads the hint from the extras key; a missing package, bundle or key, or an empty
        // string, leaves hasHint false and the string resource is used instead, e.g. a hint of ""
        // falls back to the resource text.
        if (!(sharePackage == null || (bundle = sharePackage.extras) == null)) {
            string = bundle.getString("default_edit_text_hint");
        } else {
            string = null;
        }
        if (string != null && string.length() != 0) {
            hasHint = true;
        }
        if (hasHint && (textView3 = this.apiComponent) != null) {
            textView3.setHint(string);
        } else if (!hasHint && (textView = this.apiComponent) != null && (defaultHint = StringResolver6.getString(2131837139)) != null) {
            textView.setHint(defaultHint);
        }
        SharePackage sharePackage2 = getSharePackage();
        // Any missing link in the package, extras, key chain gives an empty message, so the block
        // below runs only for a non-empty preset message.
        if (sharePackage2 == null || (bundle2 = sharePackage2.extras) == null || (message = bundle2.getString("default_edit_text_msg")) == null) {
            message = "";
        }
        if (message.length() > 0) {
            MentionEditText textView2 = this.apiComponent;
            if (textView2 != null) {
                // The experiment gate picks between the context-aware emoji parse and the plain
                // parse's text field.
                if (ExperimentGate4.isEnabled()) {
                    text = EmojiIdMapper.parse(textView2.getContext(), message);
                } else {
                    text = EmojiIdMapper.parseText(message).text;
                }
                textView2.setText(text);
                // Moves the cursor to the end of the preset text, e.g. a 5-character message
                // leaves the selection at 5.
                textView2.setSelection(textView2.length());
            }
            // Seeds the view model with the preset message so its state matches the text before
            // any user edit.
            getViewModel().setState(new ContactListState(message));
        }
        View view2 = this.apiComponent;
        if (view2 != null) {
            view2.setOnTouchListener(new TouchListener2());
        }
        if (mentionEnabled && mentionSupported && (mentionEditText2 = this.apiComponent) != null) {
            MentionEditDelegate mentionEditDelegate = new MentionEditDelegate(mentionEditText2, getViewModel());
            this.debugScoreView = mentionEditDelegate;
            AbilityLocator.register(this, OperationAssemScope.class, mentionEditDelegate, IShareMentionEditAbility.class, null, null);
            // The keyboard monitor needs a hosting fragment; without one the delegate still works
            // but gets no keyboard callbacks.
            Fragment fragment = FragmentUtils3.findFragment(this);
            if (fragment != null) {
                MentionEditText mentionEditText = mentionEditDelegate.host;
                KeyboardCallback keyboardCallback = new KeyboardCallback(mentionEditDelegate);
                new KeyBoardMonitor(fragment).observe(mentionEditText, keyboardCallback);
            }
        }
        TextView textView4 = this.apiComponent;
        if (textView4 != null) {
            // Added after the preset text was set above, so that setText does not reach this
            // listener; the mention watcher is attached next and refresh() brings it in line with
            // the text already present.
            textView4.addTextChangedListener(new EditTextChangeListener(this));
            MentionEditDelegate mentionEditDelegate2 = this.debugScoreView;
            if (mentionEditDelegate2 != null) {
                MentionTextWatcher mentionTextWatcher = mentionEditDelegate2.mentionHelper;
                if (!mentionTextWatcher.attached) {
                    mentionTextWatcher.editText.addTextChangedListener(mentionTextWatcher.watcher);
                    mentionEditDelegate2.mentionHelper.attached = true;
                    mentionEditDelegate2.mentionHelper.refresh();
                }
            }
        }
        // Both subscriptions tie this assem to the view model's contact-list and edit-state events
        // through the two handlers.
        SubscribeHelper.subscribe(this, getViewModel(), ContactListEvent.INSTANCE, null, new ContactListHandler(this), 6);
        SubscribeHelper.subscribe(this, getViewModel(), EditStateEvent.INSTANCE, null, new EditStateHandler(this), 6);
    }

    public final void onSelectionChanged(Set<?> set) {
        View view;
        boolean editBarPinned = getViewModel().isEditBarPinned();
        // An empty selection hides the edit area, container and keyboard, unless the view model
        // reports the edit bar as pinned, in which case the area stays shown.
        if (set.isEmpty() && !editBarPinned) {
            View contentView = LJJIZ();
            if (contentView != null) {
                ViewUtils.setVisibility(8, contentView);
            }
            FrameLayout frameLayout = this.creationVmLazy;
            if (frameLayout != null) {
                ViewUtils.setContainerVisibility(8, frameLayout);
            }
            hideKeyboard();
            return;
        }
        View contentView2 = LJJIZ();
        if (contentView2 != null) {
            ViewUtils.setVisibility(0, contentView2);
        }
        FrameLayout frameLayout2 = this.creationVmLazy;
        // Logging happens only on the hidden-to-visible change; repeated calls while the container
        // is already visible do not log again.
        if (frameLayout2 != null && frameLayout2.getVisibility() == 8) {
            EmojiPanel emojiPanel = this.debugMatcherView;
            if (emojiPanel != null) {
                // Logs the items shown when the hidden panel container becomes visible again.
                int count = emojiPanel.displayCount;
                List<EmojiItem> items = emojiPanel.getItems();
                // Collects every item's value, then keeps the first displayCount, e.g. 8 items
                // with displayCount 5 send the first 5 values as JSON under "reason", or "" if
                // serialization returns null.
                ArrayList<Object> values = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (EmojiItem item : items) {
                    values.add(item.value);
                }
                List shownValues = ListUtils.take(values, count);
                SharePackage sharePackage = getSharePackage();
                String json = JsonUtils.toJson(shownValues);
                String reason = json == null ? "" : json;
                Map map = MapUtils.mapOf(new Pair<>("reason", reason));
                IEventTrackingService service = EventTracking.service();
                ShareEventLogger.logPanelShow(sharePackage, count, null, map, service);
            }
        }
        FrameLayout frameLayout3 = this.creationVmLazy;
        if (frameLayout3 != null) {
            ViewUtils.setContainerVisibility(0, frameLayout3);
        }
        ShareConfig2 shareConfig2 = ShareConfigHolder.config;
        // A null config counts as not hiding, so the preview is bound.
        boolean hidePreview = shareConfig2 != null && shareConfig2.shouldHidePreview(getSharePackage());
        if (!hidePreview) {
            AvatarImageView2 avatarImageView2 = this.buildFlag;
            if (avatarImageView2 != null) {
                EmojiPanelBinder.bind(avatarImageView2, null, getSharePackage(), Boolean.FALSE);
            }
        } else {
            AvatarImageView2 avatarImageView2 = this.buildFlag;
            if (avatarImageView2 != null) {
                ViewUtils.applyVisibility(avatarImageView2, 8);
            }
        }
        // Once a panel exists nothing below runs, so the loading coroutine is not launched again
        // after it has been set.
        if (this.debugMatcherView != null) {
            return;
        }
        BaseSharePackage packageForFlag = getSharePackage();
        BaseBundle bundle;
        // The extras flag and supportsEmojiPanel both gate loading; a null package passes the
        // support check but, with no extras, counts as not disabled.
        boolean emojiPanelDisabled = packageForFlag != null && (bundle = packageForFlag.extras) != null && bundle.getBoolean("key_disable_emoji_panel");
        BaseSharePackage packageForSupport = getSharePackage();
        if (packageForSupport != null && !packageForSupport.supportsEmojiPanel()) {
            return;
        }
        if (!emojiPanelDisabled) {
            BaseSharePackage packageForWidth = getSharePackage();
            int width;
            // Passes the LJJIZ() view's current width only when the package asks for content width
            // and the view exists, otherwise -1.
            if (packageForWidth != null && packageForWidth.useContentWidth() && (view = LJJIZ()) != null) {
                width = view.getWidth();
            } else {
                width = -1;
            }
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.panelDispatcher), null, null, new EmojiPanelWidthCoroutine(this, width, null), 3);
        }
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        // Returns false, declaring that this assem's onParentSet is not empty so the parent-set
        // hook is run.
        return false;
    }

    @Override
    public final AssemAbility provideAbility(String str) {
        // Only the single ability key this assem serves is matched, by its hash.
        if (str.hashCode() != -1243879443) {
            return null;
        }
        return this;
    }
}
