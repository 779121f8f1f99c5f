// Stand-in for the maker's privacy-certificate library (BPEA): a certificate names the purpose of a
// sensitive call by its token.
package com.bytedance.bpea.basics;

public interface Cert {
    String certToken();
}
