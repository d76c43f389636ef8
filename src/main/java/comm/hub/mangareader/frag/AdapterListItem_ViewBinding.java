/*
 * Finds each of the four required views by id in the given row and stores it in the matching
 * AdapterListItem field, and unbind sets those fields back to null. The binding keeps its target
 * only until unbind. A second unbind throws IllegalStateException because the first call already
 * cleared the target.
 */
package comm.hub.mangareader.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;

public class AdapterListItem_ViewBinding implements Unbinder {
  private AdapterListItem target;

  public AdapterListItem_ViewBinding(AdapterListItem target, View source) {
    this.target = target;

    target.imgComic = Utils.findRequiredViewAsType(source, R.id.imgComic, "field 'imgComic'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComic = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
