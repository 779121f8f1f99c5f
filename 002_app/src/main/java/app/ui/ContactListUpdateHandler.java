/*
 * Takes a new contact list for the share panel. It hands the list to the host's interceptor
 * ability when there is one, stores it on the contact list view model, and restarts the refresh
 * coroutine. A null list is replaced by the shared empty list before each of these uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.ability.IContactInterceptorAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactListAssem;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class ContactListUpdateHandler extends LambdaBase implements Function1 {
    public final SharePanelContactListAssem assem;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        IContactInterceptorAbility iContactInterceptorAbility = AbilityLocator.getAbility(AbilityLocator.hostOf(assem), IContactInterceptorAbility.class, null);
        if (iContactInterceptorAbility != null) {
            if (list == null) {
                list = EmptyListHolder.INSTANCE;
            }
            iContactInterceptorAbility.setContacts(list);
        }
        ShareContactListViewModel contactListViewModel2 = assem.getContactListViewModel2();
        if (list == null) {
            list = EmptyListHolder.INSTANCE;
        }
        contactListViewModel2.contacts = list;
        ShareContactListViewModel contactListViewModel22 = assem.getContactListViewModel2();
        // The previous refresh job is cancelled before a new one starts, so a refresh begun for an
        // older list is not left running next to the refresh for the new one.
        JobSupport job = contactListViewModel22.refreshJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The new job is stored on the view model so that the next update can cancel it.
        contactListViewModel22.refreshJob = CoroutineLauncher.launch(contactListViewModel22.getAssemVMScope(), null, null, new ContactRefreshAction(contactListViewModel22, null), 3);
        return Unit.INSTANCE;
    }

    public ContactListUpdateHandler(SharePanelContactListAssem sharePanelContactListAssem) {
        super(1);
        this.assem = sharePanelContactListAssem;
    }
}
