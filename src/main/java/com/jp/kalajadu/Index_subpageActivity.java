/*
 * Lists the sub-items of one top-level entry and opens DataPagesubHeader for the tapped row, first
 * showing an interstitial ad when one is loaded. onCreate must run init, process and listener in
 * that order. init creates the views and the interstitial, process fills the list, and listener
 * attaches handlers and starts the first ad load. The tapped row goes through SharedPreferences,
 * so the no-ad path and onAdClosed both start the next screen with the same position. A new
 * interstitial is requested after each one closes.
 */
package com.jp.kalajadu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jp.kalajadu.adapter.SubPageAdapter;

public class Index_subpageActivity extends AppCompatActivity{
    /**
     * Top-level titles, indexed by globposition only to set the screen title.
     */
    String[] itemTitleArray;
    /**
     * Sub-item titles of this entry, shown as the rows of the list.
     */
    String[] itemDataArray;

    ListView listview;

    TextView txttitlemain;
    int globposition;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        process();
        listener();
    }

    public void init(){
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        listview  = findViewById(R.id.listview);
        txttitlemain = findViewById(R.id.txttitlemain);
        itemTitleArray = getResources().getStringArray(R.array.kalajadu_array);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial gets only its unit id here. Its listener and its first load come in
        // listener.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mAdView.loadAd(adRequest);
    }

    public void process(){
        // The "position" extra from MainActivity maps to array number position + 1. For example, 0
        // loads kalajadu1 and 5 loads kalajadu6. Entries 1 and 2 go to DataPage instead, so they
        // have no branch here.
        globposition = getIntent().getIntExtra("position", 0);
        //header array
        if(globposition == 0)
            itemDataArray = getResources().getStringArray(R.array.kalajadu1);
        else if(globposition == 3)
            itemDataArray = getResources().getStringArray(R.array.kalajadu4);
        else if(globposition == 4)
            itemDataArray = getResources().getStringArray(R.array.kalajadu5);
        else if(globposition == 5)
            itemDataArray = getResources().getStringArray(R.array.kalajadu6);
        else if(globposition == 6)
            itemDataArray = getResources().getStringArray(R.array.kalajadu7);
        else if(globposition == 7)
            itemDataArray = getResources().getStringArray(R.array.kalajadu8);
        //main title value
        if(itemTitleArray[globposition] != null)
            setTitle(itemTitleArray[globposition]);
        else
            setTitle(getString(R.string.app_name));

        SubPageAdapter rowDataAdapter = new SubPageAdapter(this, itemDataArray);
        listview.setAdapter(rowDataAdapter);
    }

    public void listener(){
        // Runs when the user dismisses the interstitial. The row was saved before show(), so it is
        // read back from preferences here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial has to be loaded again before the next tap can show it.
                requestNewInterstitial();
                Intent nextScreen = new Intent(Index_subpageActivity.this, DataPagesubHeader.class);
                nextScreen.putExtra("globposition",globposition);
                // The row index becomes "position" and this screen's entry index becomes
                // "globposition", the two extras DataPagesubHeader reads.
                nextScreen.putExtra("position",getPrefData());
                startActivity(nextScreen);
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
                // The row is stored rather than captured because onAdClosed needs it later. apply
                // updates the in-memory preferences at once, so the getPrefData call just below
                // already sees the new value.
                setPrefData(position);
                // If no ad has finished loading, navigation happens at once without waiting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent nextScreen = new Intent(Index_subpageActivity.this, DataPagesubHeader.class);
                    nextScreen.putExtra("globposition", globposition);
                    nextScreen.putExtra("position", getPrefData());
                    startActivity(nextScreen);
                    overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                }
            }
        });
        // First load; until it completes, taps take the no-ad path.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Uses the same preference file, named after app_name, and the same key as MainActivity, so a
     * tap here overwrites the top-level index saved there. getPrefData returns 0 if nothing was
     * ever stored.
     */
    public void setPrefData(int pos){
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("position", pos);
        ed.apply();
    }
    public int getPrefData(){
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        return sp.getInt("position", 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // Up is enabled in init and returns to the top-level menu by going back.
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
