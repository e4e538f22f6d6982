package models;

/**
 * One app of the "other apps" pager: its heading, description, store page, and two drawable
 * resource ids (logo and banner).
 */
public final class OtherAppItem {
    public final String heading;
    public final String description;
    public final String url;
    public final int logo;
    public final int banner;

    public OtherAppItem(String heading, String description, String url, int logo, int banner) {
        this.heading = heading;
        this.description = description;
        this.url = url;
        this.logo = logo;
        this.banner = banner;
    }
}
