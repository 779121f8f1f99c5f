/*
 * Eight one-argument callbacks are packed into one class, and $t picks the body. The four slots l0
 * to l3 hold captured objects whose order depends on which constructor was used. Six bodies take a
 * component or panel and attach LiveData observers, bound to the LifecycleOwner in l0, that pass
 * on the captured objects. One body fills a beauty panel state with icons and repositories.
 * Another turns each ComposerBeauty into a BeautifyInfo while updating two shared IntRef flags.
 * Casts are unchecked, so each kind must be built with the constructor whose slot layout its body
 * reads.
 */
package kotlin.jvm.internal;

import app.ui.AdapterHolder;
import app.ui.ApiComponent;
import app.ui.BeautyPanelPresenter;
import app.ui.BeautyPanelState;
import app.ui.BottomPanel2;
import app.ui.CaptionComponent;
import app.ui.ComposerSession;
import app.ui.ContextProvider3;
import app.ui.DensityUtils3;
import app.ui.DiContainer;
import app.ui.EffectRepository9;
import app.ui.FilterRepository2;
import app.ui.IntRef;
import app.ui.LambdaBase;
import app.ui.ModelBuilder;
import app.ui.ObserverPair;
import app.ui.ResourceProvider;
import app.ui.SceneHost;
import app.ui.SpeedController;
import app.ui.TabSource2;
import app.ui.Tuple32;
import app.ui.ValueHolder3;

