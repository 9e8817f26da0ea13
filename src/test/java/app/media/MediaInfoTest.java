/*
 * Builds MediaInfo from JSON and checks how media_type maps to a MediaType and a script type. A
 * value of 0 gives DISPLAY with no script type, and a value of 1 gives VIDEO with javascript.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    @Test
    public void mediaTypeAndScriptTypeFollowMediaTypeValue() throws Exception {
        MediaInfo display = new MediaInfo(new JSONObject("{\"media_type\":0}"));
        MediaInfo video = new MediaInfo(new JSONObject("{\"media_type\":1}"));
        // A non-numeric media_type, like the missing one below, gives UNKNOWN, and UNKNOWN still
        // reports javascript as its script type.
        MediaInfo unknown = new MediaInfo(new JSONObject("{\"media_type\":\"x\"}"));
        assertEquals(MediaType.DISPLAY, display.getMediaType());
        assertNull(display.getScriptType());
        assertEquals(MediaType.VIDEO, video.getMediaType());
        assertEquals("javascript", video.getScriptType());
        assertEquals(MediaType.UNKNOWN, unknown.getMediaType());
        assertEquals(MediaType.UNKNOWN, new MediaInfo(new JSONObject()).getMediaType());
        assertEquals("javascript", unknown.getScriptType());
    }
}
