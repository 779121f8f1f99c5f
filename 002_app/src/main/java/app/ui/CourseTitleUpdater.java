/*
 * Updates the bottom button label when the first power item in the list is the course whose id is
 * passed in, writing to the revamp or standard label view according to the current layout. Views
 * are looked up once and cached in the assem.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class CourseTitleUpdater extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssemV2 assem;

    public CourseTitleUpdater(PcsServiceBioContentAssemV2 assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, and its long value is compared with the item id.
        long courseId = ((Number) obj).longValue();
        BulletinRecyclerView powerList = this.assem.getPowerList();
        View view = null;
        if (powerList != null) {
            ListState2 state = powerList.getState();
            if (state != null) {
                // The state's items must be an ArrayList for this cast to succeed.
                Iterator it = ((ArrayList) state.getItems()).iterator();
                Object next;
                // First item of the list that is a BioPowerItem
                do {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    next = it.next();
                } while (!(next instanceof BioPowerItem));
                BioPowerItem bioPowerItem = (BioPowerItem) next;
                // Both the type and the id must match; a non-course item with the same id changes
                // nothing.
                if (bioPowerItem.getItemType() == PowerItemType.COURSE && bioPowerItem.getId() == courseId) {
                    // The layout flag is read at call time, so the label of whichever layout is
                    // active is the one changed.
                    if (((BioViewState) this.assem.getServiceBioViewModel().getViewState()).isRevampLayout()) {
                        PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2 = this.assem;
                        View textView = pcsServiceBioContentAssemV2.revampButtonTextView;
                        if (textView == null) {
                            // Same lazy lookup as the binder's: found under the root, cached, and
                            // null if there is no root.
                            View rootView = pcsServiceBioContentAssemV2.getAssemRootView();
                            if (rootView != null) {
                                view = rootView.findViewById(R.id.wgv);
                            }
                            pcsServiceBioContentAssemV2.revampButtonTextView = (ThemedTextView) view;
                            textView = view;
                        }
                        TextView titleView = (TextView) textView;
                        if (titleView != null) {
                            // The same string resource is used in both layouts.
                            titleView.setText(ResourceUtils.getString(2131857997));
                        }
                    } else {
                        PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV22 = this.assem;
                        View textView2 = pcsServiceBioContentAssemV22.buttonTextView;
                        if (textView2 == null) {
                            View rootView2 = pcsServiceBioContentAssemV22.getAssemRootView();
                            if (rootView2 != null) {
                                view = rootView2.findViewById(R.id.xna);
                            }
                            pcsServiceBioContentAssemV22.buttonTextView = (ThemedTextView) view;
                            textView2 = view;
                        }
                        TextView titleView2 = (TextView) textView2;
                        if (titleView2 != null) {
                            titleView2.setText(ResourceUtils.getString(2131857997));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
