/*
 * Binds MainActivity's viewpager field to the R.id.pager view found in the given source, and
 * clears it again on unbind. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package comm.hub.mangareader.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;
import comm.hub.mangareader.cusview.CusPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewpager'", CusPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
    }
}
