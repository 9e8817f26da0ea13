// Stand-in for AndroidX Palette: colours picked from a bitmap. Pixels of a scaled-down copy are
// grouped by colour (4 bits a channel); the main swatch is the biggest group, the light vibrant one
// the biggest light (HSL lightness >= 0.55) and saturated (>= 0.35) group.
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * Picks swatches by bucket counts alone with no colour filter, unlike AndroidX Palette, which
 * drops near-black and near-white colours and scores light vibrant candidates by lightness and
 * saturation as well as population.
 */
public class ColorPalette {
    private final Swatch main;
    private final Swatch lightVibrant;

    ColorPalette(Bitmap bitmap) {
        float scale = Math.min(1f, 64f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), false);
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        int[] count = new int[4096];
        long[][] sum = new long[4096][3];
        for (int p : pixels) {
            if (Color.alpha(p) < 128) continue;
            int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            int bucket = (r >> 4) << 8 | (g >> 4) << 4 | b >> 4;
            count[bucket]++;
            sum[bucket][0] += r;
            sum[bucket][1] += g;
            sum[bucket][2] += b;
        }
        Swatch biggest = null, light = null;
        for (int i = 0; i < count.length; i++) {
            if (count[i] == 0) continue;
            Swatch swatch = new Swatch(Color.rgb((int) (sum[i][0] / count[i]), (int) (sum[i][1] / count[i]),
                    (int) (sum[i][2] / count[i])), count[i]);
            if (biggest == null || swatch.population > biggest.population) biggest = swatch;
            float max = Math.max(Color.red(swatch.rgb), Math.max(Color.green(swatch.rgb), Color.blue(swatch.rgb))) / 255f;
            float min = Math.min(Color.red(swatch.rgb), Math.min(Color.green(swatch.rgb), Color.blue(swatch.rgb))) / 255f;
            float lightness = (max + min) / 2;
            float saturation = max == min ? 0 : (max - min) / (1 - Math.abs(2 * lightness - 1));
            if (lightness >= 0.55f && saturation >= 0.35f && (light == null || swatch.population > light.population)) {
                light = swatch;
            }
        }
        main = biggest;
        lightVibrant = light;
    }

    public Swatch getMainSwatch() {
        return main;
    }

    public Swatch getLightVibrantSwatch() {
        return lightVibrant;
    }

    public static class Swatch {
        public final int rgb;
        public final int population;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }
    }

    public interface OnGeneratedListener {
        void onGenerated(ColorPalette palette);
    }

    public static class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** The palette is made and handed on from the main looper, after the caller returns. */
        public void generate(final OnGeneratedListener listener) {
            // The palette is built on the main thread, unlike AndroidX Palette, which generates it
            // in the background.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGenerated(new ColorPalette(bitmap));
                }
            });
        }
    }
}
