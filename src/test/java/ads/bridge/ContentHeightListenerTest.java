/*
 * Feeds ContentHeightListener several height maps and reads back, through the static
 * getContentHeight, what it stored on its ContentWebView.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ContentHeightListenerTest {
    @Test
    public void onlyANumericHeightIsStored() {
        ContentWebView view = new ContentWebView(RuntimeEnvironment.getApplication());
        ContentHeightListener listener = new ContentHeightListener(view);
        listener.onHeightChanged(null, Collections.singletonMap("height", "480"));
        assertEquals(480, ContentWebView.getContentHeight(view));
        // A value with units, a map without a height key and a null map all leave the stored 480
        // in place instead of resetting it.
        listener.onHeightChanged(null, Collections.singletonMap("height", "12px"));
        listener.onHeightChanged(null, new HashMap<String, String>());
        listener.onHeightChanged(null, null);
        assertEquals(480, ContentWebView.getContentHeight(view));
    }
}
