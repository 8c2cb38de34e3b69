package com.dallevio.mainmenu.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Ciphers the markers kept in the preferences. The keys are placeholders: the real ones are not
 * part of the source.
 */
public class CipherAES {
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String BASE_KEY = "YOUR_BASE64_PUBLIC_KEY";

    /**
     * AES with the key above, then Base64.
     */
    public static String cipher(String text) throws Exception {
        // With ECB there is no IV, so the same text always gives the same output.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The store's Base64 public key that purchases are verified against.
     */
    public static String getBaseKey() {
        return BASE_KEY;
    }
}
