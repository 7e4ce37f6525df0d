package com.ixlerel.dev19481.app698441;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.d.a;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements a {
    @Override
    public final void a(GlideBuilder builder) {
        // Prefer 4-byte ARGB_8888 bitmaps, which give better color than RGB_565 at twice the
        // memory.
        builder.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
    }
}
