/*
 * Compose lambda that, depending on kind, either draws one FAQ category row or sets up the
 * up-right icon of a settings dialog. Each of the two constructors fills the shared slots
 * differently, and invoke dispatches on kind to a static body that casts those slots back to the
 * types stored there. Kind 0 therefore needs the FAQ constructor and kind 1 the dialog one. Each
 * body is skipped when the composer reports nothing changed, and caches its callbacks in
 * remembered slots that are rebuilt only when their inputs change. The category row emits a layout
 * node wrapping the shared row renderer; the icon branch resolves an UpRightIconViewModel, stores
 * it on the dialog helper and binds it to the icon config.
 */
package kotlin.jvm.internal;

import app.ui.AiCommentaryUtils;
import app.ui.AppTheme;
import app.ui.ApplierMarker;
import ui.BattleState;
import ui.BoxAlignment;
import app.ui.BoxLayout;
import app.ui.CacheHolder4;
import ui.ClassRefs;
import ui.ComposableBlock;
import app.ui.ComposableLambdaFactory;
import app.ui.ComposeHelper2;
import app.ui.ComposeKeyHelper;
import app.ui.ComposeNodeFactory;
import app.ui.ComposeSetter;
import app.ui.ComposeSetter2;
import ui.ComposeTimer;
import ui.ComposerEmpty;
import app.ui.DialogHelper7;
import app.ui.DialogHost6;
import app.ui.EffectHelper;
import ui.EmptyTextIconSource;
import ui.EmptyViewModelExtras;
import ui.FaqChildrenContent;
import ui.FaqIconLoader;
import ui.IconPainterFactory;
import ui.LambdaBase;
import ui.LayoutPolicy;
import ui.LocalValues;
import ui.Logger7;
import ui.Modifier2;
import app.ui.ModifierCompanion;
import app.ui.ServiceLocator18;
import ui.StringBuilderUtils;
import app.ui.StringUtils4;
import ui.TextIconSource;
import ui.UiComposer;
import ui.UpRightIconBinder;
import ui.UpRightIconConfig;
import ui.UpRightIconType;
import ui.UpRightIconVisibilityEffect;
import ui.ViewModelBuilder;
import ui.ViewModelExtras;
import ui.ViewModelFactoryInfo;
import ui.ViewModelResolver;
import ui.ViewModelStoreProvider;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem;
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ComposeStyleCache;

import node.ComposeUi;

public class FaqCategoryComposable extends LambdaBase implements Function2 {
    /**
     * Selects the body invoke runs: 0 for the category row, 1 for the up-right icon; any other
     * value makes invoke return null instead of Unit.
     */
    public final int kind;

    // Shared slots: their content depends on which constructor built the composable.
    public Object host;
    /**
     * Holds the FaqSubCategoryItem for kind 0 and the LifecycleOwner for kind 1; each body's casts
     * rely on this mapping.
     */
    public Object target;
    public Object model;
    public Object source;
    public boolean enabled;
    public boolean option;
    /**
     * Holds the selection Function1 for kind 0 and the UpRightIconConfig handed to the binder for
     * kind 1.
     */
    public Object handler;

    /**
     * Builds the kind 0 form: the context goes to host, the item to target, the view model to
     * model, the selected-category supplier to source, the selection callback to handler, and the
     * page and divider flags to enabled and option.
     */
    public FaqCategoryComposable(Context context, FaqSubCategoryItem item, CSPComposeViewModel viewModel,
                                 Function0 selectedCategoryProvider, Function1 onCategorySelected,
                                 boolean isCurrentPage, boolean showDivider, int kind) {
        super(2);
        this.kind = kind;
        this.host = context;
        this.target = item;
        this.model = viewModel;
        this.source = selectedCategoryProvider;
        this.enabled = isCurrentPage;
        this.option = showDivider;
        this.handler = onCategorySelected;
    }

