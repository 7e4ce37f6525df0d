package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the support library's FileProvider: serves the files of the app's files dir under
 * content://AUTHORITY/files/PATH, for reading by the apps the URI is granted to.
 */
public class FileProvider extends ContentProvider {
    private static final String FILES = "files";

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            // Only the app's files dir is served, under the fixed first segment files; the support
            // FileProvider instead reads its roots and their names from the provider's XML
            // meta-data.
            String root = context.getFilesDir().getCanonicalPath() + File.separator;
            String path = file.getCanonicalPath();
            if (!path.startsWith(root)) {
                throw new IllegalArgumentException("Not in the files dir: " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath(FILES).appendEncodedPath(Uri.encode(path.substring(root.length()), "/"))
                    .build();
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable path: " + file, e);
        }
    }

    /**
     * The support FileProvider resolves the canonical file and throws SecurityException when it
     * falls outside its root; this stub makes no such check and cuts the first segment by length
     * alone.
     */
    private File fileFor(Uri uri) {
        return new File(getContext().getFilesDir(), uri.getPath().substring(FILES.length() + 2));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        String[] columns = projection != null ? projection
                : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
