/*
 * Coroutine body that fills a cell container on the profile identifier page from a
 * ProfileIdentifierCellInfo. It sets the title and inflates one content row per content entry,
 * setting each row's subtitle and text. It works only while fragment is added and has a view;
 * otherwise it logs and skips. create copies the four captured values into a new instance with the
 * given continuation. invoke runs invokeSuspend on that instance at once with Unit.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfo;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfoContent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileIdentifierCellBinder extends SuspendBlock implements Function2<CoroutineScopeHandle, ContinuationHandle<? super Unit>, Object> {
    public final ProfileIdentifierFragment fragment;

    // Typed as Object but cast to ProfileIdentifierCellInfo when binding, so a value of any other
    // type throws ClassCastException.
    public final Object value;

    public final LinearLayout container;

    // Supplies the context for each row's layout inflater, while fragment's attached state decides
    // whether any binding happens.
    public final ProfileIdentifierFragment contextFragment;

    public ProfileIdentifierCellBinder(ProfileIdentifierFragment fragment, Object value, ContinuationHandle continuation, LinearLayout container, ProfileIdentifierFragment contextFragment) {
        super(2, continuation);
        this.fragment = fragment;
        this.value = value;
        this.container = container;
        this.contextFragment = contextFragment;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        ProfileIdentifierCellBinder profileIdentifierCellBinder = new ProfileIdentifierCellBinder(fragment, this.value, continuation, container, contextFragment);
        return (ContinuationHandle<Unit>) (ContinuationHandle) profileIdentifierCellBinder;
    }

    @Override
    public final Object invoke(CoroutineScopeHandle value, ContinuationHandle<? super Unit> continuation) {
        return ((ProfileIdentifierCellBinder)(Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(result);

        // Requiring both isAdded and a non-null view keeps the binding from touching views once
        // the fragment is detached or before its view exists.
        if (fragment.isAdded() && fragment.getView() != null) {
            ProfileIdentifierCellInfo info = (ProfileIdentifierCellInfo)this.value;
            // The title view is looked up inside container. If it is missing, the title is skipped
            // but the rows are still added.
            TextView titleView = (TextView)this.container.findViewById(R.id.identifier_cell_title);
            if (titleView != null) {
                titleView.setText(info.getTitle());
            }

            // A null content list leaves only the title set, and an empty list adds no rows.
            List<ProfileIdentifierCellInfoContent> contents = info.getContent();
            if (contents != null) {
                Iterator<ProfileIdentifierCellInfoContent> iterator = contents.iterator();

                while(iterator.hasNext()) {
                    ProfileIdentifierCellInfoContent content = (ProfileIdentifierCellInfoContent)iterator.next();
                    // Each row is inflated without being attached and then added explicitly.
                    // Nothing clears the container first, so rows are appended after any children
                    // it already has.
                    View itemView = ViewUtils.inflate(ViewUtils.layoutInflater(contextFragment.getContext()), R.layout.identifier_cell_content_item, container, false);
                    container.addView(itemView);
                    // The same local holds both text views of a row in turn, and each lookup is
                    // null-checked on its own.
                    TextView cellText = (TextView)itemView.findViewById(R.id.identifier_cell_subtitle);
                    if (cellText != null) {
                        cellText.setText(content.getSubtitle());
                    }

                    cellText = (TextView)itemView.findViewById(R.id.identifier_cell_text);
                    if (cellText != null) {
                        cellText.setText(content.getText());
                    }
                }
            }
        } else {
            int logLevel = LogConfig.logLevel;
            AppLogger.info("ProfileIdentifierPage", "Fragment not attached, skip onResult");
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2");
        return unit;
    }
}
