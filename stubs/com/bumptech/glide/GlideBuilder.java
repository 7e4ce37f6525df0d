package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Stand-in for Glide's builder under the names GlideConfiguration uses: holds the decode format
 * that a configuration sets.
 */
public class GlideBuilder {
    public DecodeFormat decodeFormat;
}
