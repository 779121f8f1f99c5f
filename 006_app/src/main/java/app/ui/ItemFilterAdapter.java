/*
 * Each accept call passes item and context to the binding's matches, so the binding's override
 * sets the filtering rule.
 */
package app.ui;

/**
 * Adapter from BaseUiBinding.matches to ItemFilter.
 */
public final class ItemFilterAdapter implements ItemFilter {
    public final BaseUiBinding binding;

    public ItemFilterAdapter(MentionUiBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean accept(KeyedSource item, FilterContext ctx) {
        return binding.matches(item, ctx);
    }
}
