package models;

/**
 * One app of the more-apps list: its name, the URL of its image and the link a tap opens.
 */
public class MediaLink {
    public final String appName;
    public final String appImage;
    public final String appLink;

    public MediaLink(String appName, String appImage, String appLink) {
        this.appName = appName;
        this.appImage = appImage;
        this.appLink = appLink;
    }
}
