/*
 * Shows a swipeable gallery of photos stored under one asset folder, one PhotoViewerFragment per
 * page, with actions to toggle captions, share a photo and set it as wallpaper. Position i in the
 * pager maps to entry i of the file, title and caption string arrays. The adapter keeps weak
 * references to the live page fragments so that the caption toggle can reach pages other than the
 * current one. Sharing copies the asset into internal storage and offers it through a file
 * provider URI. Setting a wallpaper first asks for storage permission, then exports the asset to a
 * public pictures folder and hands a MediaStore URI to an attach-data chooser, falling back to
 * WallpaperManager.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixlerel.dev19481.app698441.ads.AdUnits;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1587741759_0d0d9f17cb_Content extends AndromoActivity implements	ViewPager.OnPageChangeListener {

	PhotoViewPager pager;
	PhotoPagerAdapter pagerAdapter;
	
	/**
	 * Shows the success toast only when this activity has flagged a wallpaper write as pending,
	 * then clears the flag so that later wallpaper changes made elsewhere raise no toast. It is
	 * registered in onCreate and unregistered in onDestroy.
	 */
	final class WallpaperResultReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive( Context context, Intent intent ) {
	        if (wallpaperPending) {
	            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
	            wallpaperPending = false;
	        }
	    }
	    
	}

	/**
	 * Builds pages lazily from the resource arrays. FragmentStatePagerAdapter destroys off-screen
	 * fragments and keeps only their saved state, so the map below points only at fragments that
	 * are currently attached.
	 */
	final public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		
		/**
		 * Keyed by page position. The values are weak so that the map never keeps a destroyed
		 * fragment alive, and a cleared or collected reference yields null from get().
		 */
		Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		final public int getCount() {
			// The page count is the length of the file array. getItem indexes the title and
			// caption arrays with the same position, so those arrays must be at least this long.
			return getResources().getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_files).length;
		}
		
		@Override
		final public Fragment getItem(final int position) {

			Fragment result = null;
			
			final Resources res = getResources();
			if (res != null) {
				
				final String[] files = res.getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_files);
				final String[] titles = res.getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_titles);
				final String[] captions = res.getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_captions);
				if ((files != null) && (titles != null) && (captions != null)) {
				
					// The asset path is the gallery_0 folder plus the file entry, so an entry
					// "a.jpg" becomes a path ending in "gallery_0/a.jpg". Passing captionsVisible
					// makes a newly created page match the current toggle.
					final String resPath = "Photogallery_1587741759_0d0d9f17cb/gallery_0/" + files[position];
					result = PhotoViewerFragment.newInstance(
									resPath, 
									titles[position], 
									captions[position], 
									captionsVisible, 
									viewerHelper
								);
				}
				
			}
			
			return result;
			
		}
		
		@Override
		final public void destroyItem(ViewGroup container, int position, Object object) {
			
			super.destroyItem(container, position, object);
			
			// Only the reference is cleared; the map entry stays until instantiateItem replaces it
			// for the same position.
			final WeakReference<Fragment> ref = fragments.get(position);
			if(ref != null) {
				ref.clear();
			}
			
		}
		
		@Override
		final public Object instantiateItem(ViewGroup container, int position) {
			
			// The superclass returns the fragment the manager already holds for this position, or
			// calls getItem to make one. updateFragment relies on this to fetch a live page. The
			// cast assumes that every page is a PhotoViewerFragment.
			final Object o = super.instantiateItem(container, position);
			if (o != null) {
				
				final PhotoViewerFragment fragment = (PhotoViewerFragment) o;
				
				WeakReference<Fragment> ref = fragments.get(Integer.valueOf(position));
				if (ref != null) {
					ref.clear();
				}
				
				fragments.put(Integer.valueOf(position), new WeakReference<Fragment>(fragment));
				
			}
			
            return o;
            
        }
		
	}
	
	// ########################################
	// Helper class for getting to parent class.
	// ########################################
	private static ReachabilityHelper reachabilityHelper = new ReachabilityHelper();

	@Override
	protected boolean isParentReachable() {
		return reachabilityHelper.isReachable(this, "material");
	}
	
	// ########################################
	// ########################################
	
	@Override
	protected int getDetailOverridesResId() {

		// Maps the two unpinned detail styles to their pinned counterparts and returns any other
		// style unchanged.
		int id = super.getDetailOverridesResId();

		if (id == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			id = R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (id == R.style.DetailOverrides_UnpinnedNoImage) {
			id = R.style.DetailOverrides_PinnedNoImage;
		}

		return id;
		
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Photogallery_1587741759_0d0d9f17cb_activity_title);
	}
	
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}
	
	@Override
	protected boolean isDetailActivity() {
		return true;
	}
	
	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_main);
	}
	
	/**
	 * Set to 2 before each wallpaper permission request, which is the code that
	 * onRequestPermissionsResult handles.
	 */
	private int permissionRequestCode;

	int pendingIndex = -1;
	
	private boolean restoreFromIntent = true;

	/**
	 * Wallpaper actions are offered only when the app features allow them. The menus, the context
	 * menu and setWallpaper all check this flag again.
	 */
	private boolean wallpaperEnabled = !AppFeatures.isWallpaperDisabled();
	private boolean shareEnabled = true;
	private boolean captionsEnabledByDefault = true;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperResultReceiver();
	/**
	 * Set just before a direct WallpaperManager write and cleared either by the receiver or on
	 * failure.
	 */
	private boolean wallpaperPending = false;
	
	/**
	 * The caption toggle shared by all pages. It is saved and restored under the "CaptionState"
	 * key.
	 */
	private boolean captionsVisible = captionsEnabledByDefault;
	
	private ViewerHelper viewerHelper = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Photogallery_1587741759_0d0d9f17cb_activity_title);
		
		if (savedInstanceState != null) {
			// Saved state takes precedence over the default, and a bundle without the key gives
			// true.
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true); 
		} else {
			captionsVisible = captionsEnabledByDefault;
		}
		
		viewerHelper = ViewerHelper.from(this);
		
		// initialize receiver
		final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, filter);
		
		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
		
		pager = findViewById(R.id.pager);
		// Converts a 16dp gap between pages to pixels; on a display with density 2.0 this gives 32
		// px.
		pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);

		if (restoreFromIntent) {
			
			int photoIndex = -1;
			
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// The caller picks the starting photo through the "index_position" extra. A
				// missing extra or a value of -1 leaves the pager on page 0, and the jump is not
				// animated.
				photoIndex = extras.getInt("index_position", (-1));
			}
			
			if (photoIndex != (-1)) {
				pager.setCurrentItem(photoIndex, false);
			}
		}
		
		// Loads the content banner into contentAdLayout. onDelayedAdLoad repeats the same call.
		AdBanner.load(
				this,
				findViewById(R.id.contentAdLayout),
				AdUnits.CONTENT
			);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
	}
	
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdBanner.load(
				this,
				findViewById(R.id.contentAdLayout),
				AdUnits.CONTENT
			);
	}

	
	
	
	
	
	

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo";
	}
	
	
	
	
	/**
	 * Returns null when sharing is off, when the position has no file, or when the copy fails;
	 * otherwise returns an ACTION_SEND intent that carries a provider URI.
	 */
	private Intent buildShareIntent(final int itemPosition) {
		
		Intent result = null;
		
		if (shareEnabled) {
			
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			
			// here we need to tell the receiving app to look out for the provider for sharing intents.
			// so let's give it at least read permissions so that it can open the content we intent
			// to share via our provider.
			
			// we need to copy the single image from assets to internal storage so we can get a uri.
			
			String path = getPhotoPath(itemPosition);
			if (!"".equals(path)) {

				// The extension keeps its dot, so "a.jpg" gives ".jpg". The name is the current
				// millisecond count plus that extension, so each share writes a new file to the
				// internal files directory.
				String ext = path.substring(path.lastIndexOf("."));
				String fileName = System.currentTimeMillis() + ext;
				File destFile = new File(getFilesDir(), fileName);
				InputStream in = null;
				OutputStream out = null;
				int read = 0;
				byte[] buffer = new byte[1024];

				try {

					in = getAssets().open(path);
					out = new FileOutputStream(destFile);

					// write the output file
					while ((read = in.read(buffer, 0, 1024)) > 0) {
						out.write(buffer, 0, read);
					}
					// The streams are closed and nulled inside the try so that the finally block
					// does not close them a second time.
					out.close();
					out = null;

					// close input
					in.close();
					in = null;

					// success, use it
					Uri imageUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", destFile);
					// The read grant lets the receiving app open the provider URI.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
					result = shareIntent;

				} catch (Exception e) {

					e.printStackTrace();
					result = null;

				} finally {
					try {
						if (in != null) {
							in.close();
						}
						if (out != null) {
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}

		}
		
		return result;
	}
	
	private Intent createShareChooser(final int itemPosition) {
		
		Intent result = null;
		
		if (shareEnabled) {
			final Intent shareIntent = buildShareIntent(itemPosition);
			if (shareIntent != null) {
				final String title = getString(R.string.share_using);
				result = Intent.createChooser(shareIntent, title);
			}
			
		}
		
		return result;
		
	}
	
	/**
	 * Returns "" instead of null for a position out of range or an empty entry, and every caller
	 * tests for "".
	 */
	private String getPhotoPath( final int position ) {

		String result = "";

		String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1587741759_0d0d9f17cb_photo_files);
		if ((position >= 0) && (position < photoFiles.length)) {
			if (!"".equals(photoFiles[position])) {
				result = "Photogallery_1587741759_0d0d9f17cb/gallery_0/" + photoFiles[position];
			}
		}

		return result;

	}
	
	/**
	 * Ignores positions outside 0 to count-1, such as position+1 while scrolling on the last page.
	 * instantiateItem returns the existing fragment or creates a new one.
	 */
	private void updateFragment(int position, boolean showCaption, boolean animate) {
		if ((position >= 0) && (position < pagerAdapter.getCount())) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, position);
			if (fragment != null) {
				fragment.setCaptionVisible(showCaption, animate);
			}
		}
	}
	
    @Override 
    final public void onPageScrolled(int position, float positionOffset) {

        // update the caption state of the current and the next page.
    	
   		updateFragment(position, captionsVisible, false);
   		// The next page can be partly visible during a scroll, so its caption state is synced as
   		// well.
   		updateFragment(position + 1, captionsVisible, false);
   		
    }
    
	@Override
	final public void onPageScrollStateChanged(int state) {
    }

    @Override
    final public void onPageSelected(int position) {

    	pager.selectedPage = null;
    	
    	updateFragment(position, captionsVisible, false);
    	
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
		
		if (menu != null) {
			
			// The captions menu item appears only when captions are on by default.
			if (!captionsEnabledByDefault) {
				menu.removeItem(R.id.captions);
			}
			
			if (!wallpaperEnabled) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
			
		}
		
		if (shareEnabled) {
			// make the share action an icon in the action bar.
			MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
			if (shareItem != null) {
				shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				shareItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}
		
		return super.onCreateOptionsMenu(menu);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		
			case R.id.captions:
				
				// The current page animates its change. Other pages that are still alive switch
				// without animation, and pages created later read captionsVisible in getItem.
				captionsVisible = !captionsVisible;
				
				final int currentItem = pager.getCurrentItem();
		    	updateFragment(currentItem, captionsVisible, true);
				for (int i = 0; i < pagerAdapter.getCount(); i++) {
					Fragment fragment = null;
					// The map is keyed by Integer, so the autoboxed i matches the keys that
					// instantiateItem puts.
					WeakReference<Fragment> ref = pagerAdapter.fragments.get(i);
					if (ref != null) {
						fragment = ref.get();
					}
					PhotoViewerFragment f = (PhotoViewerFragment) fragment;
					if ((i != currentItem) && (f != null)) {
						f.setCaptionVisible(captionsVisible, false);
					}
				}
				
				return true;
				
			case R.id.set_as_wallpaper:
				setWallpaperWithPermission();
				return true;
				
			case R.id.share:
				final Intent shareChooser = createShareChooser(pager.getCurrentItem());
				if (shareChooser != null) {
					startActivity(shareChooser);
				}
				return true;
				
			default:
				return super.onOptionsItemSelected(item);
		}
		
	}
    
	/**
	 * Sets the wallpaper at once when WRITE_EXTERNAL_STORAGE is already granted; the export writes
	 * to the public pictures folder. Otherwise it requests the permission, first showing a
	 * rationale dialog when the system asks for one. The result arrives in
	 * onRequestPermissionsResult with code 2.
	 */
	private void setWallpaperWithPermission() {
		
		permissionRequestCode = 2;
		
		final String storagePermStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		if (ContextCompat.checkSelfPermission(this, storagePermStr) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermStr)) {
				showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both dialog buttons share this listener; only the positive button
						// requests the permission, and cancel does nothing.
						if (which == DialogInterface.BUTTON_POSITIVE) {
							ActivityCompat.requestPermissions(
									Photogallery_1587741759_0d0d9f17cb_Content.this, 
									new String[]{ storagePermStr }, 
									permissionRequestCode
								);
						}
					}
				});
			} else {
    			ActivityCompat.requestPermissions(this, new String[]{ storagePermStr }, 2);
			}
		} else {
			setWallpaper(pager.getCurrentItem());
    	}
		
    }
	
	private void showPermissionRationale(String message, DialogInterface.OnClickListener l) {
		new AlertDialog.Builder(this)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, l)
			.setNegativeButton(android.R.string.cancel, l)
			.create()
			.show();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    switch (requestCode) {
	       case 2:
	           // An empty grantResults array, which a request returns when it is interrupted, is
	           // treated the same as a denial.
	           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	               setWallpaper(pager.getCurrentItem());
	           }
	           break;
	       default:
	           super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	           break;
	    }
	} 
	
	
	
	
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		
		super.onCreateContextMenu(menu, v, menuInfo);
		
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		
		if (wallpaperEnabled) {
			// Items are identified by group id, 1 for wallpaper and 3 for share, which
			// onContextItemSelected matches on; the item id is Menu.NONE.
			menu.add(1, Menu.NONE, 0, R.string.photo_context_menu_wallpaper); 
		}
		if (shareEnabled) {
			menu.add(3, Menu.NONE, 0, R.string.photo_context_menu_share); 
		}
		
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		// The share action uses this index, while setWallpaperWithPermission reads the current
		// item again.
		int index = pager.getCurrentItem();
		if (index != (-1)) {
			
			switch (item.getGroupId()) {
			
				case 1: // MENU_WALLPAPER
					
					if (wallpaperEnabled) {
						setWallpaperWithPermission();
					}
					
					return true;
					
				case 2:

					return true;
					
				case 3: // MENU_SHARE
					if (shareEnabled) {
						final Intent shareIntent = createShareChooser(index);
						if (shareIntent != null) {
							startActivity(shareIntent);
						}
					}
					
					return true;
					
				default:
					
					return super.onContextItemSelected(item);
					
			}

		}
		
		return super.onContextItemSelected(item);
		
	}
	
	/**
	 * Chooses the attach-data chooser when the SDK check or the WallpaperHelper preference holds.
	 * Otherwise it streams the asset straight into WallpaperManager and leaves the receiver to
	 * report success.
	 */
	private void setWallpaper(int position) {
		if (wallpaperEnabled) {
			if ((Build.VERSION.SDK_INT >= 9) || WallpaperHelper.isAttachIntentPreferred()) {
				setWallpaperViaIntent(position);
			} else {
				String path = getPhotoPath(position);
				if (!"".equals(path)) {
					try {
						// The flag is set before setStream so that the change broadcast that
						// follows finds it.
						wallpaperPending = true;
						InputStream inputStream = getResources().getAssets().open(path);
						WallpaperManager wpm = WallpaperManager.getInstance(this);
						wpm.setStream(inputStream);
						getActivityTitleForAnalytics();
					} catch (IOException e1) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
	
	/**
	 * Exports the asset to a public file, converts that file to a MediaStore content URI and
	 * offers an ACTION_ATTACH_DATA chooser. Nothing happens if the export or the lookup returns
	 * null.
	 */
	private void setWallpaperViaIntent(int position) {
		if (wallpaperEnabled) {
			String path = getPhotoPath(position);
			if (!"".equals(path)) {
				Uri imageUri = exportPhotoUri(position, wallpaperEnabled);
				imageUri = imageUri == null ? null : getMediaStoreUri(this, new File(imageUri.getPath()));
				if (imageUri != null) {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(imageUri, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					String chooserTitle = getString(R.string.set_as_chooser_title);
					Intent chooser = Intent.createChooser(intent, chooserTitle);
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivityTitleForAnalytics();
					try {
						startActivity(chooser);
					} catch (ActivityNotFoundException e) {
						// When no app handles the chooser, the WallpaperHelper fallback is tried
						// first, then a direct WallpaperManager write as in setWallpaper.
						if (WallpaperHelper.hasWallpaperFallback()) {
							WallpaperHelper.startWallpaperFallback(this);
						} else {
							try {
								if (!"".equals(path)) {
									wallpaperPending = true;
									InputStream inputStream = getResources().getAssets().open(path);
									WallpaperManager wpm = WallpaperManager.getInstance(this); 
									wpm.setStream(inputStream);
									inputStream.close();
									getActivityTitleForAnalytics();
								}
							} catch (IOException ex) {
								wallpaperPending = false;
								Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
							} catch (NullPointerException ex) {
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the existing MediaStore row whose DATA column equals the file's absolute path,
	 * adds the file to MediaStore when no row exists but the file does, and returns null when the
	 * file is missing.
	 */
	private static Uri getMediaStoreUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				new String[] { MediaStore.Images.Media._ID }, 
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, 
				null
			);
		if (cursor != null && cursor.moveToFirst()) {
			// The row id is appended to the images content URI; an id of 42 gives that URI
			// followed by "/42".
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
		}
		// This closes the cursor on the path where the query found no row.
		if (cursor != null) {
			cursor.close();
		}
		if (imageFile.exists()) {
			return WallpaperHelper.insertIntoMediaStore(context, imageFile);
		}
		return null;
	}
		
	@SuppressWarnings("deprecation")
	private Uri exportPhotoUri(int position, boolean setAsWallpaper) {
		
		Uri result = null;
		
		File exportFile = null;
		
		String path = getPhotoPath(position);
		if (!"".equals(path)) {
			
			Uri uri = Uri.parse(path);
			if (uri != null) {
				
				// The last segment of the asset path is the file name, so a path ending in
				// "gallery_0/a.png" gives "a.png" and the extension ".png".
				String imageName = uri.getLastPathSegment();
				String fileExtension = imageName.substring(imageName.lastIndexOf("."));
				
				String finalName;
				if (setAsWallpaper) {
					if ((imageName != null) && !"".equals(imageName)) {
						fileExtension = imageName.substring(imageName.lastIndexOf("."));
						finalName = "wallpaper";
					} else {
						finalName = "wallpaper";
						fileExtension = ".jpg";
					}
				} else {
					if ((imageName != null) && !"".equals(imageName)) {
						finalName = imageName;
					} else {
						finalName = "image";
						fileExtension = ".jpg";
					}
				}
				
				File galleryFolder = null;
				if (Build.VERSION.SDK_INT >= 8) {
					galleryFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Pastel wallpapers");
				} else {
					galleryFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Pastel wallpapers");
				}
				// Creates the folder, including any missing parents, on first use.
				if (!galleryFolder.exists()) {
					galleryFolder.mkdirs();
				}
				String folderPath = galleryFolder.getAbsolutePath();
				if (folderPath != null) {
					
					String fileUri = uniqueFileUri(folderPath, finalName, fileExtension);

					if (fileUri != null) {
						uri = Uri.parse(fileUri);
						if (uri != null) {
							exportFile = new File(uri.getPath());
						}
					}
					
					result = uri;
					if (exportFile != null) {
						try {
							// copy the asset into the exported file
							AssetFileDescriptor descriptor = getResources().getAssets().openFd(path);
							copyAssetToFile(descriptor, exportFile);
			           		// tell media scanner to rescan from the uri
			           		Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
			           		sendBroadcast(mediaScannerIntent);
						} catch (IOException e) {
							e.printStackTrace();
							// A failed copy is not offered: its partial file goes and no URI is returned.
							exportFile.delete();
							result = null;
						}
					}
					
				}
				
			}
		}
		
		return result;
		
	}
	
	private static String uniqueFileUri(String base, String name, String ext) {
		String finalName = name + ext;
		File f = new File(base, finalName); 
		int i = 0; 
		while (f.exists()) { 
			i++;
			finalName = name + i + ext;
			f = new File(base, finalName); 
		}
		return "file://" + base + File.separator + finalName;
	}
	
	/**
	 * Copies through 8 KB buffered streams and closes both in the finally block. It rethrows an
	 * IOException after logging it, so that exportPhotoUri can delete the partial file.
	 */
	private static void copyAssetToFile(AssetFileDescriptor descriptor, File outFile) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
	     	byte[] buffer = new byte[8192];
			in = new BufferedInputStream(descriptor.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(outFile));
			int r = 0;
			while ((r = in.read(buffer)) != -1) {
				out.write(buffer, 0, r);
			}
 		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
		
		if (outState != null) {
			// Read back both in onCreate and in onRestoreInstanceState.
			outState.putBoolean("CaptionState", captionsVisible);
		}
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// This runs after onCreate, so the saved toggle is applied again before the superclass
		// restores the view state.
		if (savedInstanceState != null) {
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true); 
		}
		super.onRestoreInstanceState(savedInstanceState);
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

	



	
	
}
