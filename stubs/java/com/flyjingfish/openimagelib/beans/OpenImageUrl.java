// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served by the registry). One item the
// image viewer can show: an image, or a video shown by its cover image.
package com.flyjingfish.openimagelib.beans;

import com.flyjingfish.openimagelib.enums.MediaType;

public interface OpenImageUrl {
    String getImageUrl();

    String getVideoUrl();

    String getCoverImageUrl();

    MediaType getType();
}
