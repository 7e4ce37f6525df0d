/*
 * Abstract ContentProvider base that keeps one Boolean per thread in a ThreadLocal; the value is
 * null until that thread sets it.
 */
package com.ixlerel.dev19481.app698441;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}
