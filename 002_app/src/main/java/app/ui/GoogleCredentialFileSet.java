/*
 * String set prefilled with two file names: a properties file and a .p12 file.
 */
package app.ui;

import java.util.HashSet;

public final class GoogleCredentialFileSet extends HashSet<String> {
    public GoogleCredentialFileSet() {
        add("google-api-client.properties");
        add("google.p12");
    }
}
