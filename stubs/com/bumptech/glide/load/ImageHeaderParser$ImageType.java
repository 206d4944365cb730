package com.bumptech.glide.load;

/** Image loading stand-in: image formats told apart by their first bytes. */
public enum ImageHeaderParser$ImageType {
    GIF,
    JPEG,
    PNG,
    UNKNOWN
}
