/*
 * Recycler adapter for the second-object list that takes its label from the hosting fragment and
 * inflates one fixed item layout for every view type. Each new holder is tagged with a resolved
 * fragment and its parent's hash code. It is detached from any existing parent when a settings
 * switch allows, and its class name is recorded in a shared crash context.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;
import com.bytedance.ies.abmock.SettingsManager;

public final class SecondObjectAdapter extends SecondObjectListAdapterBase {
    public final BaseCreatorSecondObjectFragment fragment;

    @Override
    public final String getLabel() {
        return this.fragment.getLabel();
    }

    public SecondObjectAdapter(BaseCreatorSecondObjectFragment baseCreatorSecondObjectFragment) {
        this.fragment = baseCreatorSecondObjectFragment;
    }

    public static final SecondObjectViewHolder inflateHolder(ViewGroup viewGroup) {
        return new SecondObjectViewHolder(ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.item_second_object, viewGroup, false));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SecondObjectViewHolder inflateHolder = inflateHolder(viewGroup);
        // Tagging is best-effort: any failure while resolving the fragment is swallowed, and the
        // holder is still returned.
        try {
            View view = inflateHolder.itemView;
            if (view != null) {
                view.setTag(R.id.fragment_resolver_id, FragmentResolver.resolve(viewGroup));
            }
        } catch (Throwable unused) {
        }
        inflateHolder.itemView.setTag(R.id.item_parent_id, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly created holder must not already be attached; detach it if it is.
            if (inflateHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // The switch defaults to true and also stays true if reading the setting
                    // throws, so detaching happens unless it is explicitly turned off.
                    z = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuilder sb = new StringBuilder("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(inflateHolder.getClass().getName());
                    sb.append(" parent ");
                    sb.append(viewGroup.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(i);
                    ErrorLogger.log(sb.toString());
                    // The holder, parent and view type are logged first. The view is then removed
                    // from its current parent, because a recycler cannot add a child that already
                    // has a parent.
                    ViewGroup viewGroup2 = (ViewGroup) inflateHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils.removeFromParent(inflateHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in this check is logged and reported rather than propagated, so the
            // holder is returned regardless.
            ErrorLogger3.logException(e);
            ErrorReporter.report(e);
        }
        CrashContext.lastHolderClassName = inflateHolder.getClass().getName();
        return inflateHolder;
    }
}
