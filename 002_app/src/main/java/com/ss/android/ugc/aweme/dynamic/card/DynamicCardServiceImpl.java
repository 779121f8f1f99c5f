/*
 * Implements the dynamic card service: it decodes card bytes to find a default size, picks one of
 * two frame types, forwards card binding to a shared helper, and hands out the bridge class list
 * and the card ability. Those last two come either from lazy values or from fields filled on the
 * first call. The choice rests on the sign of a feature flag read once per instance. Because the
 * lazy values and the getters test the same final flag, a getter only reads a lazy value that was
 * actually created.
 */
package com.ss.android.ugc.aweme.dynamic.card;

import common.AbilityFactory;
import common.AssemComponent;
import common.AssemHost;
import app.ui.BaseBridgeMethod;
import common.BasicCardFrame;
import common.CardAbility;
import common.CardFrame;
import common.ClassListFactory;
import common.ClassReflector;
import common.CoroutineCallback;
import common.DefaultCardAbility;
import common.DynamicCardComponentA;
import common.DynamicCardComponentB;
import common.DynamicCardComponentC;
import common.DynamicCardComponentD;
import common.DynamicCardComponentE;
import common.DynamicCardComponentF;
import common.DynamicCardComponentG;
import common.DynamicCardHelper;
import common.DynamicCardProto;
import common.DynamicInfoConverter;
import common.DynamicInfoProto;
import common.FeatureFlags9;
import common.FrameCallbacks;
import common.FrameConfig;
import common.FrameOptions;
import common.FrameStyle;
import common.LazyFactory;
import common.LazyValue;
import common.ListFactory;
import common.MediaCardProto;
import common.ModernCardFrame;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.dynamic.card.api.DynamicCardService;
import com.ss.android.ugc.aweme.dynamic.card.assem.DynamicCardAbilityAssem;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;
import com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.ByteString;

public final class DynamicCardServiceImpl implements DynamicCardService {
    /**
     * Cache for the class list, filled on the first getCardClasses call when the flag is zero or
     * positive; it stays null while the flag is negative.
     */
    public List cardClasses;
    /**
     * Cache for the ability, filled by getCardAbility only in the zero-or-positive flag case.
     */
    public DefaultCardAbility cardAbility;
    // A negative flag selects the lazily created values below.
    public final int featureFlag = FeatureFlags9.value;
    /**
     * Null unless the flag is negative, and then built from AbilityFactory; getCardAbility reads
     * it only in that same case.
     */
    public final LazyValue lazyAbility = featureFlag < 0 ? LazyFactory.create(new AbilityFactory()) : null;
    /**
     * Null unless the flag is negative, and then built from ClassListFactory for getCardClasses.
     */
    public final LazyValue lazyClasses = featureFlag < 0 ? LazyFactory.create(new ClassListFactory()) : null;

    /**
     * Returns the card's default width and height, or null when the decoded proto, its
     * dynamic_card, its dynamic_info or the converted component is missing. For example, a
     * component with defaultWidth 300 and defaultHeight 200 gives Pair(300, 200).
     */
    @Override
    public final Pair<Integer, Integer> getCardSize(ByteString bytes) {
        MediaCardProto proto;
        proto = MediaCardProto.ADAPTER.decode(bytes);
        Pair size = null;
        if (proto != null) {
            DynamicCardProto dynamic_card;
            dynamic_card = proto.dynamic_card;
            if (dynamic_card != null) {
                DynamicInfoProto dynamic_info;
                dynamic_info = dynamic_card.dynamic_info;
                if (dynamic_info != null) {
                    DynamicInfoComponent component;
                    component = DynamicInfoConverter.convert(dynamic_info);
                    if (component != null) {
                        size = new Pair(component.defaultWidth, component.defaultHeight);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Picks ModernCardFrame when options.enabled is true and BasicCardFrame otherwise, passing all
     * five arguments unchanged to either one.
     */
    @Override
    public final CardFrame createCardFrame(IMDynamicCardFrame container, FrameConfig config, FrameCallbacks callbacks, FrameStyle style, FrameOptions options) {
        return options.enabled ?
                (CardFrame) new ModernCardFrame(container, config, callbacks, style, options) :
                (CardFrame) new BasicCardFrame(container, config, callbacks, style, options);
    }

    /**
     * Forwards every argument to DynamicCardHelper.INSTANCE and returns its result as is, so any
     * suspension through continuation comes from the helper.
     */
    @Override
    public final Object bindCard(ViewGroup root, ByteString bytes, String userName, Float scale, Map<String, ? extends Object> params, Map<String, ? extends Object> imeInfo, Function0<Unit> onVisible, Function0<Unit> onInvisible, CoroutineCallback<? super View> continuation) {
        return DynamicCardHelper.INSTANCE.bindCard(root, bytes, userName, scale, params, imeInfo, onVisible, onInvisible, continuation);
    }

    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> getCardClasses() {
        if (featureFlag < 0) {
            return (List) lazyClasses.getValue();
        } else {
            List cls;
            cls = cardClasses;
            // The first call in the non-negative flag branch builds the list of the seven
            // component classes; later calls return that same list object.
            if (cls == null) {
                cls = ListFactory.listOf(
                        DynamicCardComponentA.class,
                        DynamicCardComponentB.class,
                        DynamicCardComponentC.class,
                        DynamicCardComponentD.class,
                        DynamicCardComponentE.class,
                        DynamicCardComponentF.class,
                        DynamicCardComponentG.class
                );
                cardClasses = cls;
            }
            return cls;
        }
    }

    @Override
    public final CardAbility getCardAbility() {
        if (featureFlag < 0) {
            return (CardAbility) lazyAbility.getValue();
        } else {
            DefaultCardAbility ability;
            ability = cardAbility;
            // Stores the shared DefaultCardAbility.INSTANCE on first use, so later calls return
            // the cached field.
            if (ability == null) {
                ability = DefaultCardAbility.INSTANCE;
                cardAbility = ability;
            }
            return ability;
        }
    }

    @Override
    public final AssemComponent<? extends AssemHost> getAssemProvider() {
        // Asks ClassReflector to build an object for DynamicCardAbilityAssem, then casts it
        // through the raw AssemComponent type to the declared generic type.
        return (AssemComponent<? extends AssemHost>) (AssemComponent) ClassReflector.create(DynamicCardAbilityAssem.class);
    }

}