    /**
     * Builds the kind 1 form: canShow lands in enabled and isHost in option, so here enabled gates
     * the setting icon instead of marking the current page.
     */
    public FaqCategoryComposable(boolean canShow, DialogHelper7 helper, boolean isHost, LifecycleOwner owner,
                                 DataChannel channel, DialogHost6 dialogHost, UpRightIconConfig config, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = canShow;
        this.host = helper;
        this.option = isHost;
        this.target = owner;
        this.model = channel;
        this.source = dialogHost;
        this.handler = config;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return categoryItem(this, composer, changed);
            case 1:
                return upRightIcon(this, composer, changed);
            default:
                return null;
        }
    }

    public static final Object categoryItem(FaqCategoryComposable action, Object composer, Object changedFlags) {
        UiComposer c = (UiComposer) composer;
        // The body is skipped when the low two bits of the changed flags are 2 and the composer
        // allows skipping. For example, flags 6 give 6 & 3 = 2 and skip, while flags 1 give 1 and
        // recompose.
        if ((((Number) changedFlags).intValue() & 3) == 2 && c.skipping()) {
            c.skipToGroupEnd();
        } else {
            // Loads the category image from its URL, with a bundled raw icon as fallback; an
            // EmptyTextIconSource result means there is no usable icon.
            TextIconSource icon = FaqIconLoader.load((Context) action.host,
                    ((FaqSubCategoryItem) action.target).imageUrl, online.lihon.tiktok.R.raw.icon_misc_fill);
            String name = ((FaqSubCategoryItem) action.target).name;
            // A category with no usable icon or a blank name emits nothing, so it leaves no row at
            // all.
            if (!Intrinsics.areEqual(icon, EmptyTextIconSource.INSTANCE) && StringUtils4.hasText(name)) {
                float size = 20;
                // The painter is 20 by 20 and tinted with the theme colour i4.
                CacheHolder4 painter = IconPainterFactory.create(icon, AppTheme.colors(c).i4, size, size, false, c,
                        3456, 16);
                // Replace groups must open and close in matching pairs at the same point on every
                // composition; this one wraps the optional children content so the slots stay
                // aligned whether or not children exist.
                c.startReplaceGroup(1971573027);
                List<FaqSubCategoryItem> children = ((FaqSubCategoryItem) action.target).children;
                ComposableBlock categoryContent;
                // Only an item with at least one child gets nested content; a null or empty list
                // passes null to the renderer.
                if (children != null && !children.isEmpty()) {
                    FaqSubCategoryItem item = (FaqSubCategoryItem) action.target;
                    Context context = (Context) action.host;
                    CSPComposeViewModel viewModel = (CSPComposeViewModel) action.model;
                    categoryContent = ComposableLambdaFactory.remember(-1877499905,
                            new FaqChildrenContent(context, item, viewModel, name), c);
                } else {
                    categoryContent = null;
                }
                c.endReplaceGroup();
                ModifierCompanion modifierCompanion = Modifier2.COMPANION;
                // Builds the visibility key; for example, the name "Orders" yields
                // "Orders_category_visible_key".
                String visibleKey = StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append(name).append("_category_visible_key"));
                c.startReplaceGroup(-1633490746);
                // The visibility callback is rebuilt only when the item or name changed, or on the
                // first pass while the slot still holds the EMPTY marker; otherwise the cached
                // instance is reused.
                boolean visibilityChanged = c.changed((FaqSubCategoryItem) action.target) | c.changedInstance(name);
                FaqSubCategoryItem visibleItem = (FaqSubCategoryItem) action.target;
                Object visibilityValue = c.rememberedValue();
                if (visibilityChanged || visibilityValue == ComposerEmpty.EMPTY) {
                    visibilityValue = new FaqCategoryVisibilityAction(visibleItem, name, 17);
                    c.updateRememberedValue(visibilityValue);
                }
                Function0 onVisible = (Function0) visibilityValue;
                c.endReplaceGroup();
                Modifier2 rowModifier = BoxLayout.composed(modifierCompanion,
                        new FaqSettingsClickAction(onVisible, visibleKey, 21));
                FaqSubCategoryItem item = (FaqSubCategoryItem) action.target;
                Function0 selectedCategoryProvider = (Function0) action.source;
                CSPComposeViewModel viewModel = (CSPComposeViewModel) action.model;
                Context context = (Context) action.host;
                boolean isCurrentPage = action.enabled;
                boolean showDivider = action.option;
                Function1 onCategorySelected = (Function1) action.handler;
                LayoutPolicy policy = ComposeStyleCache.measurePolicy(BoxAlignment.TOP_START, false);
                int keyHash = ComposeKeyHelper.keyHash(c);
                LocalValues locals = c.currentLocals();
                Modifier2 materialized = BoxLayout.materialize(c, rowModifier);
                ComposeNodeFactory nodeFactory = ComposeUi.ComposeNodeFactories.nodeFactory;
                // The node can only be emitted through the expected applier type; any other
                // applier ends composition with an exception.
                if (!(c.applier() instanceof ApplierMarker)) {
                    ComposeKeyHelper.invalidApplier();
                    throw null;
                }
                c.startNode();
                // On first insertion a fresh node is created from the factory; on recomposition
                // the existing node is reused and only updated by the setters below.
                if (c.inserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                ComposeSetter.set(c, policy, ComposeUi.ComposeNodeFactories.setMeasurePolicy);
                ComposeSetter.set(c, locals, ComposeUi.ComposeNodeFactories.setLocals);
                ComposeSetter2 setKeyHash = ComposeUi.ComposeNodeFactories.setKeyHash;
                // The composite key hash is written to the node only on insertion or when it
                // differs from the remembered value, which avoids a redundant apply on each
                // recomposition.
                if (c.inserting() || !Intrinsics.areEqual(c.rememberedValue(), keyHash)) {
                    c.updateRememberedValue(keyHash);
                    c.apply(keyHash, setKeyHash);
                }
                ComposeSetter.set(c, materialized, ComposeUi.ComposeNodeFactories.setModifier);
                c.startReplaceGroup(-1224400529);
                // The click task captures five inputs, so a change to any one of them replaces it;
                // otherwise the remembered task is reused.
                boolean clickChanged = c.changed(item) | c.changedInstance(name)
                        | c.changedInstance(selectedCategoryProvider) | c.changed(viewModel) | c.changed(context);
                Object clickValue = c.rememberedValue();
                if (clickChanged || clickValue == ComposerEmpty.EMPTY) {
                    clickValue = new LiveFaqCardBindTask(item, name, selectedCategoryProvider, viewModel, context, 1);
                    c.updateRememberedValue(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                c.endReplaceGroup();
                // The row receives the throttled wrapper from ComposeTimer.throttle, not onClick
                // itself.
                Function0 throttledClick = ComposeTimer.throttle(1, 0L, c, onClick);
                // The row is marked selected when the supplier's current value equals this name;
                // for example, a supplier returning "Orders" selects the "Orders" row. The
                // supplier is read on every composition, not cached.
                boolean selected = Intrinsics.areEqual(selectedCategoryProvider.invoke(), name);
                c.startReplaceGroup(-1633490746);
                boolean selectChanged = c.changedInstance(onCategorySelected) | c.changedInstance(name);
                Object selectValue = c.rememberedValue();
                // The selection callback depends only on onCategorySelected and the name.
                if (selectChanged || selectValue == ComposerEmpty.EMPTY) {
                    selectValue = new FaqCategoryClickAction(name, onCategorySelected, 12);
                    c.updateRememberedValue(selectValue);
                }
                Function1 onSelect = (Function1) selectValue;
                c.endReplaceGroup();
                // Renders the row from the name, the icon painter, the page and divider flags, the
                // throttled click, the selection callback, the optional children content and the
                // selected state; the trailing content lambda is keyed on the item.
                ComposeHelper2.render(null, name, 2, null, false, false, null, false, painter, false, null,
                        isCurrentPage, showDivider, null, null, null, null, null, throttledClick, null, null,
                        onSelect, categoryContent, selected,
                        ComposableLambdaFactory.remember(1294926235, new LiveShowEditCallback(item, 273), c),
                        c, 384, 0, 24576, 1828601);
                // Closes the node opened by startNode; the two calls must pair or the composer's
                // slots fall out of step.
                c.endNode();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object upRightIcon(FaqCategoryComposable action, Object composer, Object changedFlags) {
        UiComposer c = (UiComposer) composer;
        if ((((Number) changedFlags).intValue() & 3) == 2 && c.skipping()) {
            c.skipToGroupEnd();
        } else {
            boolean canShowSettingIcon;
            // The icon flag is false unless enabled is set. When enabled, it is true only if
            // team-pair match, icy-clash match, AI commentary or the helper's forceSettingIcon is
            // on, and the battle state looked up for isHost compares below INVITED. For example,
            // with team-pair on but the state at INVITED, the flag is false.
            if (action.enabled) {
                DialogHelper7 helper = (DialogHelper7) action.host;
                boolean isHost = action.option;
                boolean enable = LiveMatchTeamPairSetting.INSTANCE.isEnable();
                canShowSettingIcon = true;
                if (!enable && !LiveCoHostIcyClashMatchSetting.INSTANCE.isEnable() && !AiCommentaryUtils.isEnabled()
                        && !helper.forceSettingIcon
                        || ServiceLocator18.get().stateOf(isHost).compareTo(BattleState.INVITED) >= 0) {
                    canShowSettingIcon = false;
                }
            } else {
                canShowSettingIcon = false;
            }
            // Logs the decision under a fixed tag on every composition that is not skipped.
            Logger7.info("GiftOnlySelectUtils", StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("getUpRightIconView canShowSettingIcon:").append(canShowSettingIcon)));
            c.startReplaceGroup(-1224400529);
            // The view model initializer is rebuilt whenever any of its six inputs changes,
            // including the flag just computed.
            boolean setupChanged = c.changed((LifecycleOwner) action.target) | c.changed((DataChannel) action.model)
                    | c.changedFlag(action.option) | c.changedFlag(canShowSettingIcon)
                    | c.changed((DialogHost6) action.source) | c.changed((DialogHelper7) action.host);
            LifecycleOwner owner = (LifecycleOwner) action.target;
            DataChannel dataChannel = (DataChannel) action.model;
            boolean isHost = action.option;
            DialogHost6 dialogHost = (DialogHost6) action.source;
            DialogHelper7 helper = (DialogHelper7) action.host;
            Object setupValue = c.rememberedValue();
            if (setupChanged || setupValue == ComposerEmpty.EMPTY) {
                setupValue = new UpRightIconSetupAction(owner, dataChannel, isHost, canShowSettingIcon, dialogHost,
                        helper, 2);
                c.updateRememberedValue(setupValue);
            }
            Function1 initializer = (Function1) setupValue;
            c.endReplaceGroup();
            c.startReplaceableGroup(419377738);
            // A ViewModelStoreOwner must be provided through composition locals; without one this
            // throws IllegalStateException.
            ViewModelStoreOwner storeOwner = ViewModelStoreProvider.current(c);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelBuilder builder = new ViewModelBuilder();
            // The factory holds a single initializer, registered for UpRightIconViewModel, which
            // is the remembered setup action.
            builder.addInitializer(initializer, ClassRefs.kotlinClass(UpRightIconViewModel.class));
            ViewModelFactoryInfo factoryInfo = builder.build();
            // Creation extras come from the owner's default factory when it offers one, and are
            // empty otherwise.
            ViewModelExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                    : EmptyViewModelExtras.EMPTY;
            ViewModel viewModel = ViewModelResolver.resolve(UpRightIconViewModel.class, storeOwner, factoryInfo,
                    extras, c);
            c.endReplaceableGroup();
            UpRightIconViewModel upRightIconViewModel = (UpRightIconViewModel) viewModel;
            ((DialogHelper7) action.host).iconViewModel = upRightIconViewModel;
            Boolean effectKey = canShowSettingIcon;
            c.startReplaceGroup(-1633490746);
            // The effect body is recreated when the view model or the flag changes, and launch is
            // keyed by the flag, so flipping canShowSettingIcon relaunches it.
            boolean effectChanged = c.changed(upRightIconViewModel) | c.changedFlag(canShowSettingIcon);
            Object effectValue = c.rememberedValue();
            if (effectChanged || effectValue == ComposerEmpty.EMPTY) {
                effectValue = new UpRightIconVisibilityEffect(upRightIconViewModel, canShowSettingIcon, null);
                c.updateRememberedValue(effectValue);
            }
            Function2 visibilityEffect = (Function2) effectValue;
            c.endReplaceGroup();
            EffectHelper.launch(effectKey, visibilityEffect, c);
            DialogHelper7 dialogHelper = (DialogHelper7) action.host;
            String faqIconUrl = dialogHelper.pendingFaqUrl;
            // A pending FAQ icon is applied once: its URL and index go to updateIcon, then both
            // are cleared so a later recomposition does not apply them again.
            if (faqIconUrl != null) {
                Integer faqIndex = dialogHelper.pendingFaqIndex;
                upRightIconViewModel.updateIcon(UpRightIconType.FAQ, new UpRightIconFaqAction(faqIconUrl, faqIndex, 2));
                dialogHelper.pendingFaqUrl = null;
                dialogHelper.pendingFaqIndex = null;
            }
            // Binds the view model to the stored UpRightIconConfig.
            UpRightIconBinder.bind(upRightIconViewModel, (UpRightIconConfig) action.handler, c, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
