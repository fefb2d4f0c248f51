/*
 * Checks the sketch list grid. Its first tile opens the gallery picker, followed by one tile per
 * asset in the sketch_drawing folder. Choosing a sketch, or picking an image in the gallery, must
 * start the editor with that path as "ImagePath" and finish the list. The gallery pick only leads
 * to the editor once the picker's result is delivered.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.laidOut;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.pickedImage;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The sketch list (DrawSketchListActivity), registered in the manifest only. */
@RunWith(RobolectricTestRunner.class)
public class SketchListTest {

    @Test
    public void listsTheSketchesAfterGalleryAndAPickOpensTheEditorAndClosesTheList() throws Exception {
        DrawSketchListActivity list = launch(DrawSketchListActivity.class, new Intent(app(), DrawSketchListActivity.class));
        RecyclerView grid = grid(list);
        String[] files = app().getAssets().list("sketch_drawing");
        // The grid holds a Gallery tile plus one tile per asset file, and each tile is a third of
        // 1080 pixels wide.
        assertEquals(1 + files.length, grid.getChildCount());
        assertEquals("Gallery", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_img_num)).getText().toString());
        assertTrue(shows(grid.getChildAt(1).findViewById(R.id.card_layout)));
        assertEquals(1080 / 3, grid.getChildAt(0).getWidth());

        // The child at index files.length is the last asset, since index 0 is the Gallery tile.
        grid.getChildAt(files.length).performClick();
        Intent editor = nextStarted(list);
        assertEquals(CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("sketch_drawing/" + files[files.length - 1], editor.getStringExtra("ImagePath"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void thePickedGalleryImageOpensInTheEditorAndClosesTheList() throws Exception {
        File picked = pickedImage("sketch_drawing/shape1.png");
        DrawSketchListActivity list = launch(DrawSketchListActivity.class, new Intent(app(), DrawSketchListActivity.class));
        grid(list).getChildAt(0).performClick();
        // The picker starts for a result and is not yet the editor, so the list stays open.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick was also recorded as a plain started activity; taking it here leaves the
        // editor's intent as the next one started.
        nextStarted(list);
        assertFalse(list.isFinishing());

        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent editor = nextStarted(list);
        assertEquals(CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the picked file's path, not the Uri.
        assertEquals(picked.getPath(), editor.getStringExtra("ImagePath"));
        assertTrue(list.isFinishing());
    }

    /**
     * Lays the RecyclerView out first so its child views exist and have sizes.
     */
    private static RecyclerView grid(Activity activity) {
        return laidOut(activity.findViewById(R.id.rv_drawing_list));
    }
}
