/*
 * Shows a three-column grid of the sketch images bundled in the assets folder "sketch_drawing",
 * led by a "Gallery" entry. Picking an asset stores its asset-relative path in SelectedImagePath.
 * Picking the gallery entry launches ImagePicker in gallery-only mode, and onActivityResult
 * converts the returned Uri into a file path. Both routes end in TraceDrawingScreen, which opens
 * CameraEditorActivity with the path in the extra "ImagePath" and closes this list.
 */
package com.fennolor.drawing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.drawing.adapter.DrawingListAdapter;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DrawSketchListActivity extends AppCompatActivity {

    RecyclerView rv_drawing_list;
    ArrayList<String> mDrawing = new ArrayList<String>();
    DrawingListAdapter drawing_adapter;
    /**
     * Holds either an asset-relative path or a file path from the gallery; CameraEditorActivity
     * receives whichever was chosen last.
     */
    String SelectedImagePath;
    TextView txt_emptyview;


    public static final int REQUEST_GALLERY_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_sketch_list);

        rv_drawing_list = findViewById(R.id.rv_drawing_list);
        txt_emptyview = findViewById(R.id.txt_emptyview);

        // Must be filled before the adapter is created, because the adapter is built from this
        // list and the click handler reads from it.
        mDrawing = addAssetsImages("sketch_drawing");

        rv_drawing_list.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(DrawSketchListActivity.this, 3);

        rv_drawing_list.setHasFixedSize(true);
        rv_drawing_list.setLayoutManager(layoutManager);


        drawing_adapter = new DrawingListAdapter(DrawSketchListActivity.this, mDrawing) {

            @Override
            public void onDrawingListClickItem(int pos, View view) {

                // pos indexes the list given to the adapter; for example, pos 1 gives
                // "sketch_drawing/" followed by the first listed asset name.
                SelectedImagePath = mDrawing.get(pos);
                TraceDrawingScreen();
            }

            @Override
            public void onGalleryClickItem(int pos, View view) {

                // The picked image comes back through onActivityResult.
                ImagePicker.with(DrawSketchListActivity.this)
                        .galleryOnly()
                        .start();
            }


        };


        rv_drawing_list.setAdapter(drawing_adapter);

    }

    /**
     * Builds the grid data: "Gallery" first, then each asset name prefixed with the folder and
     * File.separator. For example, files a.png and b.png give ["Gallery", "sketch_drawing/a.png",
     * "sketch_drawing/b.png"]; if listing throws an IOException, the result is just ["Gallery"].
     */
    public ArrayList<String> addAssetsImages(String string_folder) {

        ArrayList<String> tempFiles = new ArrayList<>();

        try {

            // Added before the listing so it stays at position 0 and survives a failed listing.
            tempFiles.add("Gallery");

            String[] list = this.getAssets().list(string_folder);
            for (String file : list) {
                tempFiles.add(string_folder + File.separator + file);
                Log.e("pathList item", string_folder + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFiles;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked; a cancelled pick leaves this screen as it is.
        if (resultCode == RESULT_OK) {

            SelectedImagePath = AppConstant.getRealPathFromURI_API19(DrawSketchListActivity.this, data.getData());
            TraceDrawingScreen();
        }
    }

    /**
     * Calls finish() right after startActivity, so pressing back in the editor does not return to
     * this list.
     */
    private void TraceDrawingScreen() {

        Intent intent = new Intent(DrawSketchListActivity.this, CameraEditorActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
        finish();
    }
}
