/*
 * Immutable record of one parsed item: a time value, its source and meta info, scale and ratio as
 * doubles, and a count, all fixed at construction.
 */
package content;

import data.SourceInfo;
import meta.MetaInfo;

public final class ItemData {
    public final long time;
    public final SourceInfo source;
    public final MetaInfo meta;
    public final double scale;
    public final double ratio;
    public final int count;

    public ItemData(long time, SourceInfo source, MetaInfo meta, double scale, double ratio, int count) {
        this.time = time;
        this.source = source;
        this.meta = meta;
        this.scale = scale;
        this.ratio = ratio;
        this.count = count;
    }
}
