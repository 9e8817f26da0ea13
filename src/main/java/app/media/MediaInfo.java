package app.media;

import org.json.JSONObject;

/**
 * Reads media information from a JSON object.
 */
public class MediaInfo {
   public final JSONObject json;

  /**
   * Create a new info.
   *
   * @param json The json object to read from.
   */
  public MediaInfo(JSONObject json) {
    this.json = json;
  }

  /**
   * Get the {@link MediaType} from the "media_type" value.
   */
  public MediaType getMediaType() {
    // A missing or non-numeric media_type falls back to -1, which maps to UNKNOWN.
    int type = json.optInt("media_type", -1);
    switch (type) {
      case 0: return MediaType.DISPLAY;
      case 1: return MediaType.VIDEO;
      default: return MediaType.UNKNOWN;
    }
  }

  /**
   * Get the script type: null for display media, "javascript" otherwise.
   */
  public String getScriptType() {
    // VIDEO and UNKNOWN both give "javascript"; only DISPLAY gives null.
    switch (getMediaType()) {
      case DISPLAY:
        return null;
      default:
        return "javascript";
    }
  }
}
