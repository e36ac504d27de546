package cn.melvorio.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.server.AgencyServer;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Starts the backend replacement (stubs/server) for each test and points the app's base URL at
 * it; helpers wait for the app's asynchronous requests and follow the screens it opens.
 */
public abstract class AgencyTestSupport {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "agency123";

    protected AgencyServer server;

    @Before
    public void startServer() throws Exception {
        startServer(renewedData());
    }

    /** Starts the backend replacement on a data folder and points the app at it. */
    protected void startServer(File data) throws Exception {
        server = new AgencyServer(data);
        server.start(0);
        System.setProperty(AgencyApi.BASE_URL_KEY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * A copy of stubs/server whose seed agency has its service term renewed (the shipped seed's has
     * ended), for the tests of the jobs that the expiry check guards.
     */
    static File renewedData() throws Exception {
        File from = new File("stubs/server");
        File to = new File("target/server-renewed");
        new File(to, "files").mkdirs();
        for (String name : new String[]{"districts.json", "places.json", "words.txt"}) {
            Files.copy(new File(from, name).toPath(), new File(to, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        for (File f : new File(from, "files").listFiles()) {
            Files.copy(f.toPath(), new File(to, "files/" + f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String seed = new String(Files.readAllBytes(new File(from, "seed.json").toPath()), StandardCharsets.UTF_8);
        String renewed = seed.replaceFirst("\"bailExpireTime\": \\d+, \"agencyExpired\": true",
                "\"bailExpireTime\": 1835395200000, \"agencyExpired\": false");
        if (renewed.equals(seed)) {
            throw new AssertionError("the seed agency's term was not found");
        }
        Files.write(new File(to, "seed.json").toPath(), renewed.getBytes(StandardCharsets.UTF_8));
        return to;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The next screen the activity started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start a screen and launches it as the system would. */
    public static <T extends Activity> T follow(final Activity from, Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted(from);
                return next[0] != null;
            }
        });
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("opened " + next[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void waitForRows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && !list.hasPendingAdapterUpdates()
                        && (count == 0 || list.getChildCount() > 0);
            }
        });
    }

    public static void waitFinished(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** Keeps the result a request answers; done() waits for it, result() reads it as JSON. */
    public static class Answer extends ResultCallback {
        private volatile String answer;

        @Override
        public void onSuccessResult(JsonResult result) {
            answer = String.valueOf(result.result);
        }

        public void done() throws Exception {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return answer != null;
                }
            });
        }

        public JSONObject result() throws Exception {
            done();
            return JSON.parseObject(answer);
        }
    }

    /** Answers the image picker the screen opened last with count small PNGs, as the picker would. */
    public static void answerPicker(Activity screen, int count) throws Exception {
        Intent picker = SessionTest.started(screen);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File png = File.createTempFile("photo", ".png");
            FileOutputStream out = new FileOutputStream(png);
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ImageItem item = new ImageItem();
            item.path = png.getAbsolutePath();
            items.add(item);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
    }

    /**
     * The intent as the system hands it over: written to a parcel and read back, so the extras are
     * copies (in-process the host would pass the very objects).
     */
    public static Intent delivered(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
