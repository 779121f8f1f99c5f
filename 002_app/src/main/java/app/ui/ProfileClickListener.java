/*
 * Click handler that opens a user's profile from a chat detail page: it shows a toast, builds a
 * route to the profile page with the user id, a secondary user id and fixed source parameters,
 * adds the conversation id in a bundle when there is one, and opens the route for a result handled
 * by ProfileActivityResultCallback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;

public final class ProfileClickListener implements View.OnClickListener {

    public final View view;

    public final IMDetailPageComponent component;

    public final String userId;

    public final String secUserId;

    public final String conversationId;

    public ProfileClickListener(final View view, final IMDetailPageComponent component, final String userId, final String secUserId, final String conversationId) {
        this.view = view;
        this.component = component;
        this.userId = userId;
        this.secUserId = secUserId;
        this.conversationId = conversationId;
    }

    @Override
    public void onClick(View v) {
        new ToastHelper5(view.getContext()).show(0);

        IMDetailPageComponent component = this.component;
        String userId = this.userId;
        String secUserId = this.secUserId;
        String conversationId = this.conversationId;
        component.getClass();

        // An empty user id ends the click here, after the toast is already shown.
        if (userId.length() == 0) return;

        HostActivity hostActivity = component.getActivity();
        // Without a host activity there is nothing to route from, so nothing opens.
        if (hostActivity == null) return;

        SmartRoute route = SmartRouter.buildRoute(hostActivity, "aweme://user/profile/");
        route.withParam("uid", userId);
        // When no secondary id was given, it is taken from the contact API's name formatter
        // applied to the user id, or stays null if the API or the formatter is missing.
        if (secUserId == null) {
            IMContactApi.Companion.getClass();
            IMContactApi api = ContactApiProvider.getApi();
            if (api != null) {
                IMContactNameFormatter formatter = api.getNameFormatter();
                secUserId = formatter != null ? formatter.formatName(userId) : null;
            } else {
                secUserId = null;
            }
        }

        route.withParam("sec_user_id", secUserId);
        route.withParam("enter_method", "click_name");
        route.withParam("extra_previous_page_position", "card_head");
        route.withParam("previous_page", "message");
        route.withParam("enter_from", "chat");
        route.withParam("extra_from_pre_page", "message");

        // The conversation id travels inside a nested bundle and is added only when present.
        if (conversationId != null) {
            Bundle bundle = new Bundle();
            ViewUtils.putString("conversation_id", conversationId, bundle);
            route.withParam("bundle", bundle);
        }

        // Request code 1001 ties the returned result to ProfileActivityResultCallback.
        route.open(1001, new ProfileActivityResultCallback(component));
    }
}
