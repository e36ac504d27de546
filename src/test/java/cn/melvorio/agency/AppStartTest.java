/*
 * Launches WelcomeActivity as the launcher would, builds whatever screen it starts next and lets
 * pending work run. It then draws that screen's window into a PNG. The main looper is advanced
 * with idleFor, so delayed posts fire as the simulated clock moves. The native graphics mode makes
 * the draw produce real pixels.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.melvorio.agency.base.AgencyApplication;
import cn.melvorio.agency.ui.activity.WelcomeActivity;

/**
 * The start command (README): the host starts the app, the launcher runs through its start, and
 * the screen it reaches is printed and saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AgencyTestSupport {

    @Before
    @Override
    public void startServer() throws Exception {
        startServer(new File("stubs/server")); // the shipped seed, as a new user meets it
    }

    @Test
    public void launcherReachesItsFirstScreen() throws Exception {
        // Checks that AgencyApplication.getInstance() returns the application Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), AgencyApplication.getInstance());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // One simulated second lets the welcome screen's delayed posts run; without it nextStarted
        // can be null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = nextStarted(welcome);
        // The class is loaded by name from the intent, so the screen the launcher chose is built
        // rather than a fixed one.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Real sleeps let work on other threads finish, and each idleFor then runs what it posted:
        // ten rounds of 50 ms real time and 100 ms looper time.
        for (int i = 0; i < 10; i++) { // lets the image loader deliver
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("reached screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create it.
        FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