import app.observer.AdapterObserver;
import app.observer.AdapterObserver2;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.LiveEvent;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautifyInfo;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautifyTag;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS115S0400000_36_I1 extends LambdaBase implements Function1 {
    // selects which of the merged lambda bodies invoke() runs
    public final int $t;
    /**
     * The four slots are typed Object because each constructor stores different types in them. The
     * body for the kind decides how each slot is cast.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    public AwS115S0400000_36_I1(LifecycleOwner owner, DiContainer container, TabSource2 tabSource, ModelBuilder modelBuilder, int kind) {
        super(1);
        this.$t = kind;
        // The same four arguments are stored in two layouts. Kind 0 gets owner, container, tab
        // source, builder, as body 0 reads them. Any other kind gets owner, tab source, builder,
        // container, as body 3 reads them.
        if (kind != 0) {
            this.l0 = owner;
            this.l1 = tabSource;
            this.l2 = modelBuilder;
            this.l3 = container;
        } else {
            this.l0 = owner;
            this.l1 = container;
            this.l2 = tabSource;
            this.l3 = modelBuilder;
        }
    }

    /**
     * This layout is read by body 4: host, effect repository, filter repository, change callback.
     */
    public AwS115S0400000_36_I1(SceneHost host, EffectRepository9 repository, FilterRepository2 filterRepository, Function1 onChange, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = host;
        this.l1 = repository;
        this.l2 = filterRepository;
        this.l3 = onChange;
    }

    /**
     * This layout is read by body 7: owner, resource provider, speed controller, container.
     */
    public AwS115S0400000_36_I1(LifecycleOwner owner, ResourceProvider resourceProvider, SpeedController speedController, DiContainer container, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = owner;
        this.l1 = resourceProvider;
        this.l2 = speedController;
        this.l3 = container;
    }

    /**
     * This layout is read by bodies 1 and 2: owner, builder, container, tab source.
     */
    public AwS115S0400000_36_I1(LifecycleOwner owner, ModelBuilder modelBuilder, DiContainer container, TabSource2 tabSource, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = owner;
        this.l1 = modelBuilder;
        this.l2 = container;
        this.l3 = tabSource;
    }

    /**
     * This layout is read by body 6: owner, handler, speed controller, resource provider.
     */
    public AwS115S0400000_36_I1(LifecycleOwner owner, SafeHandler handler, SpeedController speedController, ResourceProvider resourceProvider, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = owner;
        this.l1 = handler;
        this.l2 = speedController;
        this.l3 = resourceProvider;
    }

    /**
     * Body 5 appends to the list and writes both IntRefs, so these objects are shared with whoever
     * built this callback. The caller reads the results after iterating.
     */
    public AwS115S0400000_36_I1(ArrayList infos, BeautyPanelPresenter presenter, IntRef appliedFlag, IntRef changeState, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = infos;
        this.l1 = presenter;
        this.l2 = appliedFlag;
        this.l3 = changeState;
    }

    public static Object invoke$0(AwS115S0400000_36_I1 self, Object o) {
        // The argument is cast through ApiComponent to ComposerSession, and any other runtime type
        // throws ClassCastException.
        ComposerSession session = (ComposerSession) (ApiComponent) o;
        // A new handler tied to the owner is made on every call and is given only to the state
        // observer.
        SafeHandler handler = new SafeHandler((LifecycleOwner) self.l0);
        session.getStateLiveData()
                .observe((LifecycleOwner) self.l0,
                new AdapterObserver((TabSource2) self.l2, handler, (DiContainer) self.l1, (ModelBuilder) self.l3, 3));

        LiveEvent event = session.getEventLiveData();
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        event.observe(owner, new ObserverPair<>((ModelBuilder) self.l3, (TabSource2) self.l2, (DiContainer) self.l1, session, owner));
        ((DiContainer) self.l1).resolve(AdapterHolder.class, null).start();
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS115S0400000_36_I1 self, Object o) {
        // Bodies 1 and 2 differ only in which holder they observe and in the last AdapterObserver2
        // argument.
        ValueHolder3 captionHolder = ((CaptionComponent) (ApiComponent) o).getCaptionHolder();
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        ModelBuilder modelBuilder = (ModelBuilder) self.l1;
        DiContainer container = (DiContainer) self.l2;
        TabSource2 tabSource = (TabSource2) self.l3;

        captionHolder.observe(owner, new AdapterObserver2(container, modelBuilder, tabSource, 10));
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS115S0400000_36_I1 self, Object o) {
        ValueHolder3 stickerState = ((ShortVideoComponentApi) (ApiComponent) o).getStickerState();
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        ModelBuilder modelBuilder = (ModelBuilder) self.l1;
        DiContainer container = (DiContainer) self.l2;
        TabSource2 tabSource = (TabSource2) self.l3;

        stickerState.observe(owner, new AdapterObserver2(container, modelBuilder, tabSource, 11));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS115S0400000_36_I1 self, Object o) {
        BottomPanel2 panel = (BottomPanel2) o;
        // Both panel streams are observed with the same captured objects. The two observers differ
        // only in their last argument.
        panel.getPanelLiveData()
                .observe((LifecycleOwner) self.l0,
                new AdapterObserver(panel, (TabSource2) self.l1, (ModelBuilder) self.l2, (DiContainer) self.l3, 4));

        panel.getSecondaryLiveData()
                .observe((LifecycleOwner) self.l0,
                new AdapterObserver(panel, (TabSource2) self.l1, (ModelBuilder) self.l2, (DiContainer) self.l3, 5));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS115S0400000_36_I1 self, Object o) {
        BeautyPanelState state = (BeautyPanelState) o;
        Context context = ContextProvider3.getContext((SceneHost) self.l0);
        // Without a context the icons are skipped, but the flags and repositories below are still
        // set.
        if (context != null) {
            TuxIconDrawable beautyIcon = new TuxIconDrawable(context, online.lihon.tiktok.R.raw.icon_2pt_beauty_beauty);
            beautyIcon.setTintColor(-1);
            beautyIcon.setIconWidth((int) DensityUtils3.dpToPx(32.0F, context));
            beautyIcon.setIconHeight((int) DensityUtils3.dpToPx(32.0F, context));
            TuxIconDrawable checkIcon = new TuxIconDrawable(context,
                    online.lihon.tiktok.R.raw.icon_color_right_bottom_checkbox);
            checkIcon.setIconWidth((int) DensityUtils3.dpToPx(28.0F, context));
            checkIcon.setIconHeight((int) DensityUtils3.dpToPx(28.0F, context));
            // LayerDrawable draws later entries on top, so the check icon sits above the beauty
            // icon.
            LayerDrawable layered = new LayerDrawable(new TuxIconDrawable[]{beautyIcon, checkIcon});
            state.iconPair = new Pair<>(2131827639, beautyIcon);
            state.layerPair = new Pair<>(2131827640, layered);
            state.iconFactory = new AwS539S0100000_36_I1(context, 1009);
        }

        // The panel is marked visible but not enabled whether or not icons were built.
        state.visible = true;
        state.enabled = false;
        state.repository = (EffectRepository9) self.l1;
        state.filterRepository = (FilterRepository2) self.l2;
        state.onChange = (Function1) self.l3;
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS115S0400000_36_I1 self, Object o) {
        ComposerBeauty beauty = (ComposerBeauty) o;
        ArrayList infos = (ArrayList) self.l0;
        BeautyPanelPresenter presenter = (BeautyPanelPresenter) self.l1;
        IntRef appliedFlag = (IntRef) self.l2;
        IntRef changeState = (IntRef) self.l3;
        // Tags start empty, so a beauty that fails the check below still adds an info with no
        // tags.
        ArrayList<BeautifyTag> tags = new ArrayList<>();
        // Items are processed only when the extra is not none and the presenter accepts the beauty
        // or the beauty asks to be added to nodes.
        if (!beauty.getExtra().isNone() && (presenter.shouldApply(beauty) || beauty.getAdd2Nodes())) {
            List<ComposerBeautyExtraBeautify.ItemsBean> items = beauty.getBeautifyExtra().getItems();
            if (items != null) {
                for (ComposerBeautyExtraBeautify.ItemsBean item : items) {
                    // resolveValue is called once per item with the same beauty. Only its first
                    // element, read as a Number, becomes the tag value.
                    Tuple32 resolved = presenter.resolveValue(beauty);
                    tags.add(new BeautifyTag(item.tag, ((Number) resolved.first).intValue()));
                    float computed = presenter.computeValue(beauty, item.tag, item.value);
                    // changeState moves from 0 to 2 when some item changed to zero, and to 1 when
                    // some item changed to non-zero. Once it is 1 it stays 1. An unchanged
                    // non-zero item also promotes 2 to 1. For example, (0.5, computed 0) gives 2,
                    // and a later (0.3, computed 0.3) gives 1.
                    if (item.value != computed) {
                        if (computed == 0.0F) {
                            if (changeState.element != 1) {
                                changeState.element = 2;
                            }
                            continue;
                        }
                        changeState.element = 1;
                        continue;
                    }
                    if (computed != 0.0F && changeState.element == 2) {
                        changeState.element = 1;
                    }
                }
            }

            // The flag is set whenever the check passed, even when the item list was null.
            appliedFlag.element = 1;
        }

        // One info per beauty is added, keyed by its effect id.
        infos.add(new BeautifyInfo(beauty.getEffect().getEffectId(), tags));
        return Unit.INSTANCE;
    }

    public static Object invoke$6(AwS115S0400000_36_I1 self, Object o) {
        ComposerSession session = (ComposerSession) (ApiComponent) o;
        session.getStateLiveData()
                .observe((LifecycleOwner) self.l0,
                new AdapterObserver2((SafeHandler) self.l1, (SpeedController) self.l2, (ResourceProvider) self.l3, 19));

        LiveEvent event = session.getEventLiveData();
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        event.observe(owner, new AdapterObserver((ResourceProvider) self.l3, (SpeedController) self.l2, session, owner, 9));
        return Unit.INSTANCE;
    }

    public static Object invoke$7(AwS115S0400000_36_I1 self, Object o) {
        ValueHolder3 captionHolder = ((CaptionComponent) (ApiComponent) o).getCaptionHolder();
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        ResourceProvider resourceProvider = (ResourceProvider) self.l1;
        SpeedController speedController = (SpeedController) self.l2;
        DiContainer container = (DiContainer) self.l3;

        captionHolder.observe(owner, new AdapterObserver2(resourceProvider, speedController, container, 17));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, o);
            case 1:
                return invoke$1(this, o);
            case 2:
                return invoke$2(this, o);
            case 3:
                return invoke$3(this, o);
            case 4:
                return invoke$4(this, o);
            case 5:
                return invoke$5(this, o);
            case 6:
                return invoke$6(this, o);
            case 7:
                return invoke$7(this, o);
            default:
                // Unknown kinds yield null instead of Unit.
                return null;
        }
    }
}
