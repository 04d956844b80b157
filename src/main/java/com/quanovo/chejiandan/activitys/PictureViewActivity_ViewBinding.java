/*
 * Binds the read-only viewer's title bar and pager fields to their widgets, searching the window's
 * decor view unless a root view is given. unbind nulls both fields and throws if called a second
 * time.
 */
package com.quanovo.chejiandan.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.PhotoViewPager;

public class PictureViewActivity_ViewBinding implements Unbinder {
    private PictureViewActivity target;

    public PictureViewActivity_ViewBinding(PictureViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or belongs to a widget of another class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
    }

    @Override
    public void unbind() {
        PictureViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
    }
}
