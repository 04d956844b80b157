/*
 * Connects the login screen's view fields to the widgets in its layout, and later releases them.
 * The one-argument constructor searches under the activity window's decor view, so the content
 * view must already be set. The two-argument constructor assigns each field from the given root
 * view. unbind drops the held activity and then nulls every field the constructor set, so a second
 * unbind throws.
 */
package com.quanovo.chejiandan.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null means the bindings are already cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the search root, so every id used below must already be inside the
        // activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field description in the message, if the id is
        // missing from the layout or the widget is not of the given class. The layout and the
        // field types must therefore change together.
        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.imgClearAccount = Utils.findRequiredViewAsType(source, R.id.img_clear_account, "field 'imgClearAccount'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.imgLookPassword = Utils.findRequiredViewAsType(source, R.id.img_look_password, "field 'imgLookPassword'", ImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);

        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", LinearLayout.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
        target.codeEd = Utils.findRequiredViewAsType(source, R.id.codeEd, "field 'codeEd'", EditText.class);
        target.codeTxt = Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'codeTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);

        target.applyTxt = Utils.findRequiredViewAsType(source, R.id.applyTxt, "field 'applyTxt'", TextView.class);

        target.tvLoginAboutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvLoginAboutPrivacyPolicy, "field 'tvLoginAboutPrivacyPolicy'", TextView.class);
        target.tvLoginAboutServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tvLoginAboutServiceAgreement, "field 'tvLoginAboutServiceAgreement'", TextView.class);
        target.layoutLoginAboutCompany = Utils.findRequiredViewAsType(source, R.id.layout_login_about_company, "field 'layoutLoginAboutCompany'", LinearLayout.class);
        target.checlView = Utils.findRequiredViewAsType(source, R.id.checlView, "field 'checlView'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against unbinding twice: the stored target is cleared on the next line, so any
        // second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here. A field added there must also be
        // added here, or the activity keeps a reference to the old view.
        target.accountLayout = null;
        target.etAccount = null;
        target.imgClearAccount = null;

        target.etPassword = null;
        target.imgLookPassword = null;

        target.tvLogin = null;

        target.codeLayout = null;
        target.phoneEdt = null;
        target.codeEd = null;
        target.codeTxt = null;
        target.phoneTxt = null;

        target.applyTxt = null;
        target.tvLoginAboutPrivacyPolicy = null;
        target.tvLoginAboutServiceAgreement = null;
        target.layoutLoginAboutCompany = null;

        target.checlView = null;
    }
}
