/*
 * Drives the splash screen under Robolectric by moving the main looper's fake clock and checking
 * which activity the splash starts, and when it finishes. Timed cases note the uptime at launch so
 * that idleUntil can reach an exact offset from creation. The ad cases set the stored ad flag and
 * the process's foreground state through TestSupport before launching.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.assertExits;
import static com.fennolor.drawing.TestSupport.assertStarted;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.idleFor;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setForeground;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Uptime in ms read just before launch. idleUntil offsets count from it, so launchSplash must
     * run before idleUntil.
     */
    private long created;

    /** Launches the splash and notes when it was created: its timers count from there. */
    private SplashActivity launchSplash() {
        created = SystemClock.uptimeMillis();
        return launch(SplashActivity.class);
    }

    private void idleUntil(long millisAfterCreate) {
        // Idles only the remaining gap. For example, with created 1000 and the clock now at 1200,
        // idleUntil(5000) idles 4800 ms, to uptime 6000.
        idleFor(created + millisAfterCreate - SystemClock.uptimeMillis());
    }

    @Test
    public void withoutTheAdFlagHomeOpensAfterFiveSeconds() {
        SplashActivity splash = launchSplash();
        // Idling to 4999 and then to 5000 pins the timer to exactly 5000 ms: nothing has started
        // one millisecond before.
        idleUntil(4999);
        assertNull(nextStarted(splash));
        idleUntil(5000);
        assertStarted(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheAdFlagHomeOpensUnderTheInterstitialOnce() {
        setAdFlag(true);
        setForeground(true);
        SplashActivity splash = launch(SplashActivity.class);
        // idle() runs only tasks already due, such as callbacks posted to the main looper, without
        // moving the clock.
        idle();
        assertStarted(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
        // Letting the 15 s timeout pass checks that the home screen is not started a second time.
        idleFor(15000);
        assertNull(nextStarted(splash));
    }

    @Test
    public void anAdLoadedInTheBackgroundWaitsForTheFifteenSecondTimeout() {
        setAdFlag(true);
        setForeground(false);
        SplashActivity splash = launchSplash();
        idleUntil(14999);
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
        idleUntil(15000);
        assertStarted(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashEndsTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        // The process must exit with status 0. assertExits stops System.exit so the test JVM keeps
        // running.
        assertExits(splash::onBackPressed);
    }
}
