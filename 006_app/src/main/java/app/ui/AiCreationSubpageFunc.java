/*
 * Abstract SubpageFunc whose name is fixed to one constant string and whose getKeys returns the
 * constructor's item array converted to a list.
 */
package app.ui;

import java.util.List;

public abstract class AiCreationSubpageFunc implements SubpageFunc {
    public final List<NamedItem<?>> keys;
    public final String name;

    @Override
    public final List<NamedItem<?>> getKeys() {
        return this.keys;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public AiCreationSubpageFunc(NamedItem<?>[] itemArray) {
        this.name = "ttcrt_aicreation_subpage_func_show";
        this.keys = ArrayUtils.toList(itemArray);
    }
}
