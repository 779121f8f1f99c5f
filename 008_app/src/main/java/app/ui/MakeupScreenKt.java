/*
 * Renders the makeup exchange entry with composable functions. MakeupExchangeScreen logs its
 * properties, then builds a MakeupExchangeItemContent from text, onClick and tag when show is
 * true, and takes a separate branch otherwise. Both functions follow the same frame: they open a
 * group keyed by a fixed integer, skip the body when the changed bits and LIZ() allow it, and
 * attach an update object holding the same arguments to the end group.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.k;

import X._008T;
import X._008U;
import X._008Z;
import X._0092;
import X._009J;
import X._00ic;
import X._00qV;
import X._00uu;
import X._00vG;
import X._016H;
import X._01IG;
import X._01Yv;
import X._01Yw;
import X._01ZA;
import X._01x2;
import X._01x6;

public final class MakeupScreenKt {
    public static final void MakeupExchangeScreen(final MakeupExchangeProperties properties, _008Z composer, final int changed) {
        _01Yv startRestartGroup = composer.LJIIJ(410495855);
        // When the 6 bits of changed are unset, the check on properties gives 4 if true and 2 if
        // false, and that value is ORed in; bit 8 picks LJII over LJJIIJ for the check. The body
        // is skipped only when the low two bits equal 2 and LIZ() is true. For example, changed 0
        // and a true check give 4, and 4 & 3 is 0, so the body runs.
        if ((((changed & 6) == 0 ? (((changed & 8) == 0 ? startRestartGroup.LJJIIJ(properties) : startRestartGroup.LJII(properties)) ? 4 : 2) | changed : changed) & 3) != 2 || !startRestartGroup.LIZ()) {
            Logger41.log("MakeupScreen", "MakeupExchange, " + properties);
            if (properties.show) {
                // Each branch opens a group with its own key and closes it with LJJJJJL(false)
                // before leaving, keeping the open and close calls balanced.
                startRestartGroup.LJJIIJZLJL(1310270884);
                MakeupExchangeItem makeupExchangeItem = new MakeupExchangeItem(properties.text, properties.onClick, properties.tag);
                MakeupExchangeItemContent(makeupExchangeItem, startRestartGroup, 0);
                startRestartGroup.LJJJJJL(false);
            } else {
                startRestartGroup.LJJIIJZLJL(1310356382);
                k.LIZ(c.LJIJI(_009J.LIZ, (float) 0.3), startRestartGroup, 6);
                startRestartGroup.LJJJJJL(false);
            }
        } else {
            startRestartGroup.LIZJ();
        }
        // ScreenUpdate captures properties and changed, and it is stored only when LJJJJZ returns
        // a non-null end group.
        _01Yw endRestartGroup = startRestartGroup.LJJJJZ();
        if (endRestartGroup != null) {
            endRestartGroup.LIZLLL = new ScreenUpdate(properties, changed);
        }
    }

    public static final void MakeupExchangeItemContent(final MakeupExchangeItem item, _008Z composer, final int changed) {
        _01Yv startRestartGroup = composer.LJIIJ(-365726673);
        if ((((changed & 6) == 0 ? (((changed & 8) == 0 ? startRestartGroup.LJJIIJ(item) : startRestartGroup.LJII(item)) ? 4 : 2) | changed : changed) & 3) != 2 || !startRestartGroup.LIZ()) {
            _009J clickableModifier = _00ic.LIZJ(c.LIZJ(c.LJIJI(_009J.LIZ, (float) 88), 1.0f), false, null, null, item.onClick, 7);
            startRestartGroup.LJJIJIIJIL(-270267587);
            startRestartGroup.LJJIJIIJIL(-3687241);
            // Each remembered slot follows the same pattern: it is read with LJJ and, only when it
            // equals the emptySlot sentinel, the value is created and stored with LJJIJIIJI, so it
            // is created once and reused on later runs.
            Object rememberedValue = startRestartGroup.LJJ();
            _008T emptySlot = _008U.LIZIZ;
            if (rememberedValue == emptySlot) {
                rememberedValue = new _01x2();
                startRestartGroup.LJJIJIIJI(rememberedValue);
            }
            startRestartGroup.LJJJJJL(false);
            _01x2 mutableInteractionSource = (_01x2) rememberedValue;
            startRestartGroup.LJJIJIIJIL(-3687241);
            Object rememberedValue2 = startRestartGroup.LJJ();
            if (rememberedValue2 == emptySlot) {
                rememberedValue2 = new _01x6();
                startRestartGroup.LJJIJIIJI(rememberedValue2);
            }
            startRestartGroup.LJJJJJL(false);
            _01x6 mutableState2 = (_01x6) rememberedValue2;
            startRestartGroup.LJJIJIIJIL(-3687241);
            Object rememberedValue3 = startRestartGroup.LJJ();
            if (rememberedValue3 == emptySlot) {
                rememberedValue3 = _0092.LJI(Boolean.FALSE);
                startRestartGroup.LJJIJIIJI(rememberedValue3);
            }
            startRestartGroup.LJJJJJL(false);
            // _016H.LIZIZ combines the two remembered states with the interaction source and
            // returns a pair: its first item is used as the measure policy, and its second is a
            // Function0 passed to ItemContent.
            Pair rememberPressState = _016H.LIZIZ(mutableState2, (_01ZA) rememberedValue3, mutableInteractionSource, startRestartGroup);
            _00uu measurePolicy = (_00uu) rememberPressState.getFirst();
            Function0 function0 = (Function0) rememberPressState.getSecond();
            // The same mutableInteractionSource feeds both ClickHandler on the modifier and the
            // pair lookup above.
            _00vG.LIZ(_01IG.LIZIZ(clickableModifier, false, new ClickHandler(mutableInteractionSource)), (Function2) _00qV.LIZIZ(startRestartGroup, -819894182, new ItemContent(mutableState2, 0, function0, item)), measurePolicy, startRestartGroup, 48, 0);
            startRestartGroup.LJJJJJL(false);
        } else {
            startRestartGroup.LIZJ();
        }
        _01Yw endRestartGroup = startRestartGroup.LJJJJZ();
        if (endRestartGroup != null) {
            // ItemUpdate captures item and changed in the same way, and it is set only on a
            // non-null end group.
            endRestartGroup.LIZLLL = new ItemUpdate(item, changed);
        }
    }
}
