/*
 * Lets the user write a note and attach one short voice clip, then passes both back through posted
 * notices. The note text comes in through the extras and is edited in a text box where fixed tag
 * labels can be toggled in or out. Holding the record area records a clip through the shared
 * recorder, whose listener shows a popup tip, swaps the record button for play and delete
 * controls, and uploads the file through the presenter. The upload result arrives in loadData,
 * which keeps the returned path in voice and posts it, and the confirm button posts the trimmed
 * text and closes the screen.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NotesActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView{
    private static final int REQUEST_CODE  = 1001;
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    TagFlowLayout flowLayout;
    EditText et_input;
    TextView txt_clean;
    TextView txt_length;
    TextView txt_name;
    ImageView image;
    LinearLayout ll_voice;
    LinearLayout ll_del;
    LinearLayout ll_bo;
    private File mAudioDir;
    /**
     * Both start empty and are filled from the extras; voice later holds the path returned for the
     * uploaded clip, or empty again after a delete.
     */
    private String comment="",voice="";
    /**
     * The last clip recorded on this device; it is deleted from storage when the user removes the
     * clip.
     */
    private File uploadFile;
    /**
     * Tag labels in display order; a tag's position in the flow layout is its index here, which
     * the tag click handler relies on.
     */
    private List<String> tags = new ArrayList<>();
    private int  duration = 0;
    String[] audio = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
    PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void permissionGranted(String[] permissions) {

        }

        @Override
        public void permissionDenied(String[] permissions) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_notes);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // extras must not be null here; a missing key leaves the empty default in place.
        if (extras.containsKey("comment")){
            comment=extras.getString("comment");
        }
        if (extras.containsKey("voice")){
            voice=extras.getString("voice");
        }
    }

    @Override
    protected void initData() {
        // A saved clip shows the play and delete controls instead of the record button. Its length
        // is read from the clip itself, off the main thread, since a saved clip is the uploaded
        // server copy and the retriever fetches it. It is shown only if that clip is still the
        // one kept.
        if(!StringUtils.isEmpty(voice)){
            ll_voice.setVisibility(View.GONE);
            ll_bo.setVisibility(View.VISIBLE);
            ll_del.setVisibility(View.VISIBLE);
            final String savedVoice = voice;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String dur = getRingDuring(savedVoice);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (savedVoice.equals(voice)) {
                                txt_name.setText(dur+"秒");
                            }
                        }
                    });
                }
            }).start();
        }
        // Asks the helper for the "audio" permission group; nothing extra happens on success, and
        // each press on the record area checks the permissions again.
        new PermissionsMangerUtils(context, "audio", new PermissionsMangerUtils.iOnPermissionsListener() {
            @Override
            public void onSuccess() {

            }
        });
        et_input.setText(comment);
        tags.add("带轮毂");
        tags.add("有补胎");
        tags.add("防爆胎");
        tags.add("四季胎");
        tags.add("地胎");
        tags.add("有扎钉");
        tags.add("轮毂刮伤");
        // Each tag is a fresh TextView inflated from the tag layout with no parent, showing the
        // label text.
        TagAdapter adapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {


                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(s);
                return tv;
            }

        };
        flowLayout.setAdapter(adapter);
        // Caps each recording at 12 in the recorder's own unit; the recorder is a shared instance,
        // so these settings stay in force for later uses too.
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(12);

        // Clips are written to the LQR_AUDIO folder at the root of external storage, created first
        // if it is absent so the recorder has a place to save.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "LQR_AUDIO");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
    }
    /**
     * Returns the clip's length in whole seconds as text by reading the duration metadata in
     * milliseconds and dividing by 1000, which truncates: 12,800 ms gives "12". Any failure,
     * including a null or unreachable uri or missing metadata, returns "5". It may fetch the clip
     * over the network, so callers keep it off the main thread.
     */
    public static String getRingDuring(String mUri) {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();    //实例化MediaMetadataRetriever对象
        int seconds;
        try {
            // With a null uri no source is set, so the metadata read fails and the fallback value
            // applies.
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            seconds = (int) (Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);

        } catch (Exception ex) {
            seconds = 5;
        } finally {
            try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException on the newer platform
        }
        return seconds + "";
    }
    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    public void loadData(Object data, String str) {
            // data is cast to String before the key is checked, so every call must pass a String.
            String path = (String)data;
            switch (str){
                // Only the upload result is handled: the returned path replaces voice, so later
                // playback and the posted notice use the server copy rather than the local file.
                case "upload":
                    voice = path;
                    post(new Notice(50, path));
                    break;
            }
    }

    @Override
    public void loadFail(String code, String error) {

    }
    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        txt_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setText("");
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the text length, but past 300 characters it shows a toast and
                // reads 300; the text itself is not shortened here. For 305 characters the toast
                // appears and the counter reads 300.
                String txt = s.toString();
                if (StringUtils.isEmpty(txt)) {
                    txt_length.setText("0");
                } else {
                    txt_length.setText(txt.length() + "");
                    if (txt.length() > 300) {
                        Toast.makeText(context, "最大长度300", Toast.LENGTH_SHORT).show();
                        txt_length.setText("300");
                    }
                }
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
               // Toggles the tapped label: an empty box gets just the label, a box that contains
               // it loses every occurrence because replace removes all, and otherwise the label is
               // appended with no separator. For text "AB" and tag "B" the result is "A"; for "A"
               // it becomes "AB".
               String inputText = et_input.getText().toString();
                String tag = tags.get(position);
                if(StringUtils.isEmpty(inputText)){
                    et_input.setText(tag);
                }else{
                    if(inputText.contains(tag)){
                        String newText= inputText.replace(tag,"");
                        et_input.setText(newText);
                    }else {
                        String newText= inputText+tag;
                        et_input.setText(newText);
                    }
                }
                return false;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
        {
            @Override
            public void onSelected(Set<Integer> selectPosSet)
            {
            }
        });
        // Press and hold records: down starts, moving outside the view marks the recording for
        // cancel and moving back resumes it, and release stops and then destroys the recorder.
        ll_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recording starts only when the helper reports the listed permissions as
                        // granted; otherwise a toast asks for the recording permission and nothing
                        // is recorded.
                        if(PermissionsUtil.hasPermission(context, audio)){
                            AudioRecordManager.getInstance(context).startRecord();
                        }else{
                            Toast.makeText(context, "请开启录音权限",Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isCancelled(v, event)) {
                            AudioRecordManager.getInstance(context).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(context).continueRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        AudioRecordManager.getInstance(context).stopRecord();
                        AudioRecordManager.getInstance(context).destroyRecord();
                        break;
                }
                return false;
            }
        });
        AudioRecordManager.getInstance(context).setAudioRecordListener(new IAudioRecordListener() {
            // The tip popup and its views live in this listener; initTipView creates them and
            // destroyTipView dismisses and clears them, and the volume updates assume the image
            // view is set in between.
            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;
            @Override
            public void initTipView() {
                View view = View.inflate(context, R.layout.popup_audio_wi_vo, null);
                mStateIV = view.findViewById(R.id.rc_audio_state_image);
                mStateTV = view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = view.findViewById(R.id.rc_audio_timer);
                // The tip covers the screen.
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(ll_voice, Gravity.CENTER, 0,
                        0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
            }

            @Override
            public void setRecordingTipView() {
            }

            @Override
            public void setAudioShortTipView() {

            }

            @Override
            public void setCancelTipView() {

            }

            @Override
            public void destroyTipView() {
                if(mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }

            }

            @Override
            public void onStartRecord() {

            }

            // Called when a recording ends, with the clip's uri and the duration the recorder
            // reports. The controls switch to play and delete, the length is shown from that
            // duration, and the file is uploaded at once; voice is set only when the upload result
            // reaches loadData.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                uploadFile = new File(audioPath.getPath());

                ll_voice.setVisibility(View.GONE);
                ll_bo.setVisibility(View.VISIBLE);
                ll_del.setVisibility(View.VISIBLE);
                image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_play));
                txt_name.setText(duration+"秒");
                if(uploadFile!=null){
                    uploadFileVoice();
                }

            }

            // The jittered level divided by 5 picks one of eight volume images: db 12 with an
            // offset of 20 gives 32 / 5 = 6, the seventh image, and any sum of 35 or more shows
            // the last one.
            @Override
            public void onAudioDBChanged(int db) {
                // the level is jittered by a random offset of 10..98
                switch((db + (new Random().nextInt(99) % 90 + 10)) / 5) {
                    case 0:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_1));
                        break;
                    case 1:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_2));
                        break;
                    case 2:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_3));
                        break;
                    case 3:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_4));
                        break;
                    case 4:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_5));
                        mStateIV.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_6));
                        mStateIV.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_7));
                        mStateIV.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_volume_8));
                        mStateIV.setImageResource(R.mipmap.ic_volume_8);
                }

            }
        });
    }
    /**
     * Counts as cancelled when the finger is left or right of the view or more than 40 pixels
     * above its top; moving below it never cancels. For a view at x 100, y 500 and width 200, raw
     * x 350 or raw y 450 cancels, while raw x 250 at raw y 520 does not.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if(event.getRawX() < (float)location[0] || event.getRawX() > (float)(location[0] + view.getWidth()) || event.getRawY() < (float)(location[1] - 40)) {
            return true;
        }
        return false;
    }
    private void uploadFileVoice() {
        // The whole file is sent as a form part named "file" with its own file name and a
        // multipart/form-data media type; the presenter performs the upload, and loadData's
        // "upload" case is where a returned path is taken up.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        uploadFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", uploadFile.getName(), requestFile);
        mvpPresenter.uploadFileVoice(body, true);
    }
    public void onClick(View view) {
        // Repeated quick taps on the same view id are dropped by the helper before any case runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_text:
                // Confirm posts the trimmed note as notice 48 and closes; the voice path was
                // already posted when the upload finished.
                post(new Notice(48, et_input.getText().toString().trim()));
                finish();
                break;
            case R.id.ll_del:
                // Delete posts notice 50 with an empty path, removes the local recording, clears
                // voice and shows the record button again.
                post(new Notice(50, ""));
                if(uploadFile!=null){
                    uploadFile.delete();
                }
                voice="";
                ll_del.setVisibility(View.GONE);
                ll_bo.setVisibility(View.GONE);
                ll_voice.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_bo:
                // Plays voice, the uploaded path, parsed as a uri; the icon shows pause on start
                // and switches back to play on completion, while a stop leaves it unchanged.
                Uri uri = Uri.parse(voice);
                AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {


                    @Override
                    public void onStart(Uri playUri) {
                        //开始播放
                        image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_pause));
                    }

                    @Override
                    public void onStop(Uri playUri) {
                    }

                    @Override
                    public void onComplete(Uri playUri) {
                        //播放结束
                        image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_play));
                    }
                });
                break;
        }
    }
}
