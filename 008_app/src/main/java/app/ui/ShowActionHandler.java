/*
 * Handles a show request for a StyleConfig3 and an id in one of two ways. With no callback, it
 * opens ShowActionLauncher using the stored texts, flags, tag and style. With a callback, it runs
 * onClick at once and then hands config and id to the callback. The captured values are fixed at
 * construction, so every request reuses them.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowActionHandler extends LambdaBase implements TriFunction<StyleConfig3, String, Function0<? extends Unit>, Unit> {
    public final Function2<StyleConfig3, String, Unit> callback;
    /**
     * Used only as a presence flag: the launcher receives whether it is non-null, never its text.
     */
    public final String extra;
    public final HostActivity owner;
    public final String title;
    public final String subtitle;
    public final String primaryText;
    public final String secondaryText;
    public final String hint;
    public final boolean showCancel;
    public final String tag;
    public final int style;

    public ShowActionHandler(Function2<? super StyleConfig3, ? super String, Unit> function2, String str, HostActivity host, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, int i) {
        super(3);
        this.callback = (Function2<StyleConfig3, String, Unit>) function2;
        this.extra = str;
        this.owner = host;
        this.title = str2;
        this.subtitle = str3;
        this.primaryText = str4;
        this.secondaryText = str5;
        this.hint = str6;
        this.showCancel = z;
        this.tag = str7;
        this.style = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StyleConfig3 config = (StyleConfig3) obj;
        String id = (String) obj2;
        Function0 onClick = (Function0) obj3;
        if (this.callback == null) {
            // onClick is wrapped in RunUnitAction, so the launcher gets a Function0 to invoke
            // later instead of the handler calling it now.
            ShowActionLauncher.show(this.owner, config, id, this.title, this.subtitle, new RunUnitAction(onClick), null, this.primaryText, this.secondaryText, this.hint, this.extra != null, this.showCancel, this.tag, this.style);
        } else {
            // onClick runs before the callback, so the callback sees its effects.
            onClick.invoke();
            this.callback.invoke(config, id);
        }
        return Unit.INSTANCE;
    }
}
