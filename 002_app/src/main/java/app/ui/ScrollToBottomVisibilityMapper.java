/*
 * Three-argument coroutine body that combines two boolean values into one visibility result.
 * invoke unboxes the first two arguments into a fresh instance's fields and binds that instance to
 * the continuation passed third. It then runs invokeSuspend, which returns whether the indicator
 * should show.
 */
package app.ui;

import X._02qe;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;

@_0ACI(c = "com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator$scrollToBottomVisibilityFlow$1", f = "ScrollToBottomIndicator.kt", l = {}, m = "invokeSuspend")
public final class ScrollToBottomVisibilityMapper extends _03X7 implements _02qe {
    public boolean atBottom;
    public boolean visibleFlag;

    public ScrollToBottomVisibilityMapper(final _03X3<? super ScrollToBottomVisibilityMapper> continuation) {
        super(3, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Unboxing assumes both arguments are non-null Booleans; a null throws
        // NullPointerException.
        final boolean booleanValue = (boolean)o;
        final boolean booleanValue2 = (boolean) o2;
        final ScrollToBottomVisibilityMapper scrollToBottomVisibilityMapper = new ScrollToBottomVisibilityMapper((_03X3)o3);
        scrollToBottomVisibilityMapper.atBottom = booleanValue;
        scrollToBottomVisibilityMapper.visibleFlag = booleanValue2;
        return scrollToBottomVisibilityMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        final boolean atBottom = this.atBottom;
        final boolean visibleFlag = this.visibleFlag;
        // The result is true only when atBottom is false and visibleFlag is true. For example
        // false/true gives true, true/true gives false, and any pair with visibleFlag false gives
        // false.
        o = !atBottom && visibleFlag;
        TraceLogger.end("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        return o;
    }
}
