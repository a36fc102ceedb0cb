/*
 * Computes a keyed hash of a string with the standard JCA Mac and renders it as lowercase hex.
 * Checked encoding, key and algorithm exceptions are logged and rethrown unchecked, so callers
 * need no try blocks.
 */
package com.galvarix.kingclient.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    /**
     * Returns the lowercase hex HMAC of val. key is taken as UTF-8 bytes, and type is the JCA
     * algorithm name, e.g. "HmacSHA1". An unknown algorithm or unusable key throws
     * IllegalArgumentException.
     */
    public static String sign(String val, String key, String type) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), type);
            Mac mac = Mac.getInstance(type);
            mac.init(signingKey);
            System.out.println(val + "|" + type);
            Log.i("HMAC_before", val + "|" + type);
            // The key is encoded as UTF-8 but the message as ASCII. Any non-ASCII character in val
            // becomes '?' before hashing.
            byte[] rawHmac = mac.doFinal(val.getBytes("ASCII"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rawHmac.length; i++) {
                // The mask maps each signed byte to 0–255. For example, -1 gives "ff", and 10
                // gives "a", which is padded to "0a". Every byte therefore yields exactly two hex
                // digits, for example 40 digits for HmacSHA1.
                String h = Integer.toHexString(0xFF & rawHmac[i]);
                if (h.length() == 1) {
                    sb.append('0');
                }
                sb.append(h);
            }
            String result = sb.toString();
            System.out.println(result);
            Log.i("HMAC", result);
            return result;
        } catch (UnsupportedEncodingException e) {
            Log.e("UnsupportedEncodingException", e.getMessage());
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            Log.e("InvalidKeyException", e.getMessage());
            throw new IllegalArgumentException(e);
        } catch (NoSuchAlgorithmException e) {
            Log.e("NoSuchAlgorithmException", e.getMessage());
            throw new IllegalArgumentException(e);
        }
    }
}
