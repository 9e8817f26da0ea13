// Stand-in for AndroidX LinearLayoutManager: one column of the RecyclerView stand-in's grid.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
