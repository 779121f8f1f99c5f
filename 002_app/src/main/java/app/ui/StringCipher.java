package app.ui;

/**
 * Encryption/decryption interface for strings.
 */
public interface StringCipher {
    /**
     * Each implementation decides how isFirstEncrypt changes the result.
     */
    String encrypt(String plainText, boolean isFirstEncrypt);
    String decrypt(String cipherText);
}
