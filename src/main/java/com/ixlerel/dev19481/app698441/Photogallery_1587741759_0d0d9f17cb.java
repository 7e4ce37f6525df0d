/*
 * Shows a grid of bundled asset photos and lets the user open one, share it, or set it as
 * wallpaper from a long-press menu. The activity sizes square thumbnail cells from the display.
 * The nested adapter maps each position of a string-array resource to an asset path and loads it
 * through a thumbnail cache. View holders report taps to openPhotoDetail and build context menus
 * whose item id is the adapter position, which onContextItemSelected turns back into an asset
 * path. Setting a wallpaper may first ask for storage permission, keeping the position in
 * pendingPhotoId until the result arrives, then copies and registers the file or streams the asset
 * to WallpaperManager.
 */
package com.ixlerel.dev19481.app698441;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Photogallery_1587741759_0d0d9f17cb extends AndromoActivity implements PhotoClickListener {
    /**
     * Set once when the class loads and shared by every instance; the nested view holder reads it
     * too, to decide which context-menu entries to add.
     */
    private static boolean wallpaperEnabled;
    private static boolean shareEnabled;
    /**
     * One helper shared by all instances of this activity; isParentReachable asks it about this
     * activity with the key "material".
     */
    private static ReachabilityHelper parentReachability;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    PhotoAdapter photoAdapter;
    int themeId;
    int permissionRequestCode;
    private int lastPosition;
    /**
     * Raised just before a wallpaper is handed to WallpaperManager and lowered by the receiver or
     * on failure, so the success toast appears only for changes this screen started.
     */
    private boolean wallpaperPending;
    private final BroadcastReceiver wallpaperReceiver;
    private int thumbnailSize;
    private int columnCount;
    /**
     * The adapter position waiting for storage permission, read again in
     * onRequestPermissionsResult once the user answers.
     */
    private int pendingPhotoId;
    /**
     * Fixed at 1 by the constructor, which selects the grid layout and the spacing decoration in
     * onCreate.
     */
    private int layoutStyle;

    static {
        // Copy and share are gated by these two flags; share is always on, wallpaper depends on
        // the app feature setting.
        wallpaperEnabled = !AppFeatures.isWallpaperDisabled();
        shareEnabled = true;
        parentReachability = new ReachabilityHelper();
    }

    public Photogallery_1587741759_0d0d9f17cb() {
        this.themeId = -1;
        this.lastPosition = -1;
        this.wallpaperPending = false;
        this.wallpaperReceiver = new WallpaperChangeReceiver();
        this.thumbnailSize = 0;
        this.columnCount = 0;
        this.layoutStyle = 1;
    }

    @Override
    protected boolean isParentReachable() {
        return Photogallery_1587741759_0d0d9f17cb.parentReachability.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return this.getString(R.string.Photogallery_1587741759_0d0d9f17cb_activity_title);
    }

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.photo_index_main);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity instance that owns wallpaperPending.
        this.registerReceiver(this.wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        // themeId starts at -1 in the constructor, so it is resolved only once.
        if (this.themeId == -1) {
            this.themeId = ThemeResolver.resolve(this);
        }
        this.setToolbarTitle(R.string.Photogallery_1587741759_0d0d9f17cb_activity_title);
        this.recyclerView = this.findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            final Display defaultDisplay = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // The cell starts at a third of the shorter side. For a 1000 by 1500 display: min(333,
            // 500) = 333, then 1000 / 333 = 3 columns, raised to 4 below since 1000 / 333.0 is
            // just over 3, and the final size is 1000 / 4 = 250 pixels.
            this.thumbnailSize = Math.min(defaultDisplay.getWidth() / 3, defaultDisplay.getHeight() / 3);
            this.columnCount = defaultDisplay.getWidth() / this.thumbnailSize;
            // Round the column count up so the thumbnails fill the whole display width
            if (this.columnCount < (double)defaultDisplay.getWidth() / this.thumbnailSize) {
                ++this.columnCount;
            }
            // Recomputing the size from the rounded-up column count makes the columns fill the
            // width exactly, apart from integer remainder; a 1080 wide display with 360 cells
            // stays at 3 columns of 360.
            this.thumbnailSize = defaultDisplay.getWidth() / this.columnCount;
            this.recyclerView.setHasFixedSize(true);
            switch (this.layoutStyle) {
                default: {
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                }
                case 0: {
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                }
                case 1: {
                    this.layoutManager = new GridLayoutManager(this, this.columnCount);
                    break;
                }
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The adapter gets the final cell size, which each view holder applies to its
            // thumbnail, and this activity as its click listener.
            this.photoAdapter = new PhotoAdapter(this, this.thumbnailSize, this);
            if (this.layoutStyle == 1) {
                // The 4.0f spacing is added only for the grid style; the linear style gets no
                // decoration.
                this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0f));
            }
            this.recyclerView.setAdapter(this.photoAdapter);
        }
        // The banner is loaded here and again from onDelayedAdLoad, both into the same
        // contentAdLayout view.
        AdBanner.load(this, this.findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdBanner.load(this, this.findViewById(R.id.contentAdLayout));
    }

    @Override
    public boolean onContextItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // The menu item id carries the adapter position set in onCreateContextMenu, so NO_POSITION
        // means there is no photo to act on.
        if (itemId == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(menuItem);
        }
        // Group ids match those used when the menu is built: 1 is wallpaper and 3 is share. Group
        // 2 is consumed with no action, and any other group goes to the superclass.
        switch (menuItem.getGroupId()) {
            default: {
                return super.onContextItemSelected(menuItem);
            }
            case 1: {
                if (Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled) {
                    // The request code is stored in a field so the rationale dialog's listener,
                    // which runs later, passes the same code that onRequestPermissionsResult
                    // checks for.
                    this.permissionRequestCode = 2;
                    this.pendingPhotoId = itemId;
                    // The wallpaper is set directly only when storage write is already granted,
                    // since the set-as path copies the file to public storage.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            final String message = this.getString(R.string.file_save_permission_request);
                            // Only the positive button requests the permission; cancel leaves
                            // pendingPhotoId set but starts nothing.
                            final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialog, final int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityCompat.requestPermissions(Photogallery_1587741759_0d0d9f17cb.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, Photogallery_1587741759_0d0d9f17cb.this.permissionRequestCode);
                                    }
                                }
                            };
                            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
                        }
                        else {
                            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
                        }
                    }
                    else {
                        // With permission already granted the wallpaper flow starts at once for
                        // the selected position.
                        this.setAsWallpaper(this.pendingPhotoId);
                    }
                }
                return true;
            }
            case 2: {
                return true;
            }
            case 3: {
                Intent chooser = null;
                if (Photogallery_1587741759_0d0d9f17cb.shareEnabled) {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    // An empty file entry gives an empty path, in which case no chooser is built
                    // and the item is still reported as handled.
                    final String photoPath = this.getPhotoPath(itemId);
                    if (!"".equals(photoPath)) {
                        // The stream URI is the content provider authority followed by the asset
                        // path, for example
                        // ".../FileAssetProvider/Photogallery_1587741759_0d0d9f17cb/gallery_0/"
                        // plus the file name.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.ixlerel.dev19481.app698441.provider.FileAssetProvider/" + photoPath));
                        chooser = Intent.createChooser(intent, this.getString(R.string.share_using));
                    }
                }
                if (chooser != null) {
                    this.startActivity(chooser);
                }
                return true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 2 is handled here; it resumes the wallpaper flow for pendingPhotoId
        // when the first result is a grant. A denial or an empty result falls out of the switch
        // and does nothing.
        switch (requestCode) {
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.setAsWallpaper(this.pendingPhotoId);
                    return;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    private String getPhotoPath(final int position) {
        // Positions are indexed into the photo_files array, while the adapter counts items from
        // photo_index_files, so both arrays must line up by position. An empty entry yields "" and
        // callers treat "" as no photo; an index past the array end throws
        // ArrayIndexOutOfBoundsException.
        return !"".equals(this.getResources().getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_files)[position]) ? ("Photogallery_1587741759_0d0d9f17cb/gallery_0/" + this.getResources().getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_files)[position]) : "";
    }

    private void setAsWallpaper(final int position) {
        if (Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled) {
            // On API level 9 and above, or when WallpaperHelper prefers the attach intent, the
            // set-as chooser is used; only otherwise is the asset streamed straight to
            // WallpaperManager.
            if (Build.VERSION.SDK_INT >= 9 || WallpaperHelper.isAttachIntentPreferred()) {
                this.openSetAsChooser(position);
                return;
            }
            final String photoPath = this.getPhotoPath(position);
            if (!"".equals(photoPath)) {
                try {
                    // The flag is raised before setStream so the ACTION_WALLPAPER_CHANGED
                    // broadcast that follows finds it set; the catch lowers it so a later
                    // unrelated change shows no toast.
                    this.wallpaperPending = true;
                    final InputStream stream = this.getResources().getAssets().open(photoPath);
                    WallpaperManager.getInstance(this).setStream(stream);
                    this.getActivityTitleForAnalytics();
                }
                catch (IOException ex) {
                    this.wallpaperPending = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void openSetAsChooser(final int position) {
        if (Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled) {
            final String photoPath = this.getPhotoPath(position);
            if (!"".equals(photoPath)) {
                final Uri copiedUri = this.copyPhotoToPictures(position, Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled);
                final Uri mediaStoreUri = copiedUri == null ? null : getMediaStoreUri(this, new File(copiedUri.getPath()));
                if (mediaStoreUri != null) {
                    // ACTION_ATTACH_DATA with an image MIME type is the intent that lets other
                    // apps offer "set as"; the MediaStore content URI is used instead of the file
                    // URI.
                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(mediaStoreUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // Read and write grants let the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    final Intent chooser = Intent.createChooser(intent, this.getString(R.string.set_as_chooser_title));
                    // NEW_TASK lets the chosen app start in its own task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.getActivityTitleForAnalytics();
                    try {
                        this.startActivity(chooser);
                    }
                    catch (ActivityNotFoundException ex) {
                        // No app handles the set-as intent. The wallpaper fallback is used if
                        // present; otherwise the asset is streamed straight to WallpaperManager as
                        // in setAsWallpaper.
                        if (WallpaperHelper.hasWallpaperFallback()) {
                            WallpaperHelper.startWallpaperFallback(this);
                        }
                        else {
                            try {
                                if (!"".equals(photoPath)) {
                                    try {
                                        this.wallpaperPending = true;
                                        final InputStream stream = this.getResources().getAssets().open(photoPath);
                                        WallpaperManager.getInstance(this).setStream(stream);
                                        stream.close();
                                        this.getActivityTitleForAnalytics();
                                    }
                                    catch (IOException ex2) {
                                        this.wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            catch (NullPointerException ex3) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the existing MediaStore image row for this exact path if there is one. Otherwise it
     * adds the file to MediaStore, but only when the file exists. It returns null when neither
     * applies.
     */
    private static Uri getMediaStoreUri(final Context context, final File file) {
        final String absolutePath = file.getAbsolutePath();
        // The lookup matches the _data column exactly against the absolute path and asks only for
        // _id.
        final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=? ", new String[] { absolutePath }, (String)null);
        if (cursor != null && cursor.moveToFirst()) {
            // The row id is appended to the images collection URI, e.g. id 42 gives the external
            // images content URI ending in "/42".
            final Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
            cursor.close();
            return uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            return WallpaperHelper.insertIntoMediaStore(context, file);
        }
        return null;
    }

    private Uri copyPhotoToPictures(final int position, final boolean asWallpaper) {
        final String photoPath = this.getPhotoPath(position);
        File file = null;
        if (!"".equals(photoPath)) {
            final Uri uri = Uri.parse(photoPath);
            if (uri != null) {
                String baseName = uri.getLastPathSegment();
                // The extension keeps its dot, so "sunset.png" gives ".png", which becomes
                // "wallpaper.png" when copied as wallpaper.
                String extension = baseName.substring(baseName.lastIndexOf("."));
                if (asWallpaper) {
                    if (baseName != null && !"".equals(baseName)) {
                        extension = baseName.substring(baseName.lastIndexOf("."));
                        baseName = "wallpaper";
                    }
                    else {
                        baseName = "wallpaper";
                        extension = ".jpg";
                    }
                }
                else if (baseName == null || "".equals(baseName)) {
                    baseName = "image";
                    extension = ".jpg";
                }
                File folder;
                if (Build.VERSION.SDK_INT >= 8) {
                    // The folder is created on first use; mkdirs is called only when it does not
                    // exist yet.
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Pastel wallpapers");
                }
                else {
                    folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Pastel wallpapers");
                }
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String path = folder.getAbsolutePath();
                if (path != null) {
                    path = uniqueFileUri(path, baseName, extension);
                }
                Uri fileUri;
                if (path != null) {
                    fileUri = Uri.parse(path);
                    if (fileUri != null) {
                        file = new File(fileUri.getPath());
                    }
                }
                else {
                    fileUri = null;
                }
                // A copy failure is logged, its partial file removed and null returned. The media
                // scan broadcast is sent only after a successful copy.
                if (file != null) {
                    try {
                        // openFd throws an IOException for an asset stored compressed in the
                        // package, which takes the catch branch and returns null.
                        copyAssetToFile(this.getResources().getAssets().openFd(photoPath), file);
                        // The scan broadcast asks the media scanner to index the new file, so it
                        // also appears in gallery apps.
                        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                        file.delete();
                        return null;
                    }
                }
                return fileUri;
            }
        }
        return null;
    }

    // Appends a counter to the base name until no file with that name exists in the directory
    private static String uniqueFileUri(final String directory, final String baseName, final String extension) {
        String fileName = baseName + extension;
        File file = new File(directory, fileName);
        int n = 0;
        for (; file.exists(); file = new File(directory, fileName)) {
            ++n;
            fileName = baseName + n + extension;
        }
        return "file://" + directory + File.separator + fileName;
    }

    /**
     * Streams the whole asset into the file in 8192-byte chunks until read returns -1. Any
     * IOException is printed and rethrown so the caller can delete the partial file; both streams
     * are closed in the finally block, input first.
     */
    private static void copyAssetToFile(final AssetFileDescriptor assetFileDescriptor, final File file) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            final byte[] buffer = new byte[8192];
            in = new BufferedInputStream(assetFileDescriptor.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(file));
            while (true) {
                final int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        }
        finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
                throw ex2;
            }
        }
    }

    @Override
    public final void openPhotoDetail(final int position) {
        try {
            // The detail screen is looked up by class name at run time; if it cannot be found, the
            // tap does nothing.
            final Class<?> viewerClass = Class.forName("com.ixlerel.dev19481.app698441.Photogallery_1587741759_0d0d9f17cb_Content");
            final Intent intent = new Intent(this, viewerClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The viewer receives the tapped adapter position under "index_position"; CLEAR_TOP
            // reuses an existing instance of that screen in the back stack.
            intent.putExtra("index_position", position);
            ActivityLauncher.start(this, intent);
        }
        catch (ClassNotFoundException ex) {}
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Supplies one square thumbnail per entry of the photo index array. Views come from the
     * index_grid_entry layout, and bitmaps come from the shared thumbnail cache.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>
    {
        private ThumbnailCache imageLoader;
        int filesArrayId;
        Resources resources;
        String[] photoFiles;
        private int thumbSize;
        private PhotoClickListener clickListener;
        private final LayoutInflater inflater;

        public PhotoAdapter(final Context context, final int thumbSize, final PhotoClickListener clickListener) {
            this.imageLoader = null;
            this.filesArrayId = R.array.Photogallery_1587741759_0d0d9f17cb_photo_index_files;
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = ThumbnailCache.getInstance(context);
            this.resources = context.getResources();
            this.photoFiles = this.resources.getStringArray(this.filesArrayId);
            this.thumbSize = thumbSize;
            this.clickListener = clickListener;
        }

        @Override
        public final int getItemCount() {
            // The item count is the length of the index array read once in the constructor;
            // changes to the resource are not picked up later.
            return this.photoFiles.length;
        }

        @Override
        public final PhotoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false), this.thumbSize, this.clickListener);
        }

        @Override
        public final void onBindViewHolder(final PhotoViewHolder photoViewHolder, final int position) {
            if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
                // Asset paths are built with the same folder prefix as getPhotoPath, plus the
                // index array entry.
                final String assetPath = "Photogallery_1587741759_0d0d9f17cb/gallery_0/" + this.photoFiles[position];
                final ThumbnailCallback callback = new ThumbnailCallback(photoViewHolder.thumbnail, assetPath);
                // The tag stays set to the asset path while the load is pending and is cleared as
                // soon as the cache returns a drawable directly.
                photoViewHolder.thumbnail.setTag(assetPath);
                final BitmapDrawable drawable = this.imageLoader.load(assetPath, callback);
                if (drawable != null) {
                    photoViewHolder.thumbnail.setImageDrawable(drawable);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        /**
         * Each holder forwards a tap to the listener and builds the long-press menu for its own
         * adapter position.
         */
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener
        {
            ImageView thumbnail;
            private PhotoClickListener clickListener;

            @Override
            public final void onClick(final View view) {
                if (this.clickListener != null) {
                    // getAdapterPosition can be NO_POSITION while the list is changing; that value
                    // is passed on unchanged.
                    this.clickListener.openPhotoDetail(this.getAdapterPosition());
                }
            }

            @Override
            public final void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
                // The position becomes the menu item id, and onContextItemSelected reads it back
                // from getItemId.
                final int adapterPosition = this.getAdapterPosition();
                contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled) {
                    contextMenu.add(1, adapterPosition, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Photogallery_1587741759_0d0d9f17cb.shareEnabled) {
                    contextMenu.add(3, adapterPosition, 0, R.string.photo_context_menu_share);
                }
            }

            public PhotoViewHolder(final View view, final int thumbSize, final PhotoClickListener clickListener) {
                super(view);
                this.thumbnail = null;
                this.clickListener = clickListener;
                view.setOnClickListener(this);
                // No context-menu listener is registered when both actions are off, so a long
                // press then opens no menu.
                if (Photogallery_1587741759_0d0d9f17cb.wallpaperEnabled || Photogallery_1587741759_0d0d9f17cb.shareEnabled) {
                    view.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = view.findViewById(R.id.thumbnail);
                if (this.thumbnail != null) {
                    // Thumbnails are square, thumbSize by thumbSize pixels, using the cell size
                    // computed in onCreate.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
            }
        }
    }

    /**
     * Non-static inner class, so it can read and clear the enclosing activity's wallpaperPending
     * flag.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Wallpaper changes started elsewhere arrive while the flag is down and show no toast;
            // clearing it afterwards limits the toast to one per request.
            if (Photogallery_1587741759_0d0d9f17cb.this.wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Photogallery_1587741759_0d0d9f17cb.this.wallpaperPending = false;
            }
        }
    }
}
