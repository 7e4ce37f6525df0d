/*
 * Subclasses FileProvider unchanged, giving it its own class name.
 */
package com.ixlerel.dev19481.app698441;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {}
