/*
 * Adapter that turns AdapterView item selections into ActionBar.OnNavigationListener calls,
 * forwarding position and row id unchanged. A null listener silently drops selections, and
 * clearing the selection triggers nothing.
 */
package base.album.my.count;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;

class NavigationListener implements AdapterView.OnItemSelectedListener {
    private final ActionBar.OnNavigationListener listener;

    public NavigationListener(ActionBar.OnNavigationListener listener) {
        this.listener = listener;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ActionBar.OnNavigationListener navigationListener = this.listener;
        if (navigationListener != null) {
            navigationListener.onNavigationItemSelected(position, id);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
