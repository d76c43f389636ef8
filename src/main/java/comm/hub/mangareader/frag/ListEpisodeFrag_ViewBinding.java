/*
 * Finds the episode grid and the page layout by id in the fragment's root view and assigns them to
 * ListEpisodeFrag, and unbind clears both fields. Calling unbind a second time throws
 * IllegalStateException, since the first call drops the target.
 */
package comm.hub.mangareader.frag;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;

public class ListEpisodeFrag_ViewBinding implements Unbinder {
  private ListEpisodeFrag target;

  public ListEpisodeFrag_ViewBinding(ListEpisodeFrag target, View source) {
    this.target = target;

    target.lvEpisode = Utils.findRequiredViewAsType(source, R.id.lvEpisode, "field 'lvEpisode'", GridView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layoutPage, "field 'layoutPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListEpisodeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEpisode = null;
    target.layoutPage = null;
  }
}
