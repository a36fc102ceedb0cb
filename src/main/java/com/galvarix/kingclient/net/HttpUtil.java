package com.galvarix.kingclient.net;

import java.io.IOException;

public class HttpUtil {

    /**
     * The page's HTML.
     */
    public static String getHtml(String url) throws IOException {
        return HttpHelper.get(url);
    }
}
