/*
 * Binds FavoritesActivity's list field to the lvAllComic view under the given root view, failing
 * with a message that names the field if it is missing; unbind nulls the field and throws on a
 * second call.
 */
package comm.hub.mangareader.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import comm.hub.mangareader.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lvAllComic, "field 'listView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
