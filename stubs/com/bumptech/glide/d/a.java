package com.bumptech.glide.d;

import com.bumptech.glide.GlideBuilder;

/** Stand-in for Glide's module interface under its short name: a(builder) applies the options. */
public interface a {
    void a(GlideBuilder builder);
}
