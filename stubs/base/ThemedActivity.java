// Stand-in for a theme engine's themed-activity contract: an activity that implements it names the
// view holding its toolbar, so a theme applied with no view finds the toolbar there.
package base;

import android.view.View;

public interface ThemedActivity {
    View getToolbarHost();
}
