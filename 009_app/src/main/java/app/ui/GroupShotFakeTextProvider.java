/*
 * Supplies a group shot fake message's display text straight from the wrapper's text field;
 * binding does nothing and recall is never allowed.
 */
package app.ui;

import java.util.Set;

public final class GroupShotFakeTextProvider implements FakeMsgViewProvider {
    public final void onBind(MsgWrapper msgWrapper) {

    }

    public final boolean canRecall(MsgWrapper msgWrapper) {
        return false;
    }

    public final Set<Integer> getPreloadTypes() {
        return null;
    }

    public final String getText(MsgWrapper msgWrapper) {
        return msgWrapper.text;
    }
}
