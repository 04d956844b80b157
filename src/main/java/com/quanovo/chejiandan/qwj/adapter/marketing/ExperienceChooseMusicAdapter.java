/*
 * Shows selectable music tracks, each with a play or pause icon chosen from the item's isPlay
 * flag. Taps on the play icon and the use button are forwarded to the item-child click listener.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.ExperenceMusicObject;

public class ExperienceChooseMusicAdapter extends BaseQuickAdapter {

    public ExperienceChooseMusicAdapter() {
        super(R.layout.item_experience_choose_music);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ExperenceMusicObject object = (ExperenceMusicObject) item;
        helper.setText(R.id.txt_title, object.getName());
        ImageView imgPlay = helper.getView(R.id.img_play);
        // The adapter only reads isPlay, so the click handler must change the flag and refresh the
        // row for the icon to switch.
        if (object.isPlay()){
            imgPlay.setImageResource(R.mipmap.icon_zanting);
        }else {
            imgPlay.setImageResource(R.mipmap.icon_play_gray);
        }

        helper.addOnClickListener(R.id.img_play);
        helper.addOnClickListener(R.id.txt_use);
    }
}
