/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and passes ciphertext
 * around as unwrapped Base64. The key is the SHA-256 digest of the password, so every password
 * yields a 32-byte AES key. Key and IV go into static fields shared by all instances, so each call
 * derives them and builds its key specs inside one lock on the class before it runs the cipher. On
 * any failure the stack trace is printed and an empty string comes back.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * Written by deriveKeyAndIv and read right after it; touch these only while holding the
     * CryptoHelper.class lock, as both cipher paths do.
     */
    private static byte[] keyBytes, ivBytes;

    /**
     * Hashes the password's UTF-8 bytes into the 32-byte key and sets a fresh 16-byte IV. Callers
     * must hold the class lock. A null password throws NullPointerException, which the public
     * methods catch.
     */
    private void deriveKeyAndIv(String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            keyBytes = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            ivBytes  = new byte[16]; // fixed all-zero IV
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    // Decrypt
    public String decrypt(String password, String encryptedText) {
        // The arguments are in the opposite order to decryptBase64, with the password first.
        return decryptBase64(encryptedText, password);
    }

    public String decryptBase64(String encryptedBase64, String password) {
        try {
            SecretKeySpec key;
            IvParameterSpec ivSpec;
            // Derivation and spec building share one lock so that a concurrent call cannot replace
            // keyBytes between the two steps.
            synchronized (CryptoHelper.class) {
                deriveKeyAndIv(password);
                key = new SecretKeySpec(keyBytes, "AES");
                ivSpec = new IvParameterSpec(ivBytes);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // NO_WRAP matches the output of encryptToBase64. A wrong password typically fails the
            // padding check in doFinal and ends in the empty-string return.
            byte[] decoded = Base64.decode(encryptedBase64, Base64.NO_WRAP);
            byte[] plainBytes = cipher.doFinal(decoded);
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty result is ambiguous, because decrypting the encryption of an empty string
            // also gives "".
            return "";
        }
    }

    // Encrypt
    public String encrypt(String password, String plainText) {
        // The arguments are in the opposite order to encryptToBase64, with the password first.
        return encryptToBase64(plainText, password);
    }

    public String encryptToBase64(String plainText, String password) {
        try {
            SecretKeySpec key;
            IvParameterSpec ivSpec;
            synchronized (CryptoHelper.class) {
                deriveKeyAndIv(password);
                key = new SecretKeySpec(keyBytes, "AES");
                ivSpec = new IvParameterSpec(ivBytes);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of text become one 16-byte block
            // and 16 bytes become 32, before Base64.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
