/*
 * Builds the store's payment signature from a parameter map and an app key, with a private helper
 * that hashes text to lowercase hex MD5.
 */
package org.cocos2dx.javascript.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** The store's payment signature. */
public class VivoSignUtils {
    private static final String SIGNATURE = "signature";
    private static final String SIGN_METHOD = "signMethod";

    /**
     * Non-empty entries but signature and signMethod, sorted by key and joined as key=value with
     * "&", then "&" and the MD5 of the app key; the signature is the MD5 of that string.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts by String order and rejects null keys; e.g. {b=2, a=1, c=} with
        // key k gives "a=1&b=2&" plus md5(k), and the result is md5 of that.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.isEmpty() || SIGNATURE.equals(key) || SIGN_METHOD.equals(key)) {
                continue;
            }
            sb.append(key).append('=').append(value).append('&');
        }
        sb.append(md5(appKey));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x gives two digits per byte, negatives included, so the result is always 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes unchecked; MD5 is required on every Java platform.
            throw new IllegalStateException(e);
        }
    }
}
