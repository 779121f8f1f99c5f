// Stand-in for the maker's obfuscated network library: an API call, made when executed.
package X;

import java.io.IOException;

public interface _04QC<T> {
    _06vz<T> execute() throws IOException;
}
