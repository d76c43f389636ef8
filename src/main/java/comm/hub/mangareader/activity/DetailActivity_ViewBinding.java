/*
 * Binds DetailActivity's annotated view fields to views found under the given root view and sends
 * bookmark-button clicks to favorite(). If an id is missing, findRequiredView fails with a message
 * naming the field or method. unbind clears the fields and the listener, and throws if it is
 * called a second time.
 */
package comm.hub.mangareader.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it added.
   */
  private View btnBookMark;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'loading'", RelativeLayout.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgComic, "field 'imgDetail'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.imgFavorites = Utils.findRequiredViewAsType(source, R.id.img_bookmark, "field 'imgFavorites'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBookMark, "method 'favorite'");
    btnBookMark = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not call favorite
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.loading = null;
    target.imgDetail = null;
    target.tv2 = null;
    target.imgFavorites = null;

    btnBookMark.setOnClickListener(null);
    btnBookMark = null;
  }
}
