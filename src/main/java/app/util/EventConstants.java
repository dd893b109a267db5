package app.util;

import com.luck.picture.lib.config.SelectMimeType;

public class EventConstants {
    /**
     * Source-data events use fixed negative ids; camera events reuse the SelectMimeType values.
     */
    public static final int EVENT_SOURCE_DATA = -1;
    public static final int EVENT_SYSTEM_SOURCE_DATA = -2;
    public static final int EVENT_IMAGE_CAMERA = SelectMimeType.ofImage();
    public static final int EVENT_VIDEO_CAMERA = SelectMimeType.ofVideo();
}
