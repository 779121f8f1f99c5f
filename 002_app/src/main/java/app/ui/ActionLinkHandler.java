/*
 * Contract for acting on an action link component tied to a view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;

public interface ActionLinkHandler {
   boolean handle(View view, ActionLinkComponent comp);
}
