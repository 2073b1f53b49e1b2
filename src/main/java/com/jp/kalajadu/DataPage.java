/*
 * Shows the list of header titles for a top-level menu entry chosen in MainActivity. onCreate runs
 * init and then process. init reads the "position" extra, picks the kalajadu2 array for position 1
 * and kalajadu3 otherwise, sets the title from kalajadu_array at that index and loads a banner ad.
 * process then binds the chosen headers to a MainListAdapter. The action bar Up arrow acts as
 * Back.
 */
package com.jp.kalajadu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jp.kalajadu.adapter.MainListAdapter;

public class DataPage extends AppCompatActivity {
    String[] headertitle;
    String[] titletext;
    int globposition;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        process();
    }

    public void init(){
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        listview = findViewById(R.id.listview);
        globposition = getIntent().getIntExtra("position",0);
        // MainActivity opens this screen only for positions 1 and 2, so the else branch serves
        // position 2.
        if (globposition == 1) {
            headertitle = getResources().getStringArray(R.array.kalajadu2);
        } else {
            headertitle = getResources().getStringArray(R.array.kalajadu3);
        }
        titletext = getResources().getStringArray(R.array.kalajadu_array);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The index into kalajadu_array is the same position that picked the header array; a
        // missing extra defaults to 0.
        if(titletext[globposition] != null)
            setTitle(titletext[globposition]);
        else
            setTitle(getString(R.string.app_name));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mAdView.loadAd(adRequest);
    }

    public void process(){
        MainListAdapter adapter = new MainListAdapter(this, headertitle);
        listview.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // Up is enabled in init and simply pops this screen rather than launching a parent
            // activity.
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
