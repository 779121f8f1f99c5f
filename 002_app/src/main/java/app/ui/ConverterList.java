/*
 * Holds the list of sidebar list data converters handed to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarListDataConverterProtocol;

import java.util.List;

public final class ConverterList {
    public final List<ISideBarListDataConverterProtocol> converters;

    public ConverterList(List<? extends ISideBarListDataConverterProtocol> list) {
        // Unchecked cast widens the wildcard list; the list itself is stored, so later outside
        // changes show through.
        this.converters = (List<ISideBarListDataConverterProtocol>) list;
    }
}
