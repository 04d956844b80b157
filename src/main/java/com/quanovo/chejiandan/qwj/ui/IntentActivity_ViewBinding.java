/*
 * Binds the activity's title bar and list view from the given root view, and sets both back to
 * null on unbind.
 */
package com.quanovo.chejiandan.qwj.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IntentActivity_ViewBinding implements Unbinder {
    private IntentActivity target;

    public IntentActivity_ViewBinding(IntentActivity target) {
        // Searches from the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IntentActivity_ViewBinding(IntentActivity target, View source) {
        this.target = target;

        // Throws if view_title or list is missing or is of the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        IntentActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.listView = null;
    }
}
