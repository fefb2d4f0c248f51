/*
 * Drives the camera-overlay editor through Robolectric: each test launches CameraEditorActivity
 * with an "ImagePath" extra, then acts on it with clicks, synthetic touch events, seek bar changes
 * and activity results. It checks the effects through the image view's drawable, matrix and alpha,
 * and through the resource ids its icons were built from. A fake camera is registered before each
 * launch, and camera permission is granted first unless a test checks the permission request
 * itself. The outline conversion runs on a worker behind a dialog, so those tests poll the main
 * looper until the dialog closes.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.addCamera;
import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.click;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.pickedImage;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Registers a fake camera, with or without a flash, and grants CAMERA on the application
     * before launching. The grant stays on the application for the rest of the test, so a later
     * launch without a grant still has the permission.
     */
    private static CameraEditorActivity open(String imagePath, boolean flash) {
        addCamera(flash);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        return openWithoutGrant(imagePath);
    }

    /**
     * Passes the image path as the "ImagePath" string extra, which the editor reads to pick its
     * drawing.
     */
    private static CameraEditorActivity openWithoutGrant(String imagePath) {
        Intent intent = new Intent(app(), CameraEditorActivity.class).putExtra("ImagePath", imagePath);
        return launch(CameraEditorActivity.class, intent);
    }

    private static ImageView image(Activity editor) {
        return editor.findViewById(R.id.objImage);
    }

    /**
     * Assumes the image view holds a BitmapDrawable; a missing drawable or another drawable type
     * makes this throw rather than return.
     */
    private static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) image(editor).getDrawable()).getBitmap();
    }

    /**
     * Compares icons by the resource id Robolectric recorded when the drawable was created, not by
     * pixels, so a swapped icon shows up as a different id.
     */
    private static int iconOf(Activity editor, int id) {
        return shadowOf(((ImageView) editor.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the nine matrix values in the order that Matrix.MSCALE_X, MTRANS_X and the other
     * index constants address.
     */
    private static float[] matrixOf(Activity editor) {
        float[] values = new float[9];
        image(editor).getImageMatrix().getValues(values);
        return values;
    }

    /**
     * Takes the varargs as x,y pairs, one pair per pointer, with pointer ids 0, 1 and so on; four
     * floats give two pointers. Integer division means a trailing odd value is ignored.
     */
    private static void touch(View view, int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time, event time and meta state are all zero and the precision is 1, so the view
        // sees only the action and the coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
    }

    /**
     * A single-pointer gesture that starts at (100,100), moves by (dx,dy) and lifts at the same
     * end point, so any resulting movement should equal exactly dx and dy.
     */
    private static void drag(View view, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(view, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    /** Lets the outline conversion's worker finish and its dialog close on the main thread. */
    private static void awaitConversion() throws InterruptedException {
        // Takes the most recent dialog as the conversion's progress dialog. It polls up to 500
        // times with 10 ms sleeps, about five seconds, and idles the main looper each round so the
        // worker's posted dismissal can run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensTheChosenDrawingOverTheCamera() {
        // The launch should show a 96-pixel-wide bitmap, the outline icon and a visible camera
        // preview.
        CameraEditorActivity editor = open("animals/shape1.png", true);
        assertEquals(96, shown(editor).getWidth());
        assertEquals(R.drawable.outline, iconOf(editor, R.id.img_outline));
        assertTrue(editor.findViewById(R.id.camera_view).isShown());

        // This launch succeeds without a new grant because the earlier open left CAMERA granted on
        // the application, and it should raise no toast.
        CameraEditorActivity sketch = openWithoutGrant("sketch_drawing/shape2.png");
        assertEquals(96, shown(sketch).getWidth());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragMovesAndPinchScalesTheImage() {
        CameraEditorActivity editor = open("birds/shape1.png", true);
        float[] start = matrixOf(editor);
        // The drawing starts at half scale.
        assertEquals(0.5f, start[Matrix.MSCALE_X], 0.001f);

        drag(image(editor), 50, 30);
        float[] moved = matrixOf(editor);
        // A pure drag shifts the translation by exactly the finger movement and leaves the scale
        // unchanged.
        assertEquals(start[Matrix.MTRANS_X] + 50, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(start[Matrix.MTRANS_Y] + 30, moved[Matrix.MTRANS_Y], 0.01f);
        assertEquals(0.5f, moved[Matrix.MSCALE_X], 0.001f);

        touch(image(editor), MotionEvent.ACTION_DOWN, 100, 100);
        // The second pointer's index goes into the action's pointer-index bits. The two fingers
        // now sit 100 pixels apart, centred on x = 150.
        touch(image(editor), MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The fingers spread to 200 pixels apart around the same midpoint, a ratio of 2, so the
        // scale goes from 0.5 to 1.
        touch(image(editor), MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        float[] pinched = matrixOf(editor);
        assertEquals(1f, pinched[Matrix.MSCALE_X], 0.001f);
        assertEquals(1f, pinched[Matrix.MSCALE_Y], 0.001f);
        // Scaling by 2 about x = 150 maps the translation tx to 2·tx − 150. For example, tx = 60
        // becomes 120 − 150 = −30.
        assertEquals(2 * moved[Matrix.MTRANS_X] - 150, pinched[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void theLockFreezesTheImageAndUnlockingKeepsItsPlace() {
        CameraEditorActivity editor = open("house/shape1.png", true);
        drag(image(editor), 20, 10);
        float[] placed = matrixOf(editor);

        // Locking shows the closed-lock icon and makes later drags leave the matrix exactly where
        // it was.
        click(editor, R.id.rel_lock);
        assertEquals(R.drawable.ic_lock, iconOf(editor, R.id.ic_lock));
        drag(image(editor), 40, 40);
        assertArrayEquals(placed, matrixOf(editor), 0.001f);

        // Unlocking must neither reset nor move the matrix; the next drag continues from the
        // placed position.
        click(editor, R.id.rel_lock);
        assertEquals(R.drawable.ic_lock_open, iconOf(editor, R.id.ic_lock));
        assertArrayEquals(placed, matrixOf(editor), 0.001f);
        drag(image(editor), 5, 5);
        assertEquals(placed[Matrix.MTRANS_X] + 5, matrixOf(editor)[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void theOpacityBarFadesTheImage() {
        CameraEditorActivity editor = open("fruit/shape1.png", true);
        View panel = editor.findViewById(R.id.rel_opacity_layout);
        // The opacity panel stays hidden until its button is pressed.
        assertFalse(shows(panel));
        click(editor, R.id.rel_opacity);
        assertTrue(shows(panel));

        SeekBar bar = editor.findViewById(R.id.alpha_seek);
        // The bar runs 0..10, and alpha is 1 − progress/10: progress 3 gives 0.7 and progress 10
        // makes the image fully transparent.
        assertEquals(10, bar.getMax());
        bar.setProgress(3);
        assertEquals(0.7f, image(editor).getAlpha(), 0.001f);
        bar.setProgress(10);
        assertEquals(0f, image(editor).getAlpha(), 0.001f);

        // The cancel button closes the panel again.
        click(editor, R.id.img_cancel);
        assertFalse(shows(panel));
    }

    @Test
    public void theOutlineButtonTurnsTheImageIntoItsEdgesAndBack() throws Exception {
        CameraEditorActivity editor = open("people/shape1.png", true);
        Bitmap original = shown(editor);

        // The first click converts the drawing to its outline. The result is a new bitmap, the
        // button switches to the "normal" icon, the corner pixel is transparent and at least one
        // pixel on the middle row is pure black.
        click(editor, R.id.rel_edit_round);
        awaitConversion();
        Bitmap edges = shown(editor);
        assertNotSame(original, edges);
        assertEquals(R.drawable.normal, iconOf(editor, R.id.img_outline));
        assertEquals(Color.TRANSPARENT, edges.getPixel(0, 0));
        int black = 0;
        for (int x = 0; x < edges.getWidth(); x++) {
            if (edges.getPixel(x, edges.getHeight() / 2) == Color.BLACK) {
                black++;
            }
        }
        assertTrue(black > 0);

        // The second click also waits on a dialog, and it must restore the very same original
        // bitmap instance, not a copy, along with the outline icon.
        click(editor, R.id.rel_edit_round);
        awaitConversion();
        assertSame(original, shown(editor));
        assertEquals(R.drawable.outline, iconOf(editor, R.id.img_outline));
    }

    @Test
    public void onlyExactWhiteIsCleared() {
        // A 2×1 bitmap holds one pure white pixel and one pixel a single step below white in every
        // channel. Only the exact match becomes transparent, and the source keeps its white, so
        // the method returns a separate bitmap.
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.WHITE);
        source.setPixel(1, 0, 0xFFFEFEFE);
        Bitmap result = CameraEditorActivity.getBitmapWithTransparentBG(source, Color.WHITE);
        assertEquals(Color.TRANSPARENT, result.getPixel(0, 0));
        assertEquals(0xFFFEFEFE, result.getPixel(1, 0));
        assertEquals(Color.WHITE, source.getPixel(0, 0));
    }

    @Test
    public void theFlashButtonTogglesTheTorchWhereThereIsAFlash() {
        // With a flash, the button is visible and each click flips the icon between off and on,
        // starting from off.
        CameraEditorActivity editor = open("sport/shape1.png", true);
        assertTrue(shows(editor.findViewById(R.id.rel_flash)));
        assertEquals(R.drawable.ic_flash_off, iconOf(editor, R.id.ic_flash));
        click(editor, R.id.rel_flash);
        assertEquals(R.drawable.ic_flash_on, iconOf(editor, R.id.ic_flash));
        click(editor, R.id.rel_flash);
        assertEquals(R.drawable.ic_flash_off, iconOf(editor, R.id.ic_flash));
    }

    @Test
    public void withoutAFlashTheFlashButtonIsHidden() {
        CameraEditorActivity editor = open("sport/shape1.png", false);
        assertFalse(shows(editor.findViewById(R.id.rel_flash)));
    }

    /**
     * The gallery button starts an ACTION_PICK for a result. Feeding back a file Uri of a copied
     * asset replaces the shown bitmap with a new 96-pixel-wide one.
     */
    @Test
    public void theGalleryButtonSwapsInAPickedImage() throws Exception {
        CameraEditorActivity editor = open("kite/shape1.png", true);
        Bitmap before = shown(editor);
        click(editor, R.id.rel_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = pickedImage("christmas/shape2.png");
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotSame(before, shown(editor));
        assertEquals(96, shown(editor).getWidth());
    }

    @Test
    public void withoutCameraPermissionItAsksAndADenialClosesIt() {
        // No permission is granted here, so the launch requests CAMERA alone with request code
        // 3002. A denial result makes the activity finish and show the "Permission not granted"
        // toast.
        addCamera(true);
        CameraEditorActivity editor = openWithoutGrant("vehical/shape1.png");
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(3002, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        editor.onRequestPermissionsResult(3002, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(editor.isFinishing());
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageThatCannotBeReadGivesAMessage() {
        // A path in the cache directory that holds no file leaves the image view empty and makes
        // the editor show a toast asking for another image.
        CameraEditorActivity editor = open(new File(app().getCacheDir(), "missing.png").getPath(), true);
        assertNull(image(editor).getDrawable());
        assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast());
    }
}
