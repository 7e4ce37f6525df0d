/*
 * Lists four titles from string resources and maps a tapped row's position to the entry at the
 * same index. The first two start screens directly and the last two call runIntent on a new
 * Googleplay object. These launches call startActivity themselves instead of going through
 * ActivityLauncher, so no interstitial runs.
 */
package com.ixlerel.dev19481.app698441;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The launcher: the app's four entries under their titles. */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
                getString(R.string.Custompage_1587787923_c19928fc76_activity_title),
                getString(R.string.Photogallery_1587741759_0d0d9f17cb_activity_title),
                getString(R.string.Googleplay_1587787742_a54cab8bc1_title),
                getString(R.string.Googleplay_1587787801_8d8c452992_title)
        }));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The case order must match the title array in onCreate; any position past 2 falls to
        // default, which opens the fourth entry.
        switch (position) {
            case 0:
                startActivity(new Intent(this, Custompage_1587787923_c19928fc76.class));
                break;
            case 1:
                startActivity(new Intent(this, Photogallery_1587741759_0d0d9f17cb.class));
                break;
            case 2:
                new Googleplay_1587787742_a54cab8bc1().runIntent(this);
                break;
            default:
                new Googleplay_1587787801_8d8c452992().runIntent(this);
                break;
        }
    }
}
