/*
 * Robolectric tests of the category picker screen. Without the ad flag, each tile starts its
 * category screen at once and no banner shows. With the ad flag and the process in the foreground,
 * a tap waits until the interstitial has run. A tap goes on at once when no interstitial is ready,
 * when showing fails, when the app is in the background, when ads are removed or when the device
 * is offline. The last tests cover closing the picker and a destination name that matches nothing.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.assertStarted;
import static com.fennolor.drawing.TestSupport.banners;
import static com.fennolor.drawing.TestSupport.child;
import static com.fennolor.drawing.TestSupport.click;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setForeground;
import static com.fennolor.drawing.TestSupport.setOffline;
import static com.fennolor.drawing.TestSupport.setRemoveAds;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennolor.drawing.fragment.Animals_Fragment;
import com.fennolor.drawing.fragment.Birds_Fragment;
import com.fennolor.drawing.fragment.Festival_fragment;
import com.fennolor.drawing.fragment.Fruits_Fragment;
import com.fennolor.drawing.fragment.House_Fragment;
import com.fennolor.drawing.fragment.People_Fragment;
import com.fennolor.drawing.fragment.Rangoli_Fragment;
import com.fennolor.drawing.fragment.Sports_Fragment;
import com.fennolor.drawing.fragment.Vehical_Fragment;
import com.fennolor.drawing.fragment.christmas_Fragment;
import com.fennolor.drawing.fragment.kites_Fragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CategoryPickerTest {

    /**
     * Maps each tile's view id to the screen it should start. LinkedHashMap keeps the insertion
     * order, so the taps in the ad test happen in a fixed sequence in which each one depends on
     * the interstitial reloaded after the previous one.
     */
    private static final Map<Integer, Class<?>> TILES = new LinkedHashMap<>();

    static {
        TILES.put(R.id.ll_christmas, christmas_Fragment.class);
        TILES.put(R.id.ll_kites, kites_Fragment.class);
        TILES.put(R.id.ll_festival, Festival_fragment.class);
        TILES.put(R.id.ll_sports, Sports_Fragment.class);
        TILES.put(R.id.ll_vehical, Vehical_Fragment.class);
        TILES.put(R.id.ll_home, House_Fragment.class);
        TILES.put(R.id.ll_birds, Birds_Fragment.class);
        TILES.put(R.id.ll_animal, Animals_Fragment.class);
        TILES.put(R.id.ll_fruits, Fruits_Fragment.class);
        TILES.put(R.id.ll_people, People_Fragment.class);
        TILES.put(R.id.ll_rangoli, Rangoli_Fragment.class);
    }

    @Test
    public void eachTileOpensItsCategoryScreen() {
        CategoryOptionActivity picker = launch(CategoryOptionActivity.class);
        // With no ad flag saved, the banner container must stay hidden.
        assertFalse(shows(picker.findViewById(R.id.ad_layout)));
        for (Map.Entry<Integer, Class<?>> tile : TILES.entrySet()) {
            click(picker, tile.getKey());
            assertStarted(picker, tile.getValue());
        }
    }

    @Test
    public void withTheAdFlagEachTileOpensItsScreenOnceTheInterstitialCloses() {
        setAdFlag(true);
        setForeground(true);
        // The controller is kept so the test can pause and resume the picker after each category
        // screen opens, as a real return to it would.
        ActivityController<CategoryOptionActivity> controller = Robolectric.buildActivity(CategoryOptionActivity.class).setup();
        CategoryOptionActivity picker = controller.get();
        idle();
        assertTrue(shows(picker.findViewById(R.id.ad_layout)));
        // The banner is expected to be an AdView placed directly in the container.
        assertTrue(child(picker, R.id.ad_layout) instanceof AdView);
        for (Map.Entry<Integer, Class<?>> tile : TILES.entrySet()) {
            click(picker, tile.getKey());
            // Straight after the tap nothing has started yet; the screen waits for the
            // interstitial.
            assertNull(nextStarted(picker));
            idle();
            // Running the posted work lets the interstitial show and close, and only then must the
            // category screen start.
            assertStarted(picker, tile.getValue());
            // Back from the category screen: the picker resumes and loads the next interstitial.
            controller.pause().resume();
            idle();
        }
        // After eleven resume cycles there must still be exactly one banner, so resuming must not
        // add another.
        assertEquals(1, banners(picker));
        click(picker, R.id.img_back);
        // The back arrow also waits for the interstitial before the picker finishes.
        assertFalse(picker.isFinishing());
        idle();
        assertTrue(picker.isFinishing());
    }

    /**
     * Two cases. First, with no idle() after the resume, the reload has not finished and the birds
     * tap must go on at once. Second, an interstitial whose show reports failure must not block
     * the people tap.
     */
    @Test
    public void withTheAdFlagATapGoesOnAtOnceWhenTheInterstitialIsUsedUpOrFailsToShow() {
        setAdFlag(true);
        setForeground(true);
        ActivityController<CategoryOptionActivity> controller = Robolectric.buildActivity(CategoryOptionActivity.class).setup();
        CategoryOptionActivity picker = controller.get();
        idle();
        // This tap uses up the interstitial loaded at setup.
        click(picker, R.id.ll_animal);
        idle();
        assertStarted(picker, Animals_Fragment.class);
        controller.pause().resume();
        click(picker, R.id.ll_birds);
        assertStarted(picker, Birds_Fragment.class);

        // Lets the reload started by the earlier resume finish, so the stub below replaces a ready
        // ad.
        idle();
        // The stub keeps the content callback the screen installs and calls its failure hook as
        // soon as show is called.
        picker.ad_mob_interstitial = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        click(picker, R.id.ll_people);
        assertStarted(picker, People_Fragment.class);
    }

    /**
     * Three pickers in turn: one started while the process is in the background, one with ads
     * removed and one offline. In each, the tap must start the screen at once.
     */
    @Test
    public void withTheAdFlagATapGoesOnAtOnceWhereNoInterstitialCanShow() {
        setAdFlag(true);
        setForeground(false);
        CategoryOptionActivity inBackground = launch(CategoryOptionActivity.class);
        idle();
        click(inBackground, R.id.ll_birds);
        assertStarted(inBackground, Birds_Fragment.class);

        setForeground(true);
        setRemoveAds(true);
        CategoryOptionActivity adsRemoved = launch(CategoryOptionActivity.class);
        idle();
        click(adsRemoved, R.id.ll_people);
        assertStarted(adsRemoved, People_Fragment.class);

        setRemoveAds(false);
        setOffline();
        CategoryOptionActivity offline = launch(CategoryOptionActivity.class);
        idle();
        // Offline, the banner stays hidden even though the ad flag is on.
        assertFalse(shows(offline.findViewById(R.id.ad_layout)));
        click(offline, R.id.ll_kites);
        assertStarted(offline, kites_Fragment.class);
    }

    /**
     * With no ad flag, both the back arrow and the system back finish the picker at once.
     */
    @Test
    public void theBackArrowAndBackCloseThePicker() {
        CategoryOptionActivity arrow = launch(CategoryOptionActivity.class);
        click(arrow, R.id.img_back);
        assertTrue(arrow.isFinishing());
        CategoryOptionActivity back = launch(CategoryOptionActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void anUnmatchedDestinationGoesNowhere() throws Exception {
        CategoryOptionActivity picker = launch(CategoryOptionActivity.class);
        // Sets the destination by hand to a name that no tile produces, then calls the private
        // NextScreen through reflection because nothing public reaches it with such a name.
        picker.action_name = "unknown";
        Method nextScreen = CategoryOptionActivity.class.getDeclaredMethod("NextScreen");
        nextScreen.setAccessible(true);
        nextScreen.invoke(picker);
        assertNull(nextStarted(picker));
        // Nothing starts, and the picker also stays open.
        assertFalse(picker.isFinishing());
    }
}
