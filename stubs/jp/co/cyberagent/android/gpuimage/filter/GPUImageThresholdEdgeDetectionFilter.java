// Stand-in for the GPUImage library's GPUImageThresholdEdgeDetectionFilter, done on the CPU:
// grey level, a 3x3 Sobel gradient, then a threshold. Edge pixels become opaque black and all
// others opaque white.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageThresholdEdgeDetectionFilter extends GPUImageFilter {

    /** Gradient magnitude, on grey levels from 0 to 1, at or above which a pixel is an edge. */
    private static final float THRESHOLD = 0.5f;

    private static final int EDGE = 0xFF000000;
    private static final int BACKGROUND = 0xFFFFFFFF;

    @Override
    public Bitmap applyOnCpu(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF)) / 255f;
        }

        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int row = y * width;
            int down = Math.min(y + 1, height - 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                float gx = grey[up + right] + 2 * grey[row + right] + grey[down + right]
                        - grey[up + left] - 2 * grey[row + left] - grey[down + left];
                float gy = grey[down + left] + 2 * grey[down + x] + grey[down + right]
                        - grey[up + left] - 2 * grey[up + x] - grey[up + right];
                float magnitude = (float) Math.sqrt(gx * gx + gy * gy);
                out[row + x] = magnitude >= THRESHOLD ? EDGE : BACKGROUND;
            }
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }
}
