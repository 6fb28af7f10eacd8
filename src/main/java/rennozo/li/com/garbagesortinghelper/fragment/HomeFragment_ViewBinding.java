/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each annotated view by
 * id, stores it in the fragment's fields, and hooks the root layout's click to onViewClicked;
 * unbind reverses all of that. HomeFragment holds the instance as its Unbinder and calls unbind
 * from onDestroyView.
 */
package rennozo.li.com.garbagesortinghelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rennozo.li.com.garbagesortinghelper.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the father_layout view so unbind can detach its click listener.
   */
  private View view2131230810;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.homeFindEdit = Utils.findRequiredViewAsType(source, R.id.home_find_edit, "field 'homeFindEdit'", EditText.class);
    target.homeSearchName = Utils.findRequiredViewAsType(source, R.id.home_search_name, "field 'homeSearchName'", TextView.class);
    target.homeSearchImage = Utils.findRequiredViewAsType(source, R.id.home_search_image, "field 'homeSearchImage'", ImageView.class);
    target.homeSearchExplain = Utils.findRequiredViewAsType(source, R.id.home_search_explain, "field 'homeSearchExplain'", TextView.class);
    target.homeSearchContain = Utils.findRequiredViewAsType(source, R.id.home_search_contain, "field 'homeSearchContain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.father_layout, "field 'fatherLayout' and method 'onViewClicked'");
    target.fatherLayout = Utils.castView(view, R.id.father_layout, "field 'fatherLayout'", ConstraintLayout.class);
    view2131230810 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageView = null;
    target.homeFindEdit = null;
    target.homeSearchName = null;
    target.homeSearchImage = null;
    target.homeSearchExplain = null;
    target.homeSearchContain = null;
    target.fatherLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
