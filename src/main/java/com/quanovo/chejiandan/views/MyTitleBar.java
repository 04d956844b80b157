/*
 * A title-bar view that inflates its own layout into itself and fills the title, right-hand text
 * and two right-hand icons from XML attributes. Callers can then change the title, attach click
 * listeners to the left and right areas, and reach the right-hand views directly. Every method
 * works on child views looked up once in the constructor.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

/**
 * 标题栏: 左边返回、中间标题、右边按钮 (两个图标)
 */
public class MyTitleBar extends RelativeLayout {

    private LinearLayout leftLayout;
    private TextView titleTxt;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private ImageView rightImage2;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root adds the layout's children straight into this
        // RelativeLayout, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_my_title_bar, this);
        leftLayout = findViewById(R.id.layout_title_bar_left);
        titleTxt = findViewById(R.id.txt_title_bar_title);
        rightLayout = findViewById(R.id.layout_title_bar_right);
        rightImage = findViewById(R.id.img_title_bar_right);
        rightImage2 = findViewById(R.id.img_title_bar_right2);
        // With attrs null, as from the one-argument constructor, every attribute reads as absent.
        // getString gives null, which shows as empty text, and getResourceId gives 0, so
        // setImageResource(0) leaves the icon with no image.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        titleTxt.setText(a.getString(R.styleable.MyTitleBar_titleText));
        ((TextView) findViewById(R.id.txt_title_bar_right)).setText(a.getString(R.styleable.MyTitleBar_rightText));
        rightImage.setImageResource(a.getResourceId(R.styleable.MyTitleBar_rightSrc, 0));
        rightImage2.setImageResource(a.getResourceId(R.styleable.MyTitleBar_rightSrc2, 0));
        // The TypedArray must be recycled once read, so nothing may read it after this call.
        a.recycle();
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightImageResource(int resId) {
        // Also forces the icon visible, in case the layout or an earlier call hid it.
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public ImageView getRightImage2() {
        return rightImage2;
    }
}
