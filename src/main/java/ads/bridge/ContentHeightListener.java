/*
 * Parses a message's "height" parameter and, when it differs from the ContentWebView's stored
 * content height, stores the new value and requests a new layout.
 */
package ads.bridge;

import android.text.TextUtils;

import java.util.Map;

import util.UiUtils;

/**
 Resizes the content web view when a message reports a new content height.
 */
public final class ContentHeightListener implements MessageListener<AdWebView> {
    public final ContentWebView webView;

    public ContentHeightListener(ContentWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onHeightChanged(AdWebView sender, Map<String, String> params) {
        if (params == null) {
            return;
        }
        String strHeight = params.get("height");
        if (TextUtils.isEmpty(strHeight)) {
            return;
        }
        // A non-numeric value such as "12px" throws NumberFormatException, which is caught below
        // and logged, leaving the stored height unchanged.
        try {
            int height = Integer.parseInt(strHeight);
            // Holding the web view's lock makes the check and the write one step for any code that
            // locks the same view; a repeated height triggers no layout.
            synchronized (webView) {
                if (ContentWebView.getContentHeight(webView) != height) {
                    ContentWebView.setContentHeight(webView, height);
                    webView.requestLayout();
                }
            }
        } catch (Exception e) {
            UiUtils.logError("Exception occurred while getting webview content height", e);
        }
    }
}
