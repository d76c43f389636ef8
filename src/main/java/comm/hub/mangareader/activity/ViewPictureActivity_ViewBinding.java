/*
 * The constructor runs against the activity's inflated view. It copies eleven views into the
 * activity's fields and keeps the back button's view so that unbind can later clear its listener.
 * unbind then nulls those fields and drops the activity, and it may run only once.
 */
package comm.hub.mangareader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;
import comm.hub.mangareader.readhorizoltal.GestureViewPager;

/**
 * ButterKnife binding for ViewPictureActivity. It looks up each bound field by id and routes
 * btnBack clicks to setbtnBack().
 */
public class ViewPictureActivity_ViewBinding implements Unbinder {
  private ViewPictureActivity target;

  private View btnBackView;

  public ViewPictureActivity_ViewBinding(final ViewPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException when the id is absent from source,
    // and each typed lookup also throws when the view has another class, so a layout lacking any
    // of these views fails here rather than later.
    target.viewPagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpagerPicture, "field 'viewPagerPicture'", GestureViewPager.class);
    target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'setbtnBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    // Kept only so unbind can detach this listener; the other views get no listeners.
    btnBackView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view enables
    // them again, so a quick double tap calls setbtnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbtnBack();
      }
    });
    target.layoutTitle = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.btnNextComic = Utils.findRequiredViewAsType(source, R.id.btnNextComic, "field 'btnNextComic'", LinearLayout.class);
    target.tvNumberPage = Utils.findRequiredViewAsType(source, R.id.tvNumberPage, "field 'tvNumberPage'", TextView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layoutPage, "field 'layoutPage'", RelativeLayout.class);
    target.imgdemo = Utils.findRequiredViewAsType(source, R.id.imgdemo, "field 'imgdemo'", ImageView.class);
    target.layoutBlack = Utils.findRequiredViewAsType(source, R.id.layoutBlack, "field 'layoutBlack'", LinearLayout.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPictureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPicture = null;
    target.gradient = null;
    target.btnBack = null;
    target.layoutTitle = null;
    target.btnNextComic = null;
    target.tvNumberPage = null;
    target.layoutPage = null;
    target.imgdemo = null;
    target.layoutBlack = null;
    target.layoutProgressBar = null;
    target.tvTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
