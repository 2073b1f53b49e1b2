package com.jp.kalajadu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launch screen that waits 3 seconds off the UI thread, then opens MainActivity.
 */
public class Firstsplashscreen extends AppCompatActivity {
    private SplashTimerTask splashTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        splashTask = new SplashTimerTask();
        splashTask.execute();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // This runs as the next screen takes over, so the left-to-right slide applies to that
        // change.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the splash is gone, as by Back during the wait, the wait opens nothing.
        splashTask.cancel(true);
    }

    public class SplashTimerTask extends AsyncTask<Void, Void, Void> {
        long sleepMS=3000;

        SplashTimerTask() {
            sleepMS = 3000;
        }

        protected Void doInBackground(Void... arg0) {
                /* Sleep for the given period */
            try {
                // An interrupt ends the wait early and is ignored.
                Thread.sleep(sleepMS);
            }
            catch (InterruptedException e) {
            }

            return null;
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /* This can run on UI thread. It will only be called if not killed */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                Intent mainIntent = new Intent(Firstsplashscreen.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing removes the splash, so Back from the next screen does not return here.
                finish();
            }
            catch (Exception ex) {
            /*
            * If all else fails, at least you have the old splash
            */
                ex.printStackTrace();
            }
        }
    }
}
