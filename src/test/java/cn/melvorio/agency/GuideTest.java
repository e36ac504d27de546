/*
 * Drives the guide screen with cleared preferences and an empty Constant.UUID, and checks that its
 * pager holds three pages. The start button is then pressed twice. On the first page it must start
 * nothing and leave key_first_install unset. On page index 2 it must store false for that key,
 * record the current version name under key_last_app_version so that hasNewerVersion reports
 * false, open LoginActivity and finish the guide.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.v2.GuidActivity;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.SharedPrefs;

/** Three guide pages; the start button acts only on the last one, remembers the install and opens login. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AgencyTestSupport {

    @Test
    public void startOnLastPageSavesInstallAndOpensLogin() {
        SharedPrefs prefs = SharedPrefs.getDefault();
        // Cleared first so the later contains check proves the first click wrote nothing, not that
        // a value survived from an earlier test.
        prefs.clear2();
        Constant.UUID = "";
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        guide.findViewById(R.id.btn_start).performClick();
        assertNull(nextStarted(guide));
        assertFalse(prefs.contains("key_first_install"));

        // Index 2 is the last of the three pages, the only one where the start button acts.
        pager.setCurrentItem(2);
        guide.findViewById(R.id.btn_start).performClick();
        assertFalse(prefs.getBoolean("key_first_install", true));
        assertEquals(MapNavigator.getVersionName(guide), prefs.getString("key_last_app_version"));
        assertFalse(MapNavigator.hasNewerVersion(guide));
        Intent next = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
