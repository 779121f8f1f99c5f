package app.ui;

import java.util.List;

/** Selects candidate identifiers and active identifiers from a list of policy nodes. */
public interface IdentifierSelector {
    /**
     * Returns every node identifier, plus the subset chosen as active under spec.limit().
     */
    ExpandResult select(ExpandSpec spec, List<? extends PolicyNode> nodes);
}
