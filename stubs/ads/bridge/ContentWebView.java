// Stand-in for Google Mobile Ads' ad web view: a WebView that measures to the content height its
// page reports (in px; 0 until reported).
package ads.bridge;

import android.content.Context;
import android.webkit.WebView;

public class ContentWebView extends WebView {
    private int contentHeight;

    public ContentWebView(Context context) {
        super(context);
    }

    public static int getContentHeight(ContentWebView view) {
        return view.contentHeight;
    }

    public static void setContentHeight(ContentWebView view, int height) {
        view.contentHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentHeight > 0) {
            setMeasuredDimension(getMeasuredWidth(), contentHeight);
        }
    }
}
