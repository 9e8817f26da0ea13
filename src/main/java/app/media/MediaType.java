package app.media;

/**
 * The kind of media described by a {@link MediaInfo}.
 */
public enum MediaType {
  /**
   * Read from a media_type value of 1.
   */
  VIDEO,

  /**
   * Read from a media_type value of 0.
   */
  DISPLAY,

  /**
   * Any media_type value other than 0 or 1.
   */
  UNKNOWN
}
