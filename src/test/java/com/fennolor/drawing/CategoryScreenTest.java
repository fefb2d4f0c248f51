/*
 * Robolectric tests shared by the eleven category screens. SCREENS pairs each screen class with
 * its asset folder. Every test loops over all of them and checks the grid against that folder's
 * listing, the editor launch from a drawing tile and from the gallery pick, and the banner rules.
 * The helpers open a screen fully set up and find its grid.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.banners;
import static com.fennolor.drawing.TestSupport.child;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.laidOut;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.pickedImage;
import static com.fennolor.drawing.TestSupport.resumedTwice;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setOffline;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The eleven category screens (activities in fragment/). */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * Screen class to asset folder name. The folder names are used as written in the assets, and
     * each drawing path the editor receives starts with that name.
     */
    private static final Map<Class<? extends Activity>, String> SCREENS = new LinkedHashMap<>();

    static {
        SCREENS.put(Animals_Fragment.class, "animals");
        SCREENS.put(Birds_Fragment.class, "birds");
        SCREENS.put(Festival_fragment.class, "festival");
        SCREENS.put(Fruits_Fragment.class, "fruit");
        SCREENS.put(House_Fragment.class, "house");
        SCREENS.put(People_Fragment.class, "people");
        SCREENS.put(Rangoli_Fragment.class, "rangoli");
        SCREENS.put(Sports_Fragment.class, "sport");
        SCREENS.put(Vehical_Fragment.class, "vehical");
        SCREENS.put(christmas_Fragment.class, "christmas");
        SCREENS.put(kites_Fragment.class, "kite");
    }

    @Test
    public void eachScreenShowsGalleryThenItsDrawingsInThreeColumnsAndOpensTheEditorWithTheAsset() throws Exception {
        for (Map.Entry<Class<? extends Activity>, String> screen : SCREENS.entrySet()) {
            String folder = screen.getValue();
            Activity activity = open(screen.getKey());
            RecyclerView grid = grid(activity);
            List<String> files = Arrays.asList(app().getAssets().list(folder));
            // Example: a folder with 5 files must give 6 children. This counts every child, so
            // every tile must be laid out.
            assertEquals(folder, 1 + files.size(), grid.getChildCount());

            View gallery = grid.getChildAt(0);
            assertTrue(folder, shows(gallery.findViewById(R.id.card_layout2)));
            // The gallery tile's label is checked by its exact text.
            assertEquals("Gallery", ((TextView) gallery.findViewById(R.id.txt_img_num)).getText().toString());
            for (int i = 1; i < grid.getChildCount(); i++) {
                View tile = grid.getChildAt(i);
                assertTrue(folder, shows(tile.findViewById(R.id.card_layout)));
                assertNotNull(folder, ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.img_bg)).getDrawable()).getBitmap());
            }
            // The test expects a width of 1080 px split into three columns, which gives 1080 / 3 =
            // 360 px per tile.
            assertEquals(folder, 1080 / 3, gallery.getWidth());

            int last = grid.getChildCount() - 1;
            grid.getChildAt(last).performClick();
            Intent editor = nextStarted(activity);
            assertEquals(folder, CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
            // Grid position p shows file p - 1 because position 0 is the gallery. With 6 children,
            // last is 5 and the expected path is folder + "/" + files.get(4).
            assertEquals(folder + "/" + files.get(last - 1), editor.getStringExtra("ImagePath"));
        }
    }

    @Test
    public void galleryTileAsksForAnImageAndThePickedFileOpensInTheEditor() throws Exception {
        // One picked file serves every screen, since the pick result is delivered by hand.
        File picked = pickedImage("animals/shape1.png");
        for (Class<? extends Activity> type : SCREENS.keySet()) {
            Activity activity = open(type);
            grid(activity).getChildAt(0).performClick();
            // The gallery tile must ask for a result with ACTION_PICK on the external images
            // collection.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(type.getSimpleName(), Intent.ACTION_PICK, pick.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
            // Takes the pick request off the started queue, so the check after the cancelled
            // result sees only what that result starts.
            nextStarted(activity);

            // A cancelled pick must start nothing.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent());
            assertNull(type.getSimpleName(), nextStarted(activity));

            // A file URI is returned. For the file scheme, AppConstant resolves the path straight
            // from the URI, so the editor must receive the file's own path.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Intent editor = nextStarted(activity);
            assertEquals(CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(picked.getPath(), editor.getStringExtra("ImagePath"));
        }
    }

    /**
     * The banner is hidden by default, shows as a single AdView with the ad flag, and is hidden
     * again offline even with the flag on.
     */
    @Test
    public void bannerShowsOnlyWithTheAdFlagWhileOnline() {
        for (Class<? extends Activity> type : SCREENS.keySet()) {
            assertFalse(type.getSimpleName(), shows(open(type).findViewById(R.id.ad_layout)));
        }
        setAdFlag(true);
        for (Class<? extends Activity> type : SCREENS.keySet()) {
            Activity activity = resumedTwice(type);
            assertTrue(type.getSimpleName(), shows(activity.findViewById(R.id.ad_layout)));
            assertTrue(type.getSimpleName(), child(activity, R.id.ad_layout) instanceof AdView);
            // The screen has been resumed twice, and there must still be exactly one banner in the
            // container.
            assertEquals("banners on " + type.getSimpleName(), 1, banners(activity));
        }
        setOffline();
        for (Class<? extends Activity> type : SCREENS.keySet()) {
            assertFalse(type.getSimpleName(), shows(open(type).findViewById(R.id.ad_layout)));
        }
    }

    @Test
    public void aFolderThatListsNothingGivesOnlyTheGalleryTile() throws Exception {
        for (Class<? extends Activity> type : SCREENS.keySet()) {
            Activity activity = open(type);
            // Calls the public addAssetsImages on a folder that does not exist. AssetManager.list
            // gives an empty listing there, so only the "Gallery" placeholder remains.
            Object list = type.getMethod("addAssetsImages", String.class).invoke(activity, "no_such_folder");
            assertEquals(type.getSimpleName(), Arrays.asList("Gallery"), list);
        }
    }

    private static Activity open(Class<? extends Activity> type) {
        // An explicit intent for the class is passed, and setup() runs create, start and resume
        // before idle() runs any work they posted.
        Activity activity = Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView grid(Activity activity) {
        // Searches from the window's decor view because the grid's id is not used here. laidOut is
        // applied before any child is counted.
        return laidOut(find(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
