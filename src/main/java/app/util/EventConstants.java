package app.util;

public class EventConstants {
    /**
     * Source-data events use fixed negative ids; camera events reuse the MediaMimeType values.
     */
    public static final int EVENT_SOURCE_DATA = -1;
    public static final int EVENT_SYSTEM_SOURCE_DATA = -2;
    public static final int EVENT_IMAGE_CAMERA = MediaMimeType.ofImage();
    public static final int EVENT_VIDEO_CAMERA = MediaMimeType.ofVideo();
}
