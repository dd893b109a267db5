package app.util;

/** The item ParcelableItemCreator reads: picker id, size and metadata. */
public final class ParcelableItem {
    public final String pickerId;
    public final int size;
    public final String metaData;

    public ParcelableItem(String pickerId, int size, String metaData) {
        this.pickerId = pickerId;
        this.size = size;
        this.metaData = metaData;
    }
}
