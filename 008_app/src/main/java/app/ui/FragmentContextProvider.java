/*
 * Builds a FragmentContextHolder from the Context of the fragment held in the DetailHolder's
 * detailData, reading those fields each time invoke runs.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// 用 Fragment 的 Context 创建 FragmentContextHolder
public final class FragmentContextProvider extends Lambda implements Function0<FragmentContextHolder> {
    public final DetailHolder this$0;

    public FragmentContextProvider(DetailHolder detailHolder) {
        super(0);
        this.this$0 = detailHolder;
    }

    @Override
    public final FragmentContextHolder invoke() {
        TabFragmentHolder holder = this.this$0.detailData;
        if (holder == null) {
            holder = null;
        }
        Fragment fragment = holder.fragment;
        // A null fragment yields a holder with a null Context rather than failing at this step.
        return new FragmentContextHolder(fragment != null ? fragment.getContext() : null);
    }
}
