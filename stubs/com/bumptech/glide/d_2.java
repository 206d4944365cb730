package com.bumptech.glide;

import android.media.ExifInterface;
import android.os.Bundle;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import sharing.SharePayload;

/** Library helpers stand-in: shared flags, dialog fallback parameters, image header reading. */
public final class d_2 {
    /** Set once crash shielding has been switched on. */
    public static boolean a;

    /** Fallback dialog parameters: call id and content URL; older dialogs cannot report data errors. */
    public static Bundle j(UUID callId, SharePayload content, boolean failOnDataError) {
        Bundle bundle = new Bundle();
        bundle.putString("call_id", callId.toString());
        if (content != null && content.contentUrl != null) {
            bundle.putString("content_url", content.contentUrl);
        }
        return bundle;
    }

    /**
     * EXIF orientation of a JPEG (1 to 8), or -1 when unknown: no parsers, another format, or no
     * orientation tag.
     */
    public static int q(E1.f_2 pool, InputStream in, ArrayList parsers) throws IOException {
        if (parsers.isEmpty() || u(pool, in, parsers) != ImageHeaderParser$ImageType.JPEG) {
            return -1;
        }
        in.reset();
        int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        return orientation == ExifInterface.ORIENTATION_UNDEFINED ? -1 : orientation;
    }

    /** The format from the first bytes; UNKNOWN when there are no parsers. */
    public static ImageHeaderParser$ImageType u(E1.f_2 pool, InputStream in, ArrayList parsers) throws IOException {
        if (parsers.isEmpty()) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        byte[] head = new byte[4];
        int read = 0;
        while (read < head.length) {
            int n = in.read(head, read, head.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) {
            return ImageHeaderParser$ImageType.JPEG;
        }
        if (read >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ImageHeaderParser$ImageType.PNG;
        }
        if (read >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return ImageHeaderParser$ImageType.GIF;
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
