/*
 * Reports whether the private "rate" preferences hold rated=true, and returns false by default.
 */
package ads;

import android.content.Context;

public class RatePrefs {
    public boolean isRated(Context context) {
        return context.getSharedPreferences("rate", Context.MODE_PRIVATE).getBoolean("rated", false);
    }
}
