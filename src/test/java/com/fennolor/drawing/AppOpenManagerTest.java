package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.*;
import static org.junit.Assert.*;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The app-open ad: shown over the current activity when the process comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static final String SHOWN = "The app open ad was shown.";

    /**
     * ProcessLifecycleOwner is process-wide, so the AppOpenManagers of earlier tests' applications
     * still observe it; this leaves only the current application's one, and lets any ad its
     * creation started (the process may still be foregrounded from an earlier test) pass unseen.
     */
    @Before
    public void dropEarlierManagers() throws Exception {
        Field current = GlobalInitialization.class.getDeclaredField("appOpenManager");
        current.setAccessible(true);
        Object mine = current.get(null);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        map.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Object entry : (Iterable<?>) map.get(registry)) {
            Object observer = ((Map.Entry<?, ?>) entry).getKey();
            if (observer instanceof AppOpenManager && observer != mine) {
                stale.add((LifecycleObserver) observer);
            }
        }
        stale.forEach(registry::removeObserver);
        setForeground(false);
        idle();
        ShadowLog.clear();
    }

    /** Later tests' applications should not start in the foreground. */
    @After
    public void background() {
        setForeground(false);
    }

    @Test
    public void foregroundWithFlagOnlineShowsTheAd() {
        setAdFlag(true);
        launch(HelpActivity.class);
        setForeground(true);
        idle();
        assertTrue(shown());
    }

    @Test
    public void nothingWithoutTheFlagOrOffline() {
        launch(HelpActivity.class);
        setAdFlag(false);
        setForeground(true);
        idle();
        assertFalse(shown());

        setAdFlag(true);
        setOffline();
        setForeground(true);
        idle();
        assertFalse(shown());
    }

    private static boolean shown() {
        return ShadowLog.getLogsForTag(AppOpenManager.TAG).stream().anyMatch(log -> SHOWN.equals(log.msg));
    }
}
