package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * View, colour and theme helpers shared by the screens, the ads and the theming code.
 */
public final class UiUtils {
    private static final String TAG = "UiUtils";

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void logWarning(String message, Exception e) {
        Log.w(TAG, message, e);
    }

    public static void logError(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    /** The first Toolbar in the host's view tree, the host itself included, or null. */
    public static Toolbar findToolbar(View host) {
        if (host instanceof Toolbar) return (Toolbar) host;
        if (host instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) host;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) return toolbar;
            }
        }
        return null;
    }

    /** Light when its perceived brightness is above the middle, so black text reads on it. */
    public static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    /** Tints the drawable itself (mutated so shared states stay untouched) and returns it. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return defaultValue;
        if (value.resourceId != 0) return context.getColor(value.resourceId);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : defaultValue;
    }

    /** The view's theme colour for attr, 0 when its theme has none. */
    public static int getColor(View view, int attr) {
        return resolveColor(view.getContext(), attr, 0);
    }

    /** The colour list at index, which may also be a plain colour. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resId = attributes.getResourceId(index, 0);
        if (resId != 0) {
            ColorStateList list = context.getColorStateList(resId);
            if (list != null) return list;
        }
        return attributes.getColorStateList(index);
    }

    /** overlay, its alpha scaled by ratio, composited over background. */
    public static int blendColors(int background, int overlay, float ratio) {
        float top = Color.alpha(overlay) * ratio / 255f;
        float below = Color.alpha(background) / 255f * (1 - top);
        float out = top + below;
        if (out == 0) return Color.TRANSPARENT;
        return Color.argb(Math.round(out * 255),
                Math.round((Color.red(overlay) * top + Color.red(background) * below) / out),
                Math.round((Color.green(overlay) * top + Color.green(background) * below) / out),
                Math.round((Color.blue(overlay) * top + Color.blue(background) * below) / out));
    }
}
