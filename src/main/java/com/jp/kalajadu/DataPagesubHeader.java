/*
 * Shows the text of one sub-item picked in Index_subpageActivity. onCreate runs init and then
 * process, and process needs the ListView that init looks up. process reads two extras.
 * "globposition" picks a pair of parallel arrays, kalajaduN for titles and kalajaduN_1 for
 * messages, where N is globposition + 1. "position" indexes both arrays, giving the screen title
 * and the single message handed to MainListAdapter through setItem. A banner ad is loaded in init.
 */
package com.jp.kalajadu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jp.kalajadu.adapter.MainListAdapter;

public class DataPagesubHeader extends AppCompatActivity{
    String[] headertitle;
    String[] headermessage;
    /**
     * Index of the top-level menu entry, used only to choose which array pair to load.
     */
    int globposition;
    /**
     * Index of the tapped sub-item, used for both the title and the message.
     */
    int position;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        process();
    }

    public void init(){
        listview = findViewById(R.id.listview);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mAdView.loadAd(adRequest);
    }

    public void process(){
        Intent intent = getIntent();
        position = intent.getIntExtra("position",0);
        globposition = intent.getIntExtra("globposition",0);
        // Example: globposition 4 with position 2 loads kalajadu5 and kalajadu5_1 and shows
        // element 2 of each. Only 0 and 3 to 7 have branches, because MainActivity sends entries 1
        // and 2 to DataPage, never through Index_subpageActivity.
        if(globposition == 0) {
            headertitle = getResources().getStringArray(R.array.kalajadu1);
            headermessage = getResources().getStringArray(R.array.kalajadu1_1);
        } else if(globposition == 3){
            headertitle = getResources().getStringArray(R.array.kalajadu4);
            headermessage = getResources().getStringArray(R.array.kalajadu4_1);
        } else if(globposition == 4){
            headertitle = getResources().getStringArray(R.array.kalajadu5);
            headermessage = getResources().getStringArray(R.array.kalajadu5_1);
        } else if(globposition == 5){
            headertitle = getResources().getStringArray(R.array.kalajadu6);
            headermessage = getResources().getStringArray(R.array.kalajadu6_1);
        } else if(globposition == 6){
            headertitle = getResources().getStringArray(R.array.kalajadu7);
            headermessage = getResources().getStringArray(R.array.kalajadu7_1);
        } else if(globposition == 7){
            headertitle = getResources().getStringArray(R.array.kalajadu8);
            headermessage = getResources().getStringArray(R.array.kalajadu8_1);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Title and message share one index, so element i of the message array must belong to
        // element i of the title array.
        if(headertitle[position] != null)
            setTitle(headertitle[position]);
        else
            setTitle(getString(R.string.app_name));
        // This screen uses the one-argument constructor plus setItem with a single message string,
        // instead of passing an array of rows as the other screens do.
        MainListAdapter adapter = new MainListAdapter(this);
        adapter.setItem(headermessage[position]);
        listview.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // Up is enabled in process and returns to the sub-item list by going back.
            case android.R.id.home:
                onBackPressed();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }
}
