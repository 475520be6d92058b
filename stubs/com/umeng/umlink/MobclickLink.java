// Stand-in for Umeng U-Link (com.umeng.umlink): reads the link the app was opened with. The path (without the
// leading "/") and the query parameters go to onLink; no link (null) means nothing to report.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) {
            return;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        HashMap<String, String> params = new HashMap<>();
        try {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (UnsupportedOperationException notHierarchical) {
            listener.onError("不是有效的链接: " + uri);
            return;
        }
        listener.onLink(path, params);
    }
}
