package cn.melvorio.agency;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.melvorio.agency.base.AgencyApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostStartsTheAgencyApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AgencyApplication.getInstance());
    }
}
