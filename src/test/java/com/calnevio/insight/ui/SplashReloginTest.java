/*
 * Checks that SplashActivity, given a login already saved in preferences, logs in again at the
 * test backend before it opens MainActivity. It also checks that the saved dashboards are replaced
 * with the ones the server returns.
 */
package com.calnevio.insight.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.calnevio.insight.Backend;
import com.calnevio.insight.InsightTestRunner;
import com.calnevio.insight.ui.activity.MainActivity;
import com.calnevio.insight.ui.activity.SplashActivity;
import com.calnevio.insight.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(InsightTestRunner.class)
public class SplashReloginTest {

    @Test
    public void savedLoginReauthenticatesAndSavesTheDashboardsTheServerNowGives() throws Exception {
        Backend.login(RuntimeEnvironment.getApplication(), "bob@insight.example");
        Utility utility = new Utility(RuntimeEnvironment.getApplication());
        // The saved dashboards are emptied first, so the two checked below can only have come from
        // the new login.
        utility.saveDashboards(new java.util.ArrayList<>());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // The test backend is expected to give this user two dashboards, the first captioned
        // "Sales".
        assertEquals(2, utility.getDashboards().size());
        assertEquals("Sales", utility.getDashboards().get(0).getCaption());
        // This runs only if every assertion above passed, because it is not in an @After method.
        splash.pause().stop().destroy();
    }
}
