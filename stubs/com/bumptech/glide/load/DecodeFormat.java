package com.bumptech.glide.load;

/** Stand-in for Glide's DecodeFormat: the bitmap format a configuration asks for. */
public enum DecodeFormat {
    PREFER_ARGB_8888
}
