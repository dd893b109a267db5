// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served by the registry). The kind of
// an item shown in the image viewer.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE,
    VIDEO,
    NONE
}
