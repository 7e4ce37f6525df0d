package com.ixlerel.dev19481.app698441;

/** Told which photo of the gallery was tapped. */
public interface PhotoClickListener {
    void openPhotoDetail(int position);
}
