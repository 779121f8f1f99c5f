/*
 * Releases every job held by a ListOwner. Each job is called with null, then the list is emptied
 * and the owner's jobHandle is reset.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import X._03RI;

public final class ListClearer implements Releasable {
    public final ListOwner owner;

    public ListClearer(ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        ArrayList<_03RI> jobs = (ArrayList<_03RI>) (ArrayList) owner.jobs;
        Iterator<_03RI> iterator = jobs.iterator();
        // Every job is handled before the list is cleared after the loop. Clearing inside the loop
        // would break the iterator.
        while (iterator.hasNext()) {
            _03RI job = iterator.next();
            job.LIZ(null);
        }
        ((ArrayList) owner.jobs).clear();
        owner.jobHandle = null;
    }
}
