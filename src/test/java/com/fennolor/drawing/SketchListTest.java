package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Job 6: the sketch list (DrawSketchListActivity), registered in the manifest only. */
@RunWith(RobolectricTestRunner.class)
public class SketchListTest {

    @Test
    public void listsTheSketchesAfterGalleryAndAPickOpensTheEditorAndClosesTheList() throws Exception {
        DrawSketchListActivity list = launch(DrawSketchListActivity.class, new Intent(app(), DrawSketchListActivity.class));
        RecyclerView grid = grid(list);
        String[] files = app().getAssets().list("sketch_drawing");
        assertEquals(1 + files.length, grid.getChildCount());
        assertEquals("Gallery", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_img_num)).getText().toString());
        assertTrue(shows(grid.getChildAt(1).findViewById(R.id.card_layout)));
        assertEquals(1080 / 3, grid.getChildAt(0).getWidth());

        grid.getChildAt(files.length).performClick();
        Intent editor = nextStarted(list);
        assertEquals(CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("sketch_drawing/" + files[files.length - 1], editor.getStringExtra("ImagePath"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void thePickedGalleryImageOpensInTheEditorAndClosesTheList() throws Exception {
        File picked = new File(app().getCacheDir(), "picked.png");
        try (InputStream in = app().getAssets().open("sketch_drawing/shape1.png"); OutputStream out = new FileOutputStream(picked)) {
            in.transferTo(out);
        }
        DrawSketchListActivity list = launch(DrawSketchListActivity.class, new Intent(app(), DrawSketchListActivity.class));
        grid(list).getChildAt(0).performClick();
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        nextStarted(list);
        assertFalse(list.isFinishing());

        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent editor = nextStarted(list);
        assertEquals(CameraEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.getPath(), editor.getStringExtra("ImagePath"));
        assertTrue(list.isFinishing());
    }

    private static RecyclerView grid(Activity activity) {
        idle();
        RecyclerView grid = activity.findViewById(R.id.rv_drawing_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
