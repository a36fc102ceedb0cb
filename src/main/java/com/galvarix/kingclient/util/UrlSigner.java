package com.galvarix.kingclient.util;

import android.net.Uri;

import com.solbedor.William;

import java.util.Map;
import java.util.TreeMap;

public class UrlSigner {
    public static String buildSignedUrl(Map<String, String> mas, String url) {
        String signed = "";
        String sign = "";
        String ret = "";
        // TreeMap orders parameters by key, so both the signed string and the query are
        // deterministic.
        TreeMap<String, String> tm = new TreeMap<String, String>(mas);

        for (Map.Entry<String, String> m : tm.entrySet()) {
            System.out.println(m.toString());

            String k = m.getKey().toString();
            String v = m.getValue().toString();
            // The signed string joins k=v pairs with no separator, while the query adds '&' and
            // encodes each value. For example, {b=2,a=1 1} signs "a=1 1b=2" and builds
            // "?a=1%201&b=2&auth_signature=…".
            signed += k + "=" + v;
            ret += k + "=" + Uri.encode(v) + "&";
        }
        ret = "?" + ret;
        String authKey = William.getKingKey();
        sign = HmacSigner.sign(signed, authKey, "HmacSHA1");

        ret = url + ret + "auth_signature=" + sign;
        return ret;
    }
}
