// Stand-in for the GPUImage library's GPUImageFilter: the plain filter, which leaves the image
// as it is. Subclasses do their work on the CPU in applyOnCpu.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /** Returns a new ARGB_8888 bitmap; this plain filter gives an unchanged copy. */
    public Bitmap applyOnCpu(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
