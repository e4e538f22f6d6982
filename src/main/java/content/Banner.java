/*
 * Immutable holder for one banner's title, subtitle, link, image url, type, label, code, key and
 * position, all set only through the constructor.
 */
package content;

import types.BannerType;
import types.DefaultBannerType;

public final class Banner {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final BannerType type;
    public final String label;
    public final String code;
    public final String key;
    public final int position;

    /**
     * Only DefaultBannerType values can be passed in here, although the field is declared as
     * BannerType.
     */
    public Banner(
            String title,
            String subtitle,
            String url,
            String imageUrl,
            DefaultBannerType type,
            String label,
            String code,
            String key,
            int position
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = type;
        this.label = label;
        this.code = code;
        this.key = key;
        this.position = position;
    }
}
