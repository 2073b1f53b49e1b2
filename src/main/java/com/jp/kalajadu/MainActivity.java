/*
 * Top-level menu of the app, started by the splash screen. It lists kalajadu_array. When an entry
 * is tapped, it shows an interstitial if one is loaded, then opens DataPage for entries 1 and 2 or
 * Index_subpageActivity for every other entry, passing the index as the "position" extra. onCreate
 * runs init, process and listener in that order, because process and listener use the interstitial
 * that init creates. The tapped index is kept in SharedPreferences, so onAdClosed routes after the
 * ad exactly as the no-ad path does at once.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jp.kalajadu.adapter.MainListAdapter;

public class MainActivity extends AppCompatActivity {
    ListView listview;
    /**
     * One interstitial instance is reused across taps and reloaded after each time it closes.
     */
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.app_name));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mAdView.loadAd(adRequest);
    }

    public void process(){
        // Starts loading early, so an ad may be ready by the first tap.
        requestNewInterstitial();
        MainListAdapter adapter = new MainListAdapter(this,getResources().getStringArray(R.array.kalajadu_array));
        listview.setAdapter(adapter);
    }

    public void listener(){
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial must be loaded again before the next tap can show it.
                requestNewInterstitial();
                // Example: tapping row 2 stores 2, so DataPage opens and shows kalajadu3. Tapping
                // row 5 opens Index_subpageActivity, which loads kalajadu6.
                if(getPrefData() == 1 || getPrefData() == 2) {
                    Intent i = new Intent(MainActivity.this, DataPage.class);
                    i.putExtra("position", getPrefData());
                    startActivity(i);
                }
                else {
                    Intent i = new Intent(MainActivity.this, Index_subpageActivity.class);
                    i.putExtra("position", getPrefData());
                    startActivity(i);
                }
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
                // Stored so onAdClosed can read it after the ad. apply updates memory at once, so
                // the reads below see this value.
                setPrefData(position);
                // Without a loaded ad, the same routing runs immediately.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    if(getPrefData() == 1 || getPrefData() == 2) {
                        Intent i = new Intent(MainActivity.this, DataPage.class);
                        i.putExtra("position", getPrefData());
                        startActivity(i);
                    }
                    else {
                        Intent i = new Intent(MainActivity.this, Index_subpageActivity.class);
                        i.putExtra("position", getPrefData());
                        startActivity(i);
                    }
                    overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                }
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The preference file and key are shared with Index_subpageActivity. getPrefData returns 0
     * when nothing was stored, which routes to Index_subpageActivity.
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
            // The splash screen finishes itself after starting this screen, so going back here
            // leaves the app's screens.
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
