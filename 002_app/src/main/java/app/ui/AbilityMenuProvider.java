/*
 * Supplies a content cell's menu data on demand as a no-argument function that reads the
 * component's menu ability afresh on each call.
 */
package app.ui;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.business.profile.menu.business.content.business.base.ContentCellNewBaseUIComponent;

import kotlin.jvm.functions.Function0;

public final class AbilityMenuProvider extends LambdaBase implements Function0 {
    public final ContentCellNewBaseUIComponent component;

    @Override
    public final Object invoke() {
        // The ability is looked up at call time, so a component with no ability yet makes this
        // return null.
        IMenuAbility ability = this.component.getMenuAbility();
        if (ability != null) {
            return ability.getMenuData();
        }
        return null;
    }

    public AbilityMenuProvider(ContentCellNewBaseUIComponent contentCellNewBaseUIComponent) {
        super(0);
        this.component = contentCellNewBaseUIComponent;
    }
}
