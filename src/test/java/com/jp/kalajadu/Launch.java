package com.jp.kalajadu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as the README's start command: the launcher activity,
 * then the screen it opens after the splash, printed as its title and rows. Surefire's plain run
 * leaves this class out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity screen = open(nextScreen(splash));
        System.out.println(screen.getTitle());
        for (String row : rows(screen)) {
            System.out.println("  " + row);
        }
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TextView row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list).findViewById(R.id.txttitlemain);
    }

    static List<String> rows(Activity screen) {
        List<String> texts = new ArrayList<>();
        ListView list = screen.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(row(screen, i).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the splash, whose wait is real time, has started the next screen. */
    static Intent nextScreen(Activity splash) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }
}
